// Stand-in for the Linphone SDK (org.linphone.core.EventLog): one entry of a chat room's history.
package org.linphone.core;

public class EventLog {
    public enum Type { ConferenceChatMessage, ConferenceSubjectChanged, ConferenceParticipantAdded, ConferenceParticipantRemoved, ConferenceParticipantSetAdmin, ConferenceParticipantUnsetAdmin }

    private final Type type;
    private final ChatMessage chatMessage;
    private final Address participantAddress;

    EventLog(Type type, ChatMessage chatMessage, Address participantAddress) {
        this.type = type;
        this.chatMessage = chatMessage;
        this.participantAddress = participantAddress;
    }

    public Type getType() { return type; }

    public ChatMessage getChatMessage() { return chatMessage; }

    public Address getParticipantAddress() { return participantAddress; }

    /** Removes this event from the history of the room of its message. */
    public void deleteFromDatabase() {
        // Events with no chat message are never deleted here, while the SDK deletes any event from
        // its database.
        if (chatMessage != null) chatMessage.getChatRoom().deleteEvent(this);
    }
}
