/*
 * Ignores its Boolean argument. Passes the stored user and flag to confirmUser, then closes the
 * given dialog.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog
import app.data.UserInfo

class ProvisionCallbackE(
    private val activity: MainActivity,
    private val user: UserInfo,
    private val flag: Boolean,
    private val dialog: Dialog
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        MainActivity.confirmUser(activity, user, flag)
        dialog.dismiss()
    }
}
