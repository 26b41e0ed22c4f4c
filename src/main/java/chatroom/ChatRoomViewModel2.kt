package chatroom

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import contacts.ContactItem
import contacts.ContactsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.linphone.core.Address
import org.linphone.core.ChatMessage
import org.linphone.core.ChatMessage.State
import org.linphone.core.ChatMessageListenerStub
import org.linphone.core.ChatRoom
import org.linphone.core.ChatRoom.SecurityLevel
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Friend
import org.linphone.core.FriendListener
import org.linphone.core.tools.Log
import app.adapters.AddressFormatter
import a8.ApiClient
import app.adapters.AppUtils
import app.adapters.Event
import utils.StringUtil

/**
 * List-row model for one ChatRoom. Rows are visible only for rooms without the OneToOne
 * capability.
 */
class ChatRoomViewModel2(val chatRoom: ChatRoom) : ContactItem {
    private val contact: MutableLiveData<Friend?> = MutableLiveData<Friend?>()
    override fun getContact(): MutableLiveData<Friend?> = contact
    private val displayName: MutableLiveData<String?> = MutableLiveData<String?>()
    override fun getDisplayName(): MutableLiveData<String?> = displayName

    val securityLevel: MutableLiveData<SecurityLevel?> = MutableLiveData<SecurityLevel?>()
    val presenceStatus: MutableLiveData<ConsolidatedPresence?> =
        MutableLiveData<ConsolidatedPresence?>()

    /**
     * Scope used by updateLastMessage to format the last-update time off the main thread.
     */
    private val details: CoroutineScope = AppApplication.coreContext.scope
    override fun getDetails(): CoroutineScope = details
    override fun isVisible(): Boolean = !isOneToOne

    val chatRoomId: String = AddressFormatter.chatRoomId(chatRoom)

    val unreadCount: MutableLiveData<Int> = MutableLiveData<Int>()
    val subject: MutableLiveData<String?> = MutableLiveData<String?>()
    val securityIcon: MutableLiveData<Int> = MutableLiveData<Int>()
    val securityText: MutableLiveData<Int> = MutableLiveData<Int>()
    val ephemeral: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val lastUpdateText: MutableLiveData<String?> = MutableLiveData<String?>()
    val lastMessageText: MutableLiveData<SpannableStringBuilder?> =
        MutableLiveData<SpannableStringBuilder?>()

    val outgoingState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val messageStatusText: MutableLiveData<Int?> = MutableLiveData<Int?>()


    val muted: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * Capabilities are read once per instance. A capability change on the same ChatRoom is not
     * reflected here.
     */
    private val basicCapability: Boolean by lazy {
        chatRoom.hasCapability(ChatRoom.Capabilities.Basic.toInt())
    }

    val isOneToOne: Boolean by lazy {
        chatRoom.hasCapability(ChatRoom.Capabilities.OneToOne.toInt())
    }

    val isEncrypted: Boolean by lazy {
        chatRoom.hasCapability(ChatRoom.Capabilities.Encrypted.toInt())
    }

    val notifier: MutableLiveData<Event<Boolean?>?> by lazy { MutableLiveData<Event<Boolean?>?>() }



    /**
     * Registered in init. Only a one-to-one row with no contact yet re-resolves its peer. Group
     * rows rebuild the preview so the sender prefix reflects the new contacts.
     */
    private val coreListener = object : ContactsListener {
        override fun onContactsChanged() {
            if (contact.value == null && isOneToOne) {
                resolvePeerInfo()
            }
            if (!isOneToOne) {
                updateLastMessage(chatRoom.lastMessageInHistory)
            }
        }
    }
    private val app =
        AppApplication.coreContext.context.applicationContext as AppApplication

    /**
     * Remote lookups counted across resolvePeerInfo and updateLastMessage. After 3 attempts those
     * paths continue with the uncached user record.
     */
    private val retryCount: MutableLiveData<Int?> = MutableLiveData<Int?>()

    private val friendListener = FriendListener { friend -> onFriendPresenceChanged(friend) }


    /**
     * The repository holds coreListener until removeCoreListener() is called.
     */
    init {
        AppApplication.coreContext.contactsRepository.addListener(coreListener)
        // Placeholders until the formatted time is posted and a Friend supplies presence.
        lastUpdateText.value = "00:00"
        presenceStatus.value = ConsolidatedPresence.Offline
        retryCount.value = 0
    }

    fun markAsRead() {
        chatRoom.markAsRead()
        unreadCount.value = 0
    }

    fun refresh() {
        unreadCount.value = chatRoom.unreadMessagesCount
        subject.value = chatRoom.subject
        updateSecurityLevel()
        ephemeral.value = chatRoom.isEphemeralEnabled
        updateParticipantsInfo()
        updateLastMessage(chatRoom.lastMessageInHistory)
        muted.value = isMuted()
    }

    fun removeCoreListener() {
        AppApplication.coreContext.contactsRepository.removeListener(coreListener)
        contact.value?.removeListener(friendListener)
    }

