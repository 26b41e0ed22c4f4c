/*
 * Clears the field on demand and reports the empty value to an optional validator.
 */
package com.daldefen.videochat.views

import android.content.Context
import android.util.AttributeSet
import app.settings.InputValidator
import com.google.android.material.textfield.TextInputEditText

/** The input of a text setting row (SettingInputBinding2): a tap on the row's icon clears it, and the validator is told. */
class SettingTextInputEditText(context: Context, attrs: AttributeSet? = null) : TextInputEditText(context, attrs) {
    fun handleIconClick(validator: InputValidator?) {
        setText("")
        // The validator is told only after the clear; with a null validator, the text is just
        // cleared.
        validator?.onInputChanged("")
    }
}
