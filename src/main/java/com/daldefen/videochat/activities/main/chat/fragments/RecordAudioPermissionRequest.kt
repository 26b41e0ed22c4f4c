/*
 * Requests RECORD_AUDIO through the fragment with request code 2, which its permission-result
 * handling must match; the argument is unused.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import org.linphone.core.tools.Log

class RecordAudioPermissionRequest(
    private val fragment: DetailChatRoomFragment
) : (Boolean) -> Unit {

    override fun invoke(fromVoiceMemo: Boolean) {
        Log.i("[Chat Room] Asking for RECORD_AUDIO permission")
        fragment.requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), 2)
    }

}
