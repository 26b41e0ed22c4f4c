/*
 * Keeps an observable snapshot of a room's message history. The snapshot is rebuilt in full from
 * the room after every received or sent message and after each deletion made here. The listener is
 * added when the view model is created and removed when it is cleared, so the room stops calling
 * back into a discarded model.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chatroom.ChatListItem
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.ChatRoomListenerStub
import org.linphone.core.EventLog

/** The messages of a room, oldest first, following what is sent and received. */
class ChatListViewModel(private val chatRoom: ChatRoom) : ViewModel() {
    val items = MutableLiveData<List<ChatMessage>>()

    private val listener = object : ChatRoomListenerStub() {
        override fun onChatMessagesReceived(chatRoom: ChatRoom, eventLogs: Array<out EventLog>) = load()
        override fun onChatMessageSent(chatRoom: ChatRoom, eventLog: EventLog) = load()
    }

    init {
        chatRoom.addListener(listener)
        load()
    }

    private fun load() {
        // Events that carry no chat message are dropped, so only messages reach items.
        items.value = chatRoom.getHistoryMessageEvents(0).mapNotNull { it.chatMessage }
    }

    fun deleteMessage(message: ChatMessage) {
        chatRoom.deleteMessage(message)
        load()
    }

    fun deleteEvents(events: List<ChatListItem>) {
        // Deletes each event from the database, then reloads once for the whole batch.
        events.forEach { it.chatEvent().deleteFromDatabase() }
        load()
    }

    override fun onCleared() {
        chatRoom.removeListener(listener)
    }
}

/**
 * Builds the view model for its room; the requested class is not checked.
 */
class ChatListViewModelFactory(private val chatRoom: ChatRoom) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatListViewModel(chatRoom) as T
}
