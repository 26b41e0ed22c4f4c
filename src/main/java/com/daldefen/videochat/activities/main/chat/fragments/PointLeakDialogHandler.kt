/*
 * When show is true, builds an alert from string resources and displays it; false does nothing. OK
 * posts a one-shot Event(true) to both pointLeakEvent and sendPointEvent, then closes the dialog.
 * Cancel only closes it.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import app.adapters.DialogHelper
import app.adapters.Event
import app.item.viewmodel.AlertViewModel
import com.daldefen.videochat.R

class PointLeakDialogHandler(
    private val fragment: DetailChatRoomFragment
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) {
            val msg = fragment.getString(R.string.no_point_text)
            val title = fragment.getString(R.string.point_leak)
            val alertViewModel = AlertViewModel(msg, title)
            val alertDialog = DialogHelper.createDialog(fragment.requireContext(), alertViewModel)
            // The dialog is created before the actions are set, so both lambdas can capture it in
            // order to dismiss it.
            alertViewModel.setOkAction({
                fragment.sharedViewModel.pointLeakEvent.postValue(Event(true))
                fragment.sharedViewModel.sendPointEvent.postValue(Event(true))
                alertDialog.dismiss()
            }, fragment.getString(R.string.dialog_ok))
            alertViewModel.setCancelActionWithLabel({
                alertDialog.dismiss()
            }, fragment.getString(R.string.dialog_cancel))
            alertDialog.show()
        }
    }
}
