package app.listeners

/** Told when the user picks an entry of the settings' dark-mode spinner. */
interface ChatSender {
    fun onDarkModeSelected(position: Int)
}
