/*
 * Logs that a transfer was cancelled and closes the dialog, ignoring whether the user confirmed.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import org.linphone.core.tools.Log

internal class TransferCancelledCallback(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        Log.i("[Chat Room] Transfer cancelled")
        dialog.dismiss()
    }
}
