/*
 * Ignores its Boolean argument. Calls selectUser with the stored user and flag and false as the
 * second argument, then closes the dialog.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog
import app.data.UserInfo

class ChoiceConfirmCallbackD(
    private val activity: MainActivity,
    private val user: UserInfo,
    private val flag: Boolean,
    private val dialog: Dialog
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        activity.selectUser(user, false, flag)
        dialog.dismiss()
    }
}
