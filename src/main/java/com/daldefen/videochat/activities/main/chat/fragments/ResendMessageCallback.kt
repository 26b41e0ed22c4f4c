/*
 * Closes the dialog and, whatever the answer, compares the balance with the chat start cost. It
 * raises the no-point event when the balance is lower, and otherwise starts the chat with the flag
 * set to false.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import app.adapters.Event

internal class ResendMessageCallback(
    private val dialog: Dialog,
    private val fragment: DetailChatRoomFragment,
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
        val hasCankBalance = fragment.mApp.userProfile().pointBalance()
        val priceTwoText = fragment.mApp.chatStartCost()

        // An equal balance is enough; a balance of 50 against a cost of 50 starts the chat.
        if(hasCankBalance < priceTwoText){
            fragment.chatSendingViewModel.noPointEvent.value = Event(true)
        }else{
            fragment.viewModel.startChat(false)
        }
    }
}
