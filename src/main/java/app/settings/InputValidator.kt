/*
 * A fun interface, so a Kotlin lambda taking the new text can serve as one.
 */
package app.settings

/** Told each change of a text setting's input (SettingInputBinding3). */
fun interface InputValidator {
    fun onInputChanged(text: String)
}
