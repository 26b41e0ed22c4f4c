/*
 * Invoking it closes the wrapped dialog; the Boolean passed in is unused.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.app.Dialog

class NoticeDialogDismissCallback(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        dialog.dismiss()
    }
}
