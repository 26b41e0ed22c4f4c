/*
 * Dialog callback that closes the given dialog, whether the user confirmed or declined.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

internal class DismissDialogCallback(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
    }
}
