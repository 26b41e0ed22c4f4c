/*
 * Dismisses the dialog it holds and ignores the Boolean it receives.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

class SendPointCancelListener(
    private val dialog: Dialog

    ) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
    }
}
