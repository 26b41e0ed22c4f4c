// Stand-in for the Linphone SDK (org.linphone.core.AccountCreator): fills in an account and adds it to its Core.
package org.linphone.core;

public class AccountCreator {
    private final Core core;
    private String username;
    private String password;
    private String domain;
    private String displayName;
    private String language;
    private String phoneNumber;
    private TransportType transport = TransportType.Tls;
    private boolean asDefault;

    AccountCreator(Core core) { this.core = core; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public TransportType getTransport() { return transport; }
    public void setTransport(TransportType transport) { this.transport = transport; }
    public boolean getAsDefault() { return asDefault; }
    public void setAsDefault(boolean asDefault) { this.asDefault = asDefault; }

    /**
     * Adds "sip:username@domain" to the core, with its auth info when a password was set (even an
     * empty one), and registers it; null without a username or domain.
     */
    public Account createAccountInCore() {
        if (username == null || username.isEmpty() || domain == null || domain.isEmpty()) return null;
        Address identity = new Address(displayName, username, domain);
        Account account = new Account(new AccountParams(identity, transport));
        if (password != null) core.addAuthInfo(new AuthInfo(username, password, domain));
        core.addAccount(account);
        if (asDefault || core.getDefaultAccount() == null) core.setDefaultAccount(account);
        core.register(account);
        return account;
    }
}
