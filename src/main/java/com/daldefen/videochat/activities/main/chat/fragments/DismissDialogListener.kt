/*
 * Callback that ignores its Boolean argument and dismisses the dialog it holds.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

class DismissDialogListener(
    private val dialog: Dialog

    ) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
    }
}
