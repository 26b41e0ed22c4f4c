/*
 * Holds a scrolling row's observable text and the content that a tap hands to the sender.
 */
package marquee

import androidx.lifecycle.MutableLiveData
import chat.ChatSender

/** A scrolling text row (MarqueeItemBinding2): its text; a tap hands [content] to [sender]. */
class MarqueeViewModel(val sender: ChatSender? = null) {
    val text = MutableLiveData<String>()
    var content: String? = null
}
