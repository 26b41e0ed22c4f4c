/*
 * Because this is a fun interface, a lambda can implement it; the text may be null.
 */
package chat

/** Sends a text on: the address of a conversation row (ConversationItemBinding) or a marquee's content (MarqueeItemBinding2). */
fun interface ChatSender {
    fun send(text: String?)
}
