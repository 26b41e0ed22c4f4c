/*
 * Saves a password entered in a dialog for the named account. It then retries registration and
 * closes the dialog.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog
import com.daldefen.videochat.AppApplication
import org.linphone.core.AuthInfo
import org.linphone.core.tools.Log
import app.item.viewmodel.DialogViewModel

class PasswordUpdateCallback(
    private val username: String,
    private val authInfo: AuthInfo,
    private val dialogViewModel: DialogViewModel,
    private val dialog: Dialog,
    private val activity: MainActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        Log.i("[Main Activity] Updating password for account [$username] using auth info [$authInfo]")
        // The new password is read from the view model's neutralLabel.
        authInfo.password = dialogViewModel.neutralLabel
        AppApplication.coreContext.core.addAuthInfo(authInfo)
        // Registration is refreshed after the auth info is added, so the retry uses the new
        // password.
        AppApplication.coreContext.core.refreshRegisters()
        dialog.dismiss()
        // Drops the activity's reference to the dialog that was just dismissed.
        MainActivity.setAuthDialog(activity, null)
    }
}
