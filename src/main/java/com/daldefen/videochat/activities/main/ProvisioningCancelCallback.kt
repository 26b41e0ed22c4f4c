/*
 * Logs that remote provisioning was declined and closes the dialog without changing any setting.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog
import org.linphone.core.tools.Log

class ProvisioningCancelCallback(
    private val dialog: Dialog
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        Log.i("[Main Activity] User cancelled remote provisioning config")
        dialog.dismiss()
    }
}
