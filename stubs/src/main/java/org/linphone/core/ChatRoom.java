// Stand-in for the Linphone SDK (org.linphone.core.ChatRoom): a one-to-one or group chat room of a
// Core, holding its participants and its history in memory.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoom {
    public enum State { None, Instantiated, CreationPending, Created, CreationFailed, TerminationPending, Terminated, TerminationFailed, Deleted }

    public enum SecurityLevel { Unsafe, ClearText, Encrypted, Safe }

    public enum EphemeralMode { AdminManaged, DeviceManaged }

    public enum Capabilities {
        None(0), Basic(1), RealTimeText(1 << 1), Conference(1 << 2), Proxy(1 << 3), Migratable(1 << 4), OneToOne(1 << 5), Encrypted(1 << 6), Ephemeral(1 << 7);

        private final int mask;

        Capabilities(int mask) { this.mask = mask; }

        public int toInt() { return mask; }
    }

    private final Core core;
    private final ChatRoomParams params;
    private final Address localAddress;
    private final Address peerAddress;
    private final Participant me;
    private final List<Participant> participants = new CopyOnWriteArrayList<>();
    private final List<EventLog> history = new CopyOnWriteArrayList<>();
    private final List<ChatRoomListener> listeners = new CopyOnWriteArrayList<>();
    private State state = State.Instantiated;
    private String subject;
    private long lastUpdateTime;
    private boolean muted;

    ChatRoom(Core core, ChatRoomParams params, Address localAddress, Address peerAddress, boolean creator) {
        this.core = core;
        this.params = params;
        this.localAddress = localAddress;
        this.peerAddress = peerAddress;
        this.subject = params.getSubject();
        this.me = new Participant(localAddress, creator && params.isGroupEnabled());
        this.lastUpdateTime = System.currentTimeMillis() / 1000;
    }

    public Core getCore() { return core; }

    public Address getLocalAddress() { return localAddress; }

    public Address getPeerAddress() { return peerAddress; }

    public ChatRoomParams getCurrentParams() { return params; }

    public State getState() { return state; }

    void setState(State newState) {
        state = newState;
        for (ChatRoomListener l : listeners) l.onStateChanged(this, newState);
    }

    public boolean hasCapability(int mask) {
        int caps;
        if (params.isGroupEnabled()) caps = Capabilities.Conference.toInt();
        else if (params.isEncryptionEnabled()) caps = Capabilities.Conference.toInt() | Capabilities.OneToOne.toInt();
        else caps = Capabilities.Basic.toInt() | Capabilities.OneToOne.toInt();
        if (params.isEncryptionEnabled()) caps |= Capabilities.Encrypted.toInt();
        return (caps & mask) != 0;
    }

    public SecurityLevel getSecurityLevel() { return params.isEncryptionEnabled() ? SecurityLevel.Encrypted : SecurityLevel.ClearText; }

    public boolean isEphemeralEnabled() { return params.getEphemeralLifetime() > 0; }

    public boolean getMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }

    public long getLastUpdateTime() { return lastUpdateTime; }

    public void addListener(ChatRoomListener listener) { listeners.add(listener); }

    public void removeListener(ChatRoomListener listener) { listeners.remove(listener); }

    // Subject and participants

    public String getSubject() { return subject; }

    /**
     * Only this room's subject changes here. In the SDK, a group room sends the new subject
     * through its conference server so every participant's room gets it. Here the rooms of other
     * cores keep the subject they were created with.
     */
    public void setSubject(String subject) {
        this.subject = subject;
        EventLog event = new EventLog(EventLog.Type.ConferenceSubjectChanged, null, null);
        history.add(event);
        Core.post(() -> {
            for (ChatRoomListener l : listeners) l.onSubjectChanged(this, event);
        });
    }

    void setSubjectQuietly(String subject) { this.subject = subject; }

    public Participant getMe() { return me; }

    /** The other members; \"me\" is not among them. */
    public Participant[] getParticipants() { return participants.toArray(new Participant[0]); }

    Participant addParticipantQuietly(Address address, boolean admin) {
        for (Participant p : participants) if (p.getAddress().weakEqual(address)) return null;
        Participant p = new Participant(address, admin);
        participants.add(p);
        return p;
    }

    public void addParticipant(Address address) {
        if (addParticipantQuietly(address, false) == null) return;
        fireParticipantEvent(EventLog.Type.ConferenceParticipantAdded, address);
    }

    public boolean addParticipants(Address[] addresses) {
        for (Address a : addresses) addParticipant(a);
        return true;
    }

    public void removeParticipants(Participant[] toRemove) {
        for (Participant p : toRemove) {
            if (participants.remove(p)) fireParticipantEvent(EventLog.Type.ConferenceParticipantRemoved, p.getAddress());
        }
    }

    public void setParticipantAdminStatus(Participant participant, boolean admin) {
        if (participant.isAdmin() == admin) return;
        participant.setAdmin(admin);
        fireParticipantEvent(admin ? EventLog.Type.ConferenceParticipantSetAdmin : EventLog.Type.ConferenceParticipantUnsetAdmin, participant.getAddress());
    }

    /**
     * The event reaches only this room's listeners. In the SDK, the conference server relays
     * added, removed and admin-changed participants to every member's room. Here the rooms of
     * other cores keep the participant list they were created with.
     */
    private void fireParticipantEvent(EventLog.Type type, Address address) {
        EventLog event = new EventLog(type, null, address);
        history.add(event);
        Core.post(() -> {
            for (ChatRoomListener l : listeners) {
                if (type == EventLog.Type.ConferenceParticipantAdded) l.onParticipantAdded(this, event);
                else if (type == EventLog.Type.ConferenceParticipantRemoved) l.onParticipantRemoved(this, event);
                else l.onParticipantAdminStatusChanged(this, event);
            }
        });
    }

    // Messages and history

    public ChatMessage createEmptyMessage() { return new ChatMessage(this, localAddress, true); }

    public ChatMessage createMessageFromUtf8(String text) {
        ChatMessage m = createEmptyMessage();
        m.addUtf8TextContent(text);
        return m;
    }

    public ChatMessage createFileTransferMessage(Content content) {
        ChatMessage m = createEmptyMessage();
        m.addFileContent(content);
        return m;
    }

    /** A new outgoing message carrying the contents of message (forwarding). */
    public ChatMessage createForwardMessage(ChatMessage message) {
        ChatMessage m = createEmptyMessage();
        for (Content c : message.getContents()) m.addFileContent(c.copy());
        m.forward = true;
        return m;
    }

    /** Removes the message's event from this room's history. */
    public void deleteMessage(ChatMessage message) {
        for (EventLog e : history) if (e.getChatMessage() == message) history.remove(e);
    }

    void deleteEvent(EventLog event) { history.remove(event); }

    void addToHistory(ChatMessage message) {
        EventLog event = new EventLog(EventLog.Type.ConferenceChatMessage, message, null);
        history.add(event);
        lastUpdateTime = message.getTime();
        if (message.isOutgoing()) {
            for (ChatRoomListener l : listeners) l.onChatMessageSent(this, event);
        }
    }

    void receive(ChatMessage message) {
        addToHistory(message);
        EventLog[] events = { history.get(history.size() - 1) };
        for (ChatRoomListener l : listeners) l.onChatMessagesReceived(this, events);
        core.notifyMessageReceived(this, message);
    }

    /** Chat-message events, oldest first; limit 0 means all, otherwise the latest limit ones. */
    public EventLog[] getHistoryMessageEvents(int limit) {
        List<EventLog> messages = new ArrayList<>();
        for (EventLog e : history) if (e.getChatMessage() != null) messages.add(e);
        if (limit > 0 && messages.size() > limit) messages = messages.subList(messages.size() - limit, messages.size());
        return messages.toArray(new EventLog[0]);
    }


    public ChatMessage getLastMessageInHistory() {
        EventLog[] messages = getHistoryMessageEvents(1);
        return messages.length > 0 ? messages[0].getChatMessage() : null;
    }

    public int getUnreadMessagesCount() {
        int n = 0;
        for (EventLog e : history) {
            ChatMessage m = e.getChatMessage();
            if (m != null && !m.isOutgoing() && !m.isRead()) n++;
        }
        return n;
    }

    public void markAsRead() {
        for (EventLog e : history) {
            ChatMessage m = e.getChatMessage();
            if (m != null && !m.isOutgoing()) m.markRead();
        }
    }
}
