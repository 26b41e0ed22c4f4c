// Stand-in for the Linphone SDK (org.linphone.core.ChatRoomListenerStub): ChatRoomListener doing nothing.
package org.linphone.core;

public class ChatRoomListenerStub implements ChatRoomListener {
    @Override public void onStateChanged(ChatRoom chatRoom, ChatRoom.State state) { }
    @Override public void onSubjectChanged(ChatRoom chatRoom, EventLog eventLog) { }
    @Override public void onParticipantAdded(ChatRoom chatRoom, EventLog eventLog) { }
    @Override public void onParticipantRemoved(ChatRoom chatRoom, EventLog eventLog) { }
    @Override public void onParticipantAdminStatusChanged(ChatRoom chatRoom, EventLog eventLog) { }
    @Override public void onChatMessagesReceived(ChatRoom chatRoom, EventLog[] eventLogs) { }
    @Override public void onChatMessageSent(ChatRoom chatRoom, EventLog eventLog) { }
}
