// Stand-in for the Linphone SDK (org.linphone.core.ConferenceInfo): what is known of a conference.
package org.linphone.core;

public class ConferenceInfo {
    private final Address uri;
    private final Address organizer;
    private final String subject;

    ConferenceInfo(Address uri, Address organizer, String subject) {
        this.uri = uri;
        this.organizer = organizer;
        this.subject = subject;
    }

    public Address getUri() { return uri; }

    public Address getOrganizer() { return organizer; }

    public String getSubject() { return subject; }
}
