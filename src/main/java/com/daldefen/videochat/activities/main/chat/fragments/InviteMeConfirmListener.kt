/*
 * Confirm callback that runs the fragment's callInviteMe, then dismisses the dialog; the Boolean
 * argument is not read.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

class InviteMeConfirmListener(
    private val fragment: DetailChatRoomFragment,
    private val dialog:   Dialog
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        fragment.callInviteMe()
        dialog.dismiss()
    }
}
