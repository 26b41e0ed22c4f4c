// Stand-in for the Linphone SDK (org.linphone.core.Address): a SIP address "[\"Name\" <]sip:user@domain[>]".
package org.linphone.core;

public class Address {
    private String displayName;
    private String username;
    private String domain;

    Address(String displayName, String username, String domain) {
        this.displayName = displayName;
        this.username = username;
        this.domain = domain;
    }

    /** Parses a SIP URI; returns null when it holds no domain. */
    static Address parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        String name = null;
        int lt = s.indexOf('<');
        if (lt >= 0 && s.endsWith(">")) {
            name = s.substring(0, lt).trim().replace("\"", "");
            if (name.isEmpty()) name = null;
            s = s.substring(lt + 1, s.length() - 1);
        }
        // A sips: scheme is dropped, so asStringUriOnly prints the address back as sip:, while the
        // Linphone SDK keeps the secure scheme.
        if (s.startsWith("sips:")) s = s.substring(5);
        else if (s.startsWith("sip:")) s = s.substring(4);
        int semi = s.indexOf(';');
        if (semi >= 0) s = s.substring(0, semi);
        int at = s.indexOf('@');
        String user = at >= 0 ? s.substring(0, at) : null;
        // A port stays in the domain, as "host:5060", while the SDK's getDomain leaves the port
        // out.
        String host = at >= 0 ? s.substring(at + 1) : s;
        if (host.isEmpty() || host.contains(" ")) return null;
        return new Address(name, user, host);
    }

    public String getUsername() { return username; }

    public String getDomain() { return domain; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name; }

    public String asStringUriOnly() { return "sip:" + (username != null ? username + "@" : "") + domain; }

    public String asString() {
        return displayName != null ? "\"" + displayName + "\" <" + asStringUriOnly() + ">" : asStringUriOnly();
    }

    /** Same user at the same domain, whatever the display name. */
    public boolean weakEqual(Address other) {
        return other != null && asStringUriOnly().equals(other.asStringUriOnly());
    }

    public Address clone() { return new Address(displayName, username, domain); }

    @Override
    public String toString() { return asString(); }
}
