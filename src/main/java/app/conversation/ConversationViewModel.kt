/*
 * Conversation row model: whether the call is active and the optional ChatSender are fixed by the
 * constructor. The shown name, avatar, background, call state and active-call text are LiveData.
 */
package app.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ChatSender

/**
 * A conversation row (ContactItemBinding7 on BaseContactItemBinding): the name, the avatar and the
 * status background, and the call state or, during an active call, the active-call text; a tap
 * sends the call state through [chatSender].
 */
class ConversationViewModel(val isActiveCall: Boolean, val chatSender: ChatSender?) : ViewModel() {
    val displayName = MutableLiveData<String>()
    val avatarResource = MutableLiveData<Int>()
    val statusBackground = MutableLiveData<Int>()
    val callState = MutableLiveData<String>()
    val activeCallText = MutableLiveData<String>()
}
