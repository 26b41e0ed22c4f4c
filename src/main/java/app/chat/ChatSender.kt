/*
 * A one-method callback that receives a text, which may be null.
 */
package app.chat

/** Sends a text (ContactItemBinding7 hands it the row's call state when the row is tapped). */
interface ChatSender {
    fun send(text: String?)
}
