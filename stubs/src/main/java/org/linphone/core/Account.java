// Stand-in for the Linphone SDK (org.linphone.core.Account): an account of a Core.
package org.linphone.core;

public class Account {
    private AccountParams params;
    private RegistrationState state = RegistrationState.None;

    Account(AccountParams params) { this.params = params; }

    public AccountParams getParams() { return params; }

    public void setParams(AccountParams params) { this.params = params; }

    public RegistrationState getState() { return state; }

    void setState(RegistrationState state) { this.state = state; }
}
