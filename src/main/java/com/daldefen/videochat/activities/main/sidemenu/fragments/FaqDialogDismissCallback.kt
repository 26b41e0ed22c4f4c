/*
 * Dismisses the given dialog when invoked, ignoring the Boolean argument.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.app.Dialog

class FaqDialogDismissCallback(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        dialog.dismiss()
    }
}
