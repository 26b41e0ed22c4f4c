/*
 * Dialog callback that dismisses the dialog it was built with, whatever answer it receives.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

internal class DismissDialogCallbackS(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
    }
}
