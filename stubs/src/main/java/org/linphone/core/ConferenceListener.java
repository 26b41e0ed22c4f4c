// Stand-in for the Linphone SDK (org.linphone.core.ConferenceListener): a conference's callbacks.
package org.linphone.core;

public interface ConferenceListener {
    void onParticipantDeviceAdded(Conference conference, ParticipantDevice device);
    void onParticipantDeviceRemoved(Conference conference, ParticipantDevice device);
}
