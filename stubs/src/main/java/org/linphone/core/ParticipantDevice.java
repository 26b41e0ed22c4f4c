// Stand-in for the Linphone SDK (org.linphone.core.ParticipantDevice): one device of a conference participant.
package org.linphone.core;

public class ParticipantDevice {
    private final Address address;

    ParticipantDevice(Address address) { this.address = address; }

    public Address getAddress() { return address; }
}
