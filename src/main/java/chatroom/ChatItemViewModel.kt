/*
 * Builds one message's display state from a core ChatMessage. Contact, name, presence, text, time,
 * files and bubble colour are read once at construction, and only the delivery fields change
 * afterwards. For an outgoing message a listener reruns updateState on every state change, while
 * an incoming one is read once in init. The name tries the numeric username as a local user id
 * first: "1234" with a stored user of id 1234 gives that nickname, while "abc" or a stored id
 * below 0 gives the formatted address. destroy must be called when the row is dropped.
 */
package chatroom

import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.adapters.AddressFormatter
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import org.linphone.core.ChatMessage
import org.linphone.core.ChatMessageListenerStub
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Content
import org.linphone.core.Friend
import utils.StringUtil

/**
 * One message of a room, as its row (ChatMessageItemBinding), the bubble it replies to
 * (ChatMessageBinding) and the sending bar's reply preview (ChatMessageBinding2) show it: its text,
 * files, sender, time and, for an outgoing one, its delivery state as the message reports it.
 */
class ChatItemViewModel(val chatMessage: ChatMessage) {
    private val app = AppApplication.coreContext.context.applicationContext as AppApplication

    val contact = MutableLiveData<Friend?>(AppApplication.coreContext.contactsRepository.findFriend(chatMessage.fromAddress))

    /** The sender's nickname when the local database has it, else its address. */
    val displayName = MutableLiveData(
        chatMessage.fromAddress.username?.toIntOrNull()?.let { app.chatDatabase.getUserInfo(it) }?.takeIf { it.userId >= 0 }?.nickName
            ?: AddressFormatter.formatName(chatMessage.fromAddress)
    )
    /**
     * This is read once from the contact at construction. It is null when there is no contact, and
     * nothing here updates it later.
     */
    val presenceStatus = MutableLiveData<ConsolidatedPresence?>(contact.value?.consolidatedPresence)
    val text = MutableLiveData<Spannable>(SpannableString(chatMessage.utf8Text ?: ""))
    val time = MutableLiveData(StringUtil.formatLastUpdate(chatMessage.time, true))

    /** The files of the message (shared, picked or a voice memo). */
    val contents = MutableLiveData(ArrayList(chatMessage.contents.filter { it.isFile || it.isFileTransfer }))
    val backgroundColor = MutableLiveData(
        ContextCompat.getColor(app, if (chatMessage.isOutgoing) R.color.chat_bubble_outgoing_bg else R.color.chat_bubble_incoming_bg)
    )
    /**
     * These are starting values. init's updateState overwrites statusIcon, showStatusIcon and
     * showProgress, while the other flags keep these values unless something outside sets them.
     */
    val statusIcon = MutableLiveData(R.drawable.message_state_default)
    val showStatusIcon = MutableLiveData(false)
    val showProgress = MutableLiveData(false)
    val statusText = MutableLiveData<String?>()
    val showStatusText = MutableLiveData(false)
    val hideTime = MutableLiveData(false)
    val hideAvatar = MutableLiveData(false)
    val alternateTextSize = MutableLiveData(false)

    /** Shown under an ephemeral message; the stand-in core has no lifetime left to tell. */
    val footerText = MutableLiveData<String?>()

    /** What the core hangs under a bubble (reactions); the stand-in core gives none. */
    val bottomItems = MutableLiveData(ArrayList<Content>())

    /** The message this one replies to; the stand-in core sends no replies. */
    val replyData = MutableLiveData<ChatItemViewModel?>()

    private val listener = object : ChatMessageListenerStub() {
        override fun onMsgStateChanged(message: ChatMessage, state: ChatMessage.State) = updateState()
    }

    init {
        // Only outgoing messages get a listener, since only they can show the status icon.
        if (chatMessage.isOutgoing) chatMessage.addListener(listener)
        // This runs once for every message, so the state fields match the message even before any
        // change arrives.
        updateState()
    }

    /** The list under the bubble opens nothing more here: the stand-in core gives it no items. */
    fun onBottomLayoutClicked() = Unit

    /**
     * The listener captures this model, so without this call the message keeps the model alive and
     * keeps writing its LiveData.
     */
    fun destroy() = chatMessage.removeListener(listener)

    /** As the room list's last message shows it (ChatRoomViewModel2.updateMessageState). */
    private fun updateState() {
        val state = chatMessage.state
        // Incoming messages never show the icon. An outgoing one shows it only once it is
        // delivered, displayed or failed, so one still sending shows none.
        showStatusIcon.value = chatMessage.isOutgoing && (state == ChatMessage.State.DeliveredToUser || state == ChatMessage.State.Displayed ||
            state == ChatMessage.State.NotDelivered || state == ChatMessage.State.FileTransferError)
        // Example: an outgoing NotDelivered message shows the icon with message_state_default,
        // since only DeliveredToUser and Displayed have their own drawable.
        statusIcon.value = when (state) {
            ChatMessage.State.DeliveredToUser -> R.drawable.message_state_delivered
            ChatMessage.State.Displayed -> R.drawable.message_state_displayed
            else -> R.drawable.message_state_default
        }
        // This is not gated on direction: an incoming message in a transfer state shows progress
        // too, though only as read in init.
        showProgress.value = state == ChatMessage.State.InProgress || state == ChatMessage.State.FileTransferInProgress
    }
}
