/*
 * Applies the given remote provisioning URL through the activity before closing the dialog. The
 * log line announces a Core restart.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog
import org.linphone.core.tools.Log

class ProvisioningUrlCallback(
    private val url: String,
    private val activity: MainActivity,
    private val dialog: Dialog
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        Log.w("[Main Activity] Remote provisioning URL set to [$url], restarting Core now")
        MainActivity.applyRemoteProvisioningUrl(activity, url)
        dialog.dismiss()
    }
}
