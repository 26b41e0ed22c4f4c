package chatroom

import org.linphone.core.ChatMessage

/** One message of a room, as the sending bar's reply preview holds it. */
class ChatItemViewModel(val chatMessage: ChatMessage)