    private fun hasBasicCapability(): Boolean {
        return basicCapability
    }

    private fun isMuted(): Boolean {
        return chatRoom.muted
    }

    private fun fetchPeerInfo(address: Address, updateParticipants: Boolean) {
        // The SIP username must be a numeric user id. A null username throws NullPointerException,
        // and non-digits throw NumberFormatException.
        val userId = address.username!!.toInt()
        app.apiClient.requestUserInfo(AppApplication.coreContext.context, userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val userInfo = (result as ApiClient.UserDetailResult).user!!
                app.chatDatabase.saveUserInfo(
                    userInfo, System.currentTimeMillis()
                )
                // true re-runs participant resolution with the newly cached user. false only
                // rebuilds the preview.
                if (updateParticipants) {
                    updateParticipantsInfo()
                } else {
                    updateLastMessage(chatRoom.lastMessageInHistory)
                }
            }

            override fun onError(code: Int, message: String?) {
                Log.e("[Chat Room] mStrErrorMsg : $message")
            }
        })
    }

    /**
     * Basic rooms use peerAddress, other rooms use their first participant. With no participant,
     * only displayName is set from peerAddress.
     */
    private fun resolvePeerInfo() {
        val address: Address?
        if (hasBasicCapability()) {
            address = chatRoom.peerAddress
        } else {
            val participants = chatRoom.participants

            if (participants.isNotEmpty()) {
                address = participants[0].address
            } else {
                val peerAddress = chatRoom.peerAddress
                val state = chatRoom.state
                Log.e("[Chat Room] $peerAddress doesn't have any participant (state $state)!")
                address = null
            }
        }

        if (address != null) {
            val user =app.chatDatabase.getUserInfo(address.username!!.toInt())
            // A negative userId means the database has no entry. The fetch callback re-enters here
            // through updateParticipantsInfo.
            if (user.userId < 0) {
                if (retryCount.value!! < 3) {
                    fetchPeerInfo(address, true)
                    retryCount.value = retryCount.value!! + 1
                    return
                }
            }

            val coreContext = AppApplication.coreContext
            var list = coreContext.core.defaultFriendList
            if (list == null) {
                list = coreContext.core.createFriendList()
            }

            var createdFriend = false
            // An existing Friend is changed between edit() and done(). A new one is filled in
            // before addLocalFriend.
            var linphoneFriend = list.findFriendByAddress(address)
            if (linphoneFriend == null) {
                linphoneFriend = coreContext.core.createFriend()
                linphoneFriend.setAddress(address)
                linphoneFriend.refKey =  user.userId.toString()
                linphoneFriend.addPhoneNumber(user.userId.toString())
                createdFriend = true
            } else {
                linphoneFriend.edit()
            }

            linphoneFriend.photo = user.extra1
            linphoneFriend.name = user.nickName
            if (createdFriend) {
                list.addLocalFriend(linphoneFriend)
            } else {
                linphoneFriend.done()
            }

            // Read before assignment so notifier fires only the first time a contact is attached.
            val exists = contact.value != null
            contact.value?.removeListener(friendListener)
            contact.value = linphoneFriend
            presenceStatus.setValue( linphoneFriend.consolidatedPresence)

            Log.e("[Chat Room] presenceStatus : ${presenceStatus.value}")

            linphoneFriend.addListener(friendListener)

            if (!exists) notifier.setValue(Event<Boolean?>(true))
        } else {
            val user = app.chatDatabase.getUserInfo(
                chatRoom.peerAddress.username!!.toInt()
            )
            if (user.userId < 0) {
                if (retryCount.value!! < 3) {
                    fetchPeerInfo(chatRoom.peerAddress, true)
                    retryCount.value = retryCount.value!! + 1
                    return
                }
            }
            displayName.value = user.nickName
        }
    }


    private fun onFriendPresenceChanged(friend: Friend) {
        presenceStatus.setValue(friend.consolidatedPresence)
    }




    private fun updateSecurityLevel() {
        val sl = chatRoom.securityLevel
        securityLevel.setValue(sl)

        // Any level other than Safe or Encrypted, including null, maps to the unsafe icon and
        // text.
        when (sl) {
            SecurityLevel.Safe -> securityIcon.setValue(R.drawable.security_safe)
            SecurityLevel.Encrypted -> securityIcon.setValue(R.drawable.security_encrypted)
            else -> securityIcon.setValue(
                R.drawable.security_unsafe
            )
        }

        when (sl) {
            SecurityLevel.Safe -> securityText.setValue(R.string.security_level_safe)
            SecurityLevel.Encrypted -> securityText.setValue(R.string.security_level_encrypted)
            else -> securityText.setValue(
                R.string.security_level_unsafe
            )
        }
    }

    private fun updateMessageState(message: ChatMessage) {
        val state = message.state
        // True only for outgoing messages in DeliveredToUser, Displayed, NotDelivered or
        // FileTransferError. Every other state, and every incoming message, gives false.
        outgoingState.value = message.isOutgoing && (State.DeliveredToUser == state || State.Displayed == state || State.NotDelivered == state || State.FileTransferError == state)
        when (state) {
            State.DeliveredToUser -> messageStatusText.value = R.drawable.message_state_delivered
            State.Displayed -> messageStatusText.value = R.drawable.message_state_displayed

            else -> messageStatusText.value = R.drawable.message_state_default
        }
    }

    private fun updateParticipantsInfo() {
        if (isOneToOne) {
            resolvePeerInfo()
        } else {
            // Falls back to the peer URI when the room has no subject.
            displayName.value = chatRoom.subject ?: chatRoom.peerAddress.asStringUriOnly()

            for (participant in chatRoom.participants) {
                val user = app.chatDatabase.getUserInfo(
                    participant.address.username!!.toInt()
                )
                // Group participants are fetched on every miss and are not counted against
                // retryCount.
                if (user.userId < 0) {
                    fetchPeerInfo(participant.address, false)
                } else {

                    val coreContext = AppApplication.coreContext
                    var list = coreContext.core.defaultFriendList
                    if (list == null) list = coreContext.core.createFriendList()

                    var createdFriend = false
                    var linphoneFriend = list.findFriendByAddress(participant.address)

                    if (linphoneFriend == null) {
                        linphoneFriend = coreContext.core.createFriend()
                        linphoneFriend.setAddress(participant.address)
                        linphoneFriend.refKey = user.userId.toString()
                        linphoneFriend.addPhoneNumber(user.userId.toString())
                        createdFriend = true
                    } else {
                        linphoneFriend.edit()
                    }

                    linphoneFriend.setName(user.nickName)
                    linphoneFriend.setPhoto(user.extra1)
                    if (createdFriend) {
                        list.addLocalFriend(
                            linphoneFriend
                        )
                    } else {
                        linphoneFriend.done()
                    }
                }
            }
        }
    }

    private fun updateLastMessage(message: ChatMessage?) {
        // Read on the calling thread. Only the formatting runs on IO, so the result is delivered
        // with postValue.
        val c = chatRoom.lastUpdateTime
        details.launch {
            withContext(Dispatchers.IO) {
                lastUpdateText.postValue(
                    StringUtil.formatLastUpdate(
                        c, true
                    )
                )
            }
        }

        val s = SpannableStringBuilder()
        // With no message, the preview is empty and outgoingState is false. messageStatusText
        // keeps its previous value.
        if (message == null) {
            lastMessageText.value = s
            outgoingState.value = false
            return
        }

        // Outgoing messages not yet Displayed get a listener so the status icon follows later
        // state changes.
        if (message.isOutgoing && message.state != State.Displayed) {
            message.addListener(object : ChatMessageListenerStub() {
                override fun onMsgStateChanged(message: ChatMessage, state: State) {
                    updateMessageState(message)
                }
            })
        }
        updateMessageState(message)

        // Group previews are prefixed with the sender's nickname. On a cache miss this returns
        // before lastMessageText is set. The fetch callback refreshes participants, not this
        // preview.
        if (!isOneToOne) {
            val user =app.chatDatabase.getUserInfo(message.fromAddress.username!!.toInt())
            if (user.userId < 0) {
                if (retryCount.value!! < 3) {
                    fetchPeerInfo(message.fromAddress, true)
                    retryCount.value = retryCount.value!! + 1
                    return
                }
            }

            val coreContext = AppApplication.coreContext
            val contactsRepository = coreContext.contactsRepository
            val contact = contactsRepository.findFriend(message.fromAddress)

            // The prefix below always uses the database nickname, whatever this lookup finds.
            if (contact?.name == null) {
                AddressFormatter.fetchPeerName(message.fromAddress)
            }
            s.append(
                coreContext.context.getString(
                    R.string.chat_last_message_sender,
                    user.nickName
                )
            )
            s.append(" ")
        }

        // Text parts are joined with a trailing space each, and file parts each add a fixed
        // symbol. A meeting or voice part appends an italic label and ends the scan. Example: text
        // "hi" then a voice part gives "hi " followed by the italic label.
        for (content in message.contents) {
            if (content.isIcalendar) {
                val text = AppUtils.getString(
                    R.string.chat_last_message_meeting
                )
                s.append(text)
                s.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    s.length - text.length,
                    s.length,
                    0
                )
                break
            } else if (content.isVoiceRecording) {
                val text = AppUtils.getString(
                    R.string.chat_last_message_voice_recording
                )
                s.append(text)
                s.setSpan(
                    StyleSpan(Typeface.ITALIC), s.length - text.length, s.length, 0
                )
                break
            } else if (content.isFile || content.isFileTransfer) {
                s.append("\ud83d\udcce")
            } else if (content.isText) {
                s.append(content.utf8Text + " ")
            }
        }
        s.trim()
        lastMessageText.value = s
    }
}
