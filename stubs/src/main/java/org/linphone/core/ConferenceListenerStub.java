// Stand-in for the Linphone SDK (org.linphone.core.ConferenceListenerStub): ConferenceListener doing nothing.
package org.linphone.core;

public class ConferenceListenerStub implements ConferenceListener {
    @Override public void onParticipantDeviceAdded(Conference conference, ParticipantDevice device) { }
    @Override public void onParticipantDeviceRemoved(Conference conference, ParticipantDevice device) { }
}
