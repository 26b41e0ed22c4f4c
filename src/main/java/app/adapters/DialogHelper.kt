/*
 * Turns an alert model into an AlertDialog. The first form reads the model again when the dialog
 * is created and each time it shows, so changes made after createDialog returns still reach the
 * title, buttons and cancelability. The second form builds a text-input prompt once, from the
 * model's state at call time, and feeds every edit back into the model.
 */
package app.adapters

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.DialogViewModel

/** Builds the app's alert dialogs from an AlertViewModel: its texts, and its ok and cancel actions. */
object DialogHelper {

    fun createDialog(context: Context, viewModel: AlertViewModel): Dialog {
        // callers set the title after creating the dialog: it is read when the dialog is first shown
        val dialog = object : AlertDialog(context) {
            override fun onCreate(savedInstanceState: Bundle?) {
                if (viewModel.title.isNotEmpty()) setTitle(viewModel.title)
                // An empty title skips setTitle, so such a dialog has no title unless one is set
                // elsewhere.
                super.onCreate(savedInstanceState)
            }
        }
        dialog.setMessage(viewModel.styledMessage)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, viewModel.okLabel) { _, _ -> viewModel.confirm() }
        // Both buttons are always added here; the show listener below hides either one according
        // to the model's flags.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, viewModel.cancelLabel) { _, _ -> viewModel.cancel() }
        // callers set labels and actions after creating the dialog, so its buttons follow
        // the model when it shows.
        dialog.setOnShowListener {
            // Runs on every show, so showing the same dialog again picks up the model's latest
            // values.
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
        // Each edit stores the whole current text in the model, so confirm sees the last value
        // typed.
        input.doAfterTextChanged { viewModel.setNeutralLabel(it.toString()) }
        val builder = AlertDialog.Builder(context)
            .setMessage(viewModel.message)
            .setView(input)
            .setCancelable(viewModel.isCancelable)
            .setPositiveButton(viewModel.okLabel) { _, _ -> viewModel.confirm() }
        if (viewModel.isTitled) builder.setTitle(viewModel.title)
        // Without isCancelEnabled the dialog has no negative button at all.
        if (viewModel.isCancelEnabled) builder.setNegativeButton(viewModel.cancelLabel) { _, _ -> viewModel.cancel() }
        return builder.create()
    }
}
