/*
 * Closes the fragment's current error dialog when that dialog's cancel action fires.
 */
package com.daldefen.videochat.activities.assistant.fragments

class DismissDialogHandler(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.dialog.dismiss()
    }
}
