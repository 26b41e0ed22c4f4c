/*
 * Dialog callback that simply dismisses its dialog, ignoring the user's confirm or decline answer.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

internal class DismissDialogCallbackE(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
    }
}
