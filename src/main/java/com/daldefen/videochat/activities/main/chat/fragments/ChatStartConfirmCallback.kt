/*
 * When the user confirms starting a chat, this builds and shows a second alert stating the start
 * cost and the current balance. Both amounts are converted by the profile's point unit. The
 * alert's OK button goes to SendPointConfirmListener and its Cancel button to
 * SendPointCancelListener, and both hold the same dialog. Nothing happens when the answer is not
 * confirmed.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import app.adapters.DialogHelper
import app.item.viewmodel.AlertViewModel
import app.resources.ResourceIds2
import java.text.DecimalFormat

internal class ChatStartConfirmCallback(
    private val fragment: DetailChatRoomFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val formatter = DecimalFormat("#,###")
            val alertMessage = fragment.getString(ResourceIds2.chat_dialog_start_description)
            // Each amount is points times pointUnit, grouped by thousands in the default locale; a
            // cost of 50 with a unit of 100 shows as 5,000.
            val formattedMessage = String.format(
                alertMessage,
                formatter.format(fragment.mApp.chatStartCost() * fragment.mApp.userProfile().pointUnit()),
                formatter.format(fragment.mApp.userProfile().pointBalance() * fragment.mApp.userProfile().pointUnit()),
            )

            val alertTitle = fragment.getString(ResourceIds2.chat_dialog_start_title)
            val alertViewModel = AlertViewModel(formattedMessage, alertTitle)
            val dialog: Dialog = DialogHelper.createDialog(
                fragment.requireContext(),
                alertViewModel
            )

            val sendPointConfirmListener = SendPointConfirmListener(
                fragment,
                dialog
            )
            alertViewModel.setOkAction(
                sendPointConfirmListener,
                fragment.getString(ResourceIds2.dialog_ok)
            )

            val sendPointCancelListener = SendPointCancelListener(dialog)
            alertViewModel.setCancelActionWithLabel(
                sendPointCancelListener,
                fragment.getString(ResourceIds2.dialog_cancel)
            )

            // The dialog is shown only after both actions are set, so its buttons are ready before
            // the user sees it.
            dialog.show()
        }
    }
}
