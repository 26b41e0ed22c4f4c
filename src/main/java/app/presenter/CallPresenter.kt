/*
 * Extends ChatSender, so an implementer supplies ChatSender's members as well as the three row
 * callbacks below; a row calls only the method that fits its kind.
 */
package app.presenter

import app.listeners.ChatSender

/**
 * The presenter a settings row binding holds: a tap on a basic row (ActionRowBinding2,
 * SettingsFormBinding) calls onClick, a switch row (ItemSwitchBinding) hands over its new state,
 * and a spinner row (SettingsFormBinding) gives it to the spinner as the selection listener; a
 * switch row with a text field (SwitchFieldBinding) hands over the text typed.
 */
interface CallPresenter : ChatSender {
    fun onClick()
    fun onToggled(value: Boolean)
    fun onTextChanged(text: String)
}
