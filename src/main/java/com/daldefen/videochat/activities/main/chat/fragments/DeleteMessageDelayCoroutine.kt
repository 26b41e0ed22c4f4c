/*
 * Waits 2.8 seconds, then on the main thread deletes a chat list item unless the coroutine was
 * cancelled in the meantime. It then tells the shared view model that messages were deleted.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import app.adapters.Event
import chatroom.ChatListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log

internal class DeleteMessageDelayCoroutine(private val item: ChatListItem, private val position:
Int, private val fragment: DetailChatRoomFragment) {

    suspend fun launchSuspend() {
        delay(2800) // 延迟2.8秒

        withContext(Dispatchers.Main) {
            // Skips the deletion when the job has been cancelled, as CancelMessageDeletionCallback
            // does within the delay window.
            if (isActive) {
                Log.i("[Chat Room] Message/event deletion task is still active, proceed")
                // Items carrying a chat message are deleted as messages; items without one are
                // removed as events.
                val message = item.chatEvent().chatMessage
                if (message != null) {
                    Log.i("[Chat Room] Deleting message $message at position $position")
                    fragment.listViewModel.deleteMessage(message)
                } else {
                    Log.i("[Chat Room] Deleting event $item at position $position")
                    fragment.listViewModel.deleteEvents(listOf(item))
                }
                fragment.sharedViewModel.messagesDeletedEvent.value =
                    Event(true)
            }
        }
    }
}
