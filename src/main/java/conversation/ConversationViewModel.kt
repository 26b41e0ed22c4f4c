package conversation

import androidx.lifecycle.MutableLiveData
import chat.ChatSender

/**
 * A conversation row (ConversationItemBinding): the peer's display name or address, the icon's
 * size, whether the title shows; a tap hands the address to [chatSender].
 */
class ConversationViewModel(val chatSender: ChatSender? = null, private val displayNameFirst: Boolean = true) {
    val displayName = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val iconWidth = MutableLiveData<Int>()
    val iconHeight = MutableLiveData<Int>()
    val titleVisible = MutableLiveData<Boolean>()

    fun useDisplayName(): Boolean = displayNameFirst
}
