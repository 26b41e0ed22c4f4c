/*
 * Boolean callback that dismisses the held dialog whenever it is invoked; the Boolean it receives
 * is ignored.
 */
package com.daldefen.videochat.activities.voip.fragments

import android.app.Dialog

internal class DismissDialogAction(private val dialog: Dialog) : Function1<Boolean, Unit> {
    fun dismissDialog(value: Boolean) {
        this.dialog.dismiss()
    }

    public override fun invoke(value: Boolean) {
        this.dismissDialog(value)
    }
}
