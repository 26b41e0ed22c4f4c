// Stand-in for the Linphone SDK (org.linphone.core.Conference): an audio/video conference held in
// this process. Calling its address joins it: the conference answers at once and each joined call
// is a participant device. No media is mixed.
package org.linphone.core;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Conference {
    private static final List<Conference> OPEN = new CopyOnWriteArrayList<>();

    private final Core core;
    private final ConferenceInfo info;
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<ConferenceListener> listeners = new CopyOnWriteArrayList<>();

    Conference(Core core, Address organizer, String subject) {
        this.core = core;
        Address uri = new Address(null, "conference-" + UUID.randomUUID(), organizer.getDomain());
        this.info = new ConferenceInfo(uri, organizer, subject);
        OPEN.add(this);
    }

    static Conference find(Address uri) {
        if (uri == null) return null;
        for (Conference c : OPEN) if (c.info.getUri().weakEqual(uri)) return c;
        return null;
    }

    public Core getCore() { return core; }

    ConferenceInfo getInfo() { return info; }

    public Address getConferenceAddress() { return info.getUri(); }

    public String getSubject() { return info.getSubject(); }

    public void addListener(ConferenceListener listener) { listeners.add(listener); }

    public void removeListener(ConferenceListener listener) { listeners.remove(listener); }

    public ParticipantDevice[] getParticipantDeviceList() {
        ParticipantDevice[] devices = new ParticipantDevice[calls.size()];
        for (int i = 0; i < devices.length; i++) devices[i] = calls.get(i).getDevice();
        return devices;
    }

    public int getParticipantCount() { return calls.size(); }

    void join(Call call) {
        calls.add(call);
        for (ConferenceListener l : listeners) l.onParticipantDeviceAdded(this, call.getDevice());
    }

    void leave(Call call) {
        if (!calls.remove(call)) return;
        for (ConferenceListener l : listeners) l.onParticipantDeviceRemoved(this, call.getDevice());
    }

    /** Ends every call in it and closes it. */
    public void terminate() {
        OPEN.remove(this);
        for (Call c : calls) c.terminate();
    }
}
