// Stand-in for the Linphone SDK (org.linphone.core.Conference): the audio/video conference of a
// group chat room, held in this process. Calling the room's address joins it: the conference
// answers at once and each joined call is a participant device. No media is mixed.
package org.linphone.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Conference {
    private static final List<Conference> OPEN = new CopyOnWriteArrayList<>();

    private final ConferenceInfo info;
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<ConferenceListener> listeners = new CopyOnWriteArrayList<>();

    private Conference(ConferenceInfo info) {
        this.info = info;
    }

    /** The conference at this address: the open one, or a new one for a group chat room of a started core. */
    static synchronized Conference find(Address uri) {
        if (uri == null) return null;
        for (Conference c : OPEN) if (c.info.getUri().weakEqual(uri)) return c;
        for (Core core : Core.started()) {
            for (ChatRoom room : core.getChatRooms()) {
                if (!room.getCurrentParams().isGroupEnabled() || !room.getPeerAddress().weakEqual(uri)) continue;
                Address organizer = room.getLocalAddress();
                for (Participant p : room.getParticipants()) if (p.isAdmin()) organizer = p.getAddress();
                if (room.getMe().isAdmin()) organizer = room.getLocalAddress();
                Conference c = new Conference(new ConferenceInfo(room.getPeerAddress(), organizer, room.getSubject()));
                OPEN.add(c);
                return c;
            }
        }
        return null;
    }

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

    void join(Call call) {
        calls.add(call);
        for (ConferenceListener l : listeners) l.onParticipantDeviceAdded(this, call.getDevice());
    }

    void leave(Call call) {
        if (!calls.remove(call)) return;
        for (ConferenceListener l : listeners) l.onParticipantDeviceRemoved(this, call.getDevice());
        if (calls.isEmpty()) OPEN.remove(this);
    }
}
