/*
 * Dialog callback that closes the dialog it holds, no matter whether the user confirmed or not.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

internal class DismissDialogCallbackV(private val dialog: Dialog) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // 执行关闭对话框的操作
        dialog.dismiss()
    }
}
