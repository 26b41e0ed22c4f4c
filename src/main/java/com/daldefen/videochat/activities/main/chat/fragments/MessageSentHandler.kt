/*
 * Reacts to a message-sent signal by logging it and posting false back to messageSent, which
 * resets the flag; the argument is not read.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import org.linphone.core.tools.Log

class MessageSentHandler(
    private val fragment: DetailChatRoomFragment
) : (Boolean) -> Unit {

    override fun invoke(messageId: Boolean) {
        Log.i("[Chat Room] Message sent")
        fragment.viewModel.messageSent().postValue(false)
    }

}
