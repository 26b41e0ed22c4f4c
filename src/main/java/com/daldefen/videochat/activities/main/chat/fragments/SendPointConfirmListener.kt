/*
 * Confirm callback that calls the fragment's sendMessagePoint before dismissing the dialog; the
 * Boolean argument is not read.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

class SendPointConfirmListener(
    private val fragment: DetailChatRoomFragment,
    private val dialog:   Dialog
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        fragment.sendMessagePoint()
        dialog.dismiss()
    }
}
