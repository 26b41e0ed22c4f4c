/*
 * Only field declarations: nothing here posts a value itself. Event fields carry one-off signals,
 * mostly a bare true or a user id. The plain LiveData fields carry current state such as the
 * signed-in user, the open post, the current chat room and the pane flags. Every field starts
 * empty except avatarVisible, which starts true.
 */
package app.item.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.data.PostInfo
import app.data.UserInfo
import com.daldefen.videochat.data.ConferenceChatInfo
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Content

/** State and one-shot events shared by the screens of one activity (MainActivity or CallActivity). */
class SharedViewModel : ViewModel() {
    // lists to reload
    val refreshEvent = MutableLiveData<Event<Boolean>>()
    val refreshListsEvent = MutableLiveData<Event<Boolean>>()
    val reloadUsersEvent = MutableLiveData<Event<Boolean>>()
    val reloadEvent = MutableLiveData<Event<Boolean>>()
    val decrementCountEvent = MutableLiveData<Event<Boolean>>()
    val event = MutableLiveData<Event<Boolean>>()
    val refundEvent = MutableLiveData<Event<Boolean>>()

    // the card to open (user id), the signed-in user after a change
    val cardOpenEvent = MutableLiveData<Event<Int>>()
    val userUpdateEvent = MutableLiveData<Event<Int>>()
    /**
     * Holds the user object itself; userUpdateEvent carries only an id.
     */
    val userInfo = MutableLiveData<UserInfo>()
    /** Whether a list setting's icon shows (SettingsListBinding2). */
    val iconVisible = MutableLiveData<Boolean>()
    /** Whether the settings screen's divider shows (SettingsFragmentBinding). */
    val showDivider = MutableLiveData<Boolean>()

    // sliding panes
    val layoutChangedEvent = MutableLiveData<Event<Boolean>>()
    val closeSidePaneEvent = MutableLiveData<Event<Boolean>>()
    val slidingPaneState = MutableLiveData<Boolean>()
    /**
     * Plain state rather than an Event, so a new observer receives the last value at once.
     */
    val paneOpen = MutableLiveData<Boolean>()
    val forwardAnimation = MutableLiveData<Boolean>()

    // posts
    val selectedPost = MutableLiveData<PostInfo>()
    /** post: whether the post detail shows its author's avatar. */
    val showChat = MutableLiveData<Boolean>()
    val postInfo = MutableLiveData<PostInfo>()

    // dialogs and user actions
    val dismissEvent = MutableLiveData<Event<Boolean>>()
    val leakConfirmEvent = MutableLiveData<Event<Boolean>>()
    val likeEvent = MutableLiveData<Event<Boolean>>()
    val followEvent = MutableLiveData<Event<Boolean>>()
    val blockEvent = MutableLiveData<Event<Boolean>>()
    val friendEvent = MutableLiveData<Event<Boolean>>()
    val unfriendEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Carries a user id rather than a flag, like blockedUserIdEvent and userRemovedEvent.
     */
    val userChangedEvent = MutableLiveData<Event<Int>>()
    val blockedEvent = MutableLiveData<Event<Boolean>>()
    val blockedUserIdEvent = MutableLiveData<Event<Int>>()
    val reportedEvent = MutableLiveData<Event<Boolean>>()
    val postReportedEvent = MutableLiveData<Event<Boolean>>()
    val userRemovedEvent = MutableLiveData<Event<Int>>()

    // chat
    val chatRoomDeletedEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Nullable, so null can be set to clear the current room.
     */
    val currentRoom = MutableLiveData<ChatRoom?>()
    val messagesDeletedEvent = MutableLiveData<Event<Boolean>>()
    val pointLeakEvent = MutableLiveData<Event<Boolean>>()
    val sendPointEvent = MutableLiveData<Event<Boolean>>()
    val forwardState = MutableLiveData<Boolean>()
    val content = MutableLiveData<Content>()
    // --- a message to forward to the room opened next; file paths shared into the app ---
    val messageToForwardEvent = MutableLiveData<Event<ChatMessage>>()
    /**
     * The ArrayList is held by reference; changing it in place notifies no one until the value is
     * set again.
     */
    val filesToShare = MutableLiveData<ArrayList<String>>()
    // --- whether the chat room's top bar shows the peer's avatar ---
    val avatarVisible = MutableLiveData(true)

    // conference (CallActivity)
    val conferenceMessageEvent = MutableLiveData<Event<ConferenceChatInfo>>()
    val conferenceClosedEvent = MutableLiveData<Event<Boolean>>()
    val conferenceUserEvent = MutableLiveData<Event<Int>>()
    val roomChanges = MutableLiveData<Event<Boolean>>()
    val roomUpdates = MutableLiveData<Event<Boolean>>()

    // --- the list header's refresh icon (RefreshListBinding4) shows while true ---
    val refreshIconVisible = MutableLiveData<Boolean>()

    // --- the list header's image (RecyclerListBinding3) shows while true ---
    val isVisible = MutableLiveData<Boolean>()
}
