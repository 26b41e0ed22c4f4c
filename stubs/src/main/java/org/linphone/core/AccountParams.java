// Stand-in for the Linphone SDK (org.linphone.core.AccountParams): the settings of an account.
package org.linphone.core;

public class AccountParams {
    private Address identityAddress;
    private boolean pushNotificationAllowed;
    private boolean publishEnabled;
    private TransportType transport;

    AccountParams(Address identity, TransportType transport) {
        this.identityAddress = identity;
        this.transport = transport;
    }

    public AccountParams clone() {
        AccountParams p = new AccountParams(identityAddress, transport);
        p.pushNotificationAllowed = pushNotificationAllowed;
        p.publishEnabled = publishEnabled;
        return p;
    }

    public Address getIdentityAddress() { return identityAddress; }

    public TransportType getTransport() { return transport; }

    public boolean isPushNotificationAllowed() { return pushNotificationAllowed; }

    public void setPushNotificationAllowed(boolean allowed) { pushNotificationAllowed = allowed; }

    public boolean isPublishEnabled() { return publishEnabled; }

    public void setPublishEnabled(boolean enabled) { publishEnabled = enabled; }
}
