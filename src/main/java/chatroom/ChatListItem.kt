/*
 * Wraps one linphone EventLog so a chat list row can hand it back unchanged through chatEvent.
 */
package chatroom

import org.linphone.core.EventLog

/** One row of a chat room's history: a message or another event of the room. */
class ChatListItem(private val event: EventLog) {
    fun chatEvent(): EventLog = event
}
