package app.adapters

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.item.viewmodel.AlertViewModel

/** Builds the app's alert dialogs from an AlertViewModel: its texts, and its ok and cancel actions. */
object DialogHelper {

    fun createDialog(context: Context, viewModel: AlertViewModel): Dialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(viewModel.styledMessage)
            .setCancelable(viewModel.isCancelable)
        if (viewModel.showConfirmButton) builder.setPositiveButton(viewModel.okLabel) { _, _ -> viewModel.confirm() }
        if (viewModel.title.isNotEmpty()) builder.setTitle(viewModel.title)
        if (viewModel.isCancelEnabled) builder.setNegativeButton(viewModel.cancelLabel) { _, _ -> viewModel.cancel() }
        return builder.create()
    }
}
