// Stand-in for the Linphone SDK (org.linphone.core.ChatRoomListener): a chat room's callbacks.
package org.linphone.core;

public interface ChatRoomListener {
    void onStateChanged(ChatRoom chatRoom, ChatRoom.State state);
    void onSubjectChanged(ChatRoom chatRoom, EventLog eventLog);
    void onParticipantAdded(ChatRoom chatRoom, EventLog eventLog);
    void onParticipantRemoved(ChatRoom chatRoom, EventLog eventLog);
    void onParticipantAdminStatusChanged(ChatRoom chatRoom, EventLog eventLog);
    void onChatMessagesReceived(ChatRoom chatRoom, EventLog[] eventLogs);
    void onChatMessageSent(ChatRoom chatRoom, EventLog eventLog);
}
