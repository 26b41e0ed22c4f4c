/*
 * Closes the given dialog whatever Boolean it receives.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog

class DialogDismissCallbackC(
    private val dialog: Dialog
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        dialog.dismiss()
    }
}
