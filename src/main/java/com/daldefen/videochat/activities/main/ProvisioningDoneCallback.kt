/*
 * Closes the dialog, then clears the auth dialog reference stored on the activity.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog

class ProvisioningDoneCallback(
    private val dialog: Dialog,
    private val activity: MainActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        dialog.dismiss()
        MainActivity.setAuthDialog(activity, null)
    }
}
