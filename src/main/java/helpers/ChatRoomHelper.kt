/*
 * Removes a deleted chat room's long-lived launcher shortcut, whose id is the peer address URI.
 */
package helpers

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import org.linphone.core.ChatRoom

/** What the launcher keeps of a chat room goes when the room is deleted. */
object ChatRoomHelper {
    /** Removes the room's shortcut (keyed by its peer address). */
    fun onChatRoomDeleted(context: Context, chatRoom: ChatRoom) {
        // The id must be built the same way as when the shortcut was published.
        ShortcutManagerCompat.removeLongLivedShortcuts(context, listOf(chatRoom.peerAddress.asStringUriOnly()))
    }
}
