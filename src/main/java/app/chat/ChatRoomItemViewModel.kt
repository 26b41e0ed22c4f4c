/*
 * Wraps one Linphone chat room for its screen as LiveData. Encryption, one-to-one, send and unread
 * state are read from the room once, at construction. init adds a listener that raises
 * messageSentData, and onCleared removes it. loadUser shows the peer from the local database at
 * once; when there is no cached copy or a refresh is asked, it also fetches the peer from the
 * server and saves the reply before showing it. show() sets the user, the names, the contact and
 * the presence together.
 */
package app.chat

import a8.ApiClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.UserInfo
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import app.adapters.Event
import org.linphone.core.ChatRoom
import org.linphone.core.ChatRoomListenerStub
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.EventLog
import org.linphone.core.Friend
import org.linphone.core.tools.Log

/** The room shown by the chat bubble: its peer user (local database, else the server) and title. */
class ChatRoomItemViewModel(val chatRoom: ChatRoom) : ViewModel() {
    val userInfo = MutableLiveData<UserInfo>()
    val contact = MutableLiveData<Friend?>()
    val displayName = MutableLiveData<String?>()
    val titleData = MutableLiveData<String?>()
    val subtitleData = MutableLiveData<String?>()
    val sendLabelData = MutableLiveData<String?>()
    /**
     * Read once at construction and never updated by this class, so isIconVisible reflects the
     * room as it was when the model was made.
     */
    val secureData = MutableLiveData(chatRoom.hasCapability(ChatRoom.Capabilities.Encrypted.toInt()))
    val statusResData = MutableLiveData<Int>(R.drawable.message_state_default)
    val statusTintData = MutableLiveData<Int>(0)
    val isOneToOne: Boolean = chatRoom.hasCapability(ChatRoom.Capabilities.OneToOne.toInt())
    /**
     * A getter, so it re-reads the room state on every call, unlike the values fixed at
     * construction. canSend also differs: it is true for every state but Terminated, so a room
     * still being created can send while isActive is false.
     */
    val isActive: Boolean get() = chatRoom.state == ChatRoom.State.Created

    // The room's top bar (ChatRoomItemBinding2).
    val canSend = MutableLiveData(chatRoom.state != ChatRoom.State.Terminated)
    val showStatus = MutableLiveData(false)
    val statusText = MutableLiveData<String?>()
    val presence = MutableLiveData<ConsolidatedPresence?>()
    val presenceStatus = MutableLiveData<String?>()
    val unreadCount = MutableLiveData(chatRoom.unreadMessagesCount)
    val badgeTranslationY = MutableLiveData(0f)
    val showCallButton = MutableLiveData(false)
    /**
     * Null counts as false, so the icon shows only once secureData holds true.
     */
    val isIconVisible: Boolean get() = secureData.value == true

    /** Fires with true for a video call, false for a voice call to the peer. */
    val callEvent = MutableLiveData<Event<Boolean>>()

    fun canBeEdited() = isActive

    fun onActionClick(video: Boolean) {
        callEvent.value = Event(video)
    }

    /** Fires when a paid first message is to go out: true shows the cost prompt first. */
    val chatStartEvent = MutableLiveData<Event<Boolean>>()
    private val messageSentData = MutableLiveData(false)
    private val sentListener = object : ChatRoomListenerStub() {
        override fun onChatMessageSent(chatRoom: ChatRoom, eventLog: EventLog) {
            // Uses setValue, which LiveData allows only on the main thread, so the core must
            // deliver this callback there.
            messageSentData.value = true
        }
    }

    /** True once a message of this room went out, until the screen has handled it. */
    fun messageSent() = messageSentData

    /** Starts the paid chat: [prompt] forces the cost prompt, else it shows while the prompt setting is on. */
    fun startChat(prompt: Boolean) {
        // A prompt of true always posts true; otherwise the setting decides, so startChat(false)
        // with the setting off posts false.
        chatStartEvent.value = Event(prompt || AppApplication.corePreferences.isPromptEnabled)
    }

    override fun onCleared() {
        chatRoom.removeListener(sentListener)
    }

    init {
        // init runs after the property initializers above it, so sentListener already exists when
        // it is added.
        chatRoom.addListener(sentListener)
        displayName.value = chatRoom.subject ?: chatRoom.peerAddress.username
        titleData.value = displayName.value
    }

    /** The peer of a 1:1 room: the cached user unless [refresh] or not cached, then getUserInfo(39). */
    fun loadUser(userId: Int, refresh: Boolean) {
        // The application context must be an AppApplication, or the cast throws.
        val app = AppApplication.coreContext.context.applicationContext as AppApplication
        val cached = app.chatDatabase.getUserInfo(userId)
        if (cached.userId >= 0) show(cached)
        // A negative userId marks that no row is cached. Cached and no refresh: show it and stop.
        // Cached and refresh: show it, then fetch. Not cached: fetch only.
        if (cached.userId >= 0 && !refresh) return
        app.apiClient.requestUserInfo(app, userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val user = (result as ApiClient.UserDetailResult).user ?: return
                // Saved with the current time in milliseconds before it is shown, so a later
                // loadUser finds this copy.
                app.chatDatabase.saveUserInfo(user, System.currentTimeMillis())
                show(user)
            }

            override fun onError(resultCode: Int, resultMsg: String?) {
                // Only logged; a cached user that is already shown stays on screen.
                Log.e("[Chat Bubble] user $userId: $resultMsg")
            }
        })
    }

    private fun show(user: UserInfo) {
        userInfo.value = user
        displayName.value = user.nickName
        titleData.value = user.nickName
        // The contact is looked up by the room's peer address, not by the user passed in; presence
        // stays null when no friend matches.
        contact.value = AppApplication.coreContext.contactsRepository.findFriend(chatRoom.peerAddress)
        presence.value = contact.value?.consolidatedPresence
    }
}

/**
 * Builds a ChatRoomItemViewModel for the given room whatever class is asked for, so it only suits
 * requests for that class.
 */
class ChatRoomItemViewModelFactory(private val chatRoom: ChatRoom) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatRoomItemViewModel(chatRoom) as T
}
