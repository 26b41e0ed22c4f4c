/*
 * Converts between user ids and linphone addresses and looks up or deletes chat rooms and history
 * entries, all through the application's shared core. It also keeps the local peer-name cache in
 * chatDatabase filled. fetchPeerName asks the server only for numeric user ids that have no cached
 * record, and updateAddress rewrites a nickname only in a record already cached.
 */
package app.adapters

import com.daldefen.videochat.AppApplication
import org.linphone.core.Address
import org.linphone.core.ChatRoom
import org.linphone.core.EventLog

/** SIP addresses and chat rooms of users: user id <-> "sip:<id>@<domain>", names, room lookup. */
object AddressFormatter {

    /** The address of a user id (or of a full SIP URI). */
    fun toAddress(value: String): Address = AppApplication.coreContext.core.interpretUrl(value, false)

    /** The display name of an address, else its user part. */
    fun formatName(address: Address): String = address.displayName ?: address.username ?: address.asStringUriOnly()

    fun formatAddress(address: Address): String = address.asStringUriOnly()

    /** The chat room whose peer has this address. */
    fun toChatRoom(address: String): ChatRoom? {
        val peer = toAddress(address)
        // Scans every room of the core and returns the first whose peer address weakEqual-matches,
        // or null when none does.
        return AppApplication.coreContext.core.chatRooms.firstOrNull { it.peerAddress.weakEqual(peer) }
    }

    /** A stable id of a room: its local and peer addresses. */
    fun chatRoomId(room: ChatRoom): String =
        "${room.localAddress.asStringUriOnly()}~${room.peerAddress.asStringUriOnly()}"

    /** Removes one entry from its room's history. */
    fun deleteEventLog(eventLog: EventLog) {
        eventLog.deleteFromDatabase()
    }

    fun deleteChatRoom(room: ChatRoom) {
        AppApplication.coreContext.core.deleteChatRoom(room)
    }

    /** Caches the nickname of a peer the local database lacks, fetched from the server (chat). */
    fun fetchPeerName(address: Address) {
        val app = AppApplication.coreContext.context.applicationContext as AppApplication
        // A username that is missing or not an integer ends the call without a request.
        val userId = address.username?.toIntOrNull() ?: return
        // getUserInfo answers with a negative userId when nothing is cached; any non-negative id
        // means the record exists and no request is made.
        if (app.chatDatabase.getUserInfo(userId).userId >= 0) return
        app.apiClient.requestUserInfo(app, userId, object : a8.ApiClient.ResponseCallback {
            // The result is cast to UserDetailResult unchecked; a result without a user saves
            // nothing, and a save stamps the current time.
            override fun onSuccess2(result: a8.ApiClient.ApiResult?) {
                (result as a8.ApiClient.UserDetailResult).user?.let { app.chatDatabase.saveUserInfo(it, System.currentTimeMillis()) }
            }

            // Failures are dropped, so the peer stays uncached and the next call asks the server
            // again.
            override fun onError(code: Int, message: String?) {}
        })
    }

    // a user's new nickname into the local cache of peers (profile edit), where one is cached
    fun updateAddress(userId: Int, nickName: String?) {
        val app = AppApplication.coreContext.context.applicationContext as AppApplication
        val cached = app.chatDatabase.getUserInfo(userId)
        // An uncached user gets no new record, and a null nickname leaves the cache as it is.
        if (cached.userId >= 0 && nickName != null) {
            cached.nickName = nickName
            app.chatDatabase.saveUserInfo(cached, System.currentTimeMillis())
        }
    }
}
