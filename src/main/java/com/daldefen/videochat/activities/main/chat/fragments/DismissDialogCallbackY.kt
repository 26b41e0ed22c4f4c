/*
 * Dialog callback that dismisses its dialog and does nothing else with the boolean answer.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

internal class DismissDialogCallbackY(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
    }
}
