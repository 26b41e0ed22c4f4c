/*
 * Handles the result of a conference room deletion request. On success, the local chat room is
 * deleted through AddressFormatter. On error, only a log line is written and the room is kept.
 */
package com.daldefen.videochat.activities.main

import org.linphone.core.ChatRoom
import org.linphone.core.tools.Log
import app.adapters.AddressFormatter
import a8.ApiClient

class ConferenceDeleteCallback(
    private val room: ChatRoom,
    private val activity: MainActivity
) : ApiClient.ResponseCallback {

    override fun onSuccess2(result: ApiClient.ApiResult?) {
        AddressFormatter.deleteChatRoom(room)
    }

    override fun onError(code: Int, message: String?) {
        Log.e(activity.logTag, "deleteConferenceRoom onFailure message : $message")
    }
}
