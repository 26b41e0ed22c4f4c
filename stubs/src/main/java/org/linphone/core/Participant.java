// Stand-in for the Linphone SDK (org.linphone.core.Participant): a member of a chat room or conference.
package org.linphone.core;

public class Participant {
    private final Address address;
    private boolean admin;

    Participant(Address address, boolean admin) {
        this.address = address;
        this.admin = admin;
    }

    public Address getAddress() { return address; }

    public boolean isAdmin() { return admin; }

    void setAdmin(boolean admin) { this.admin = admin; }
}
