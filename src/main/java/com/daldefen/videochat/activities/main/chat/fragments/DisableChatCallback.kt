/*
 * Always dismisses the dialog, and when the user confirmed, first turns off the prompt setting in
 * the app's core preferences.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import com.daldefen.videochat.AppApplication

internal class DisableChatCallback(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            AppApplication.corePreferences.setPromptEnabled(false)
        }
        dialog.dismiss()
    }
}
