// Stand-in for the Linphone SDK (org.linphone.core.PresenceModel): the presence of one of a friend's addresses.
package org.linphone.core;

public class PresenceModel {
    private final PresenceBasicStatus basicStatus;
    private final String contact;

    PresenceModel(PresenceBasicStatus basicStatus, String contact) {
        this.basicStatus = basicStatus;
        this.contact = contact;
    }

    public PresenceBasicStatus getBasicStatus() { return basicStatus; }

    public String getContact() { return contact; }
}
