package app.notification

import app.database.ChatDatabase
import org.linphone.core.ChatRoom

/** The app's own records of chat rooms, in its local database. */
object ChatRoomUtils {
    /** Forgets the paid start of a 1:1 room, so a new chat with that peer is charged again. */
    fun removeRoomData(database: ChatDatabase, room: ChatRoom) {
        if (room.currentParams.isGroupEnabled) return
        val userId = room.peerAddress.username ?: return
        database.writableDatabase.delete("tb_chat_message", "fd_user_id=?", arrayOf(userId))
    }
}
