package com.daldefen.videochat.activities.main

import org.linphone.core.ChatRoom
import org.linphone.core.tools.Log
import app.adapters.AddressFormatter
import utils.Net

class ConferenceDeleteCallback(
    private val room: ChatRoom,
    private val activity: MainActivity
) : Net.ResponseCallback {

    /**
     * The local chat room is deleted only after the server confirms deletion.
     */
    override fun onSuccess2(result: Net.ApiResult) {
        AddressFormatter.deleteChatRoom(room)
    }

    /**
     * On failure the room is kept and only the message is logged.
     */
    override fun onError(code: Int, message: String) {
        Log.e(activity.logTag, "deleteConferenceRoom onFailure message : $message")
    }
}
