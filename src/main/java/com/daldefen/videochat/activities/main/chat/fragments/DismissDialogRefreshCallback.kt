/*
 * Closes the dialog whatever the answer, then asks the fragment's view model to start the chat
 * with the flag set to true.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog

internal class DismissDialogRefreshCallback(private val dialog: Dialog, private val
fragmentW: DetailChatRoomFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
        fragmentW.viewModel.startChat(true)
    }
}
