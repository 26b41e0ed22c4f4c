// Stand-in for the Linphone SDK (org.linphone.core.AuthInfo): credentials of an account.
package org.linphone.core;

public class AuthInfo {
    private final String username;
    private final String domain;
    private String password;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    public String getUsername() { return username; }

    public String getDomain() { return domain; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }
}
