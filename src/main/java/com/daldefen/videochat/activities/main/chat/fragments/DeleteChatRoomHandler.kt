/*
 * Deletes the local chat room shared with a participant. It builds the local and remote addresses
 * and finds the room in the core. It then removes the room's message history, repository entry,
 * stored data and the room itself. For group rooms it also unsubscribes from the room's push topic
 * and deletes the conference record. Last, it leaves the detail screen if that room is the one on
 * display.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.util.Base64
import app.adapters.AddressFormatter
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.daldefen.videochat.AppApplication
import app.notification.ChatRoomUtils
import org.linphone.core.Factory

class DeleteChatRoomHandler(
    private val fragment: DetailChatRoomFragment
) : (String) -> Unit {
    override fun invoke(participantId: String) {

        // Both addresses go through toAddress and asStringUriOnly, then the core factory parses
        // them again, so the search below matches on these URI strings.
        val localAddress = AddressFormatter.toAddress(AppApplication.coreContext.sipAddress.toString()).asStringUriOnly()
        val remoteAddress = AddressFormatter.toAddress(participantId).asStringUriOnly()

        val addrLocalAddress = Factory.instance().createAddress(localAddress)
        val addrRemoteAddress = Factory.instance().createAddress(remoteAddress)

        // The params are null and the participant array is empty, so only the two addresses select
        // the room; when none is found, only the final currentRoom check runs.
        val room = AppApplication.coreContext.core.searchChatRoom(null, addrLocalAddress, addrRemoteAddress, emptyArray())
        if(room!=null) {
            val historyMessageEvents = room.getHistoryMessageEvents(0)
            historyMessageEvents.forEach {
                AddressFormatter.deleteEventLog(it)
            }
            val coreContext = AppApplication.coreContext
            coreContext.chatRoomRepository.removeChatRoom(room)
            ChatRoomUtils.removeRoomData(coreContext.database, room)

            // The room object is still held after deletion, so its params and peer address are
            // read below.
            room.core.deleteChatRoom(room)

            if (room.currentParams.isGroupEnabled) {

                val peerAddress2 = room.peerAddress.asStringUriOnly()
                // Example: peer "sip:chatroom-abc@host;x" → split ";" gives
                // "sip:chatroom-abc@host" → split "@" gives "sip:chatroom-abc" → last piece after
                // "sip:chatroom-" is "abc", topic "android_abc".
                peerAddress2.split(";").firstOrNull()?.let { peerAddress ->
                    val conferenceId = peerAddress.split(";").firstOrNull()
                        .toString().split("@").firstOrNull()
                        .toString().split("sip:chatroom-").lastOrNull().toString()
                    Firebase.messaging.unsubscribeFromTopic("android_$conferenceId")
                    // The conference record key is the Base64 (DEFAULT flags) of the UTF-8 peer
                    // URI, without its parameters.
                    val encodedRoomId = Base64.encodeToString(peerAddress.toByteArray(charset("UTF-8")), Base64.DEFAULT)
                    val chatDatabase = fragment.mApp.chatDatabase
                    chatDatabase.deleteConferenceRoom(encodedRoomId)
                }
            }
        }

        // If no room was found and currentRoom holds null, the two still compare equal and goBack
        // runs.
        if (room == fragment.sharedViewModel.currentRoom.value) {
            fragment.goBack()
        }
    }

}
