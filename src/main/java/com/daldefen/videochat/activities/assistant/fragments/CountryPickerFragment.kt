/*
 * Shows an AlertDialog whose phone-type text field edits the parent PhoneAccountCreationFragment's
 * countryCode LiveData. The field is filled from it when the dialog is built, OK writes the
 * trimmed text back, and cancel leaves it unchanged.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.daldefen.videochat.R

/** Asks for the country calling code of the number ("82" for Korea) and puts it in the form. */
class CountryPickerFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog must be shown as a child of PhoneAccountCreationFragment; under any other
        // parent this cast throws.
        val viewModel = (requireParentFragment() as PhoneAccountCreationFragment).viewModel
        val input = EditText(requireContext()).apply {
            // The phone input class brings up a keyboard made for digits.
            inputType = InputType.TYPE_CLASS_PHONE
            setHint(R.string.defaultTitle)
            setText(viewModel.countryCode.value)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.assistant_phone_country)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.countryCode.value = input.text.toString().trim() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
