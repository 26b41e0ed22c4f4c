package app.adapters

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.DialogViewModel

/** Builds the app's alert dialogs from an AlertViewModel: its texts, and its ok and cancel actions. */
object DialogHelper {

    fun createDialog(context: Context, viewModel: AlertViewModel): Dialog {
        val builder = AlertDialog.Builder(context)
            .setMessage(viewModel.styledMessage)
            .setPositiveButton(viewModel.okLabel) { _, _ -> viewModel.confirm() }
            .setNegativeButton(viewModel.cancelLabel) { _, _ -> viewModel.cancel() }
        if (viewModel.title.isNotEmpty()) builder.setTitle(viewModel.title)
        val dialog = builder.create()
        // callers set labels and actions after creating the dialog, so its buttons follow
        // the model when it shows.
        dialog.setOnShowListener {
            dialog.setCancelable(viewModel.isCancelable)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).text = viewModel.okLabel
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isVisible = viewModel.showConfirmButton
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text = viewModel.cancelLabel
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isVisible = viewModel.isCancelEnabled
        }
        return dialog
    }

    // a DialogViewModel's dialog (MainActivity's password prompt): its text field fills the
    // model's neutralLabel, which the ok action reads.
    fun createDialog(context: Context, viewModel: DialogViewModel): Dialog {
        val input = EditText(context)
        input.hint = viewModel.hint
        input.doAfterTextChanged { viewModel.setNeutralLabel(it.toString()) }
        val builder = AlertDialog.Builder(context)
            .setMessage(viewModel.message)
            .setView(input)
            .setCancelable(viewModel.isCancelable)
            .setPositiveButton(viewModel.okLabel) { _, _ -> viewModel.confirm() }
        if (viewModel.isTitled) builder.setTitle(viewModel.title)
        if (viewModel.isCancelEnabled) builder.setNegativeButton(viewModel.cancelLabel) { _, _ -> viewModel.cancel() }
        return builder.create()
    }
}
