/*
 * Dialog callback that closes the held dialog, disregarding whether the user confirmed or
 * declined.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

internal class DismissDialogCallbackZ(
    private val dialog: Dialog,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
    }
}
