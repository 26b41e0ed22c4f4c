/*
 * Handles a message chosen for forwarding by asking the fragment to show a forward confirmation.
 * It then posts false to forwardState to reset the request.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import org.linphone.core.ChatMessage
import org.linphone.core.tools.Log

class ForwardMessageHandler(
    private val fragment: DetailChatRoomFragment
) : (ChatMessage) -> Unit {

    override fun invoke(chatMessage: ChatMessage) {
        Log.i("[Chat Room] Found message to transfer")
        fragment.showForwardConfirmationDialog(chatMessage)
        fragment.sharedViewModel.forwardState.postValue(false)
    }

}
