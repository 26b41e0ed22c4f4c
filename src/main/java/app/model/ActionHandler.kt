package app.model

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/**
 * The state and actions that the call-screen bindings hand to their controls (call buttons, the
 * keypad, the media row, the conference overlay, the chat input). Taps post an [Event] for the
 * screen that observes them; toggles flip their flag; the keypad builds its text.
 */
class ActionHandler {
    val avatarState = MutableLiveData<Boolean>()
    val badgeState = MutableLiveData<Boolean>()
    val buttonsCollapsed = MutableLiveData<Boolean>()
    val buttonsHidden = MutableLiveData<Boolean>()
    val buttonsTranslationY = MutableLiveData<Float>()
    val camera = MutableLiveData<Boolean>()
    val compactLayout = MutableLiveData<Boolean>()
    val controlsHidden = MutableLiveData<Boolean>()
    val deleteSelected = MutableLiveData<Boolean>()
    val detailsVisible = MutableLiveData<Boolean>()
    val displayText = MutableLiveData("")
    val extraVisible = MutableLiveData<Boolean>()
    val fullScreen = MutableLiveData<Boolean>()
    val hideHangUp = MutableLiveData<Boolean>()
    val input = MutableLiveData("")
    val leftState = MutableLiveData<Boolean>()
    val moreVisible = MutableLiveData<Boolean>()
    val muteLive = MutableLiveData<Boolean>()
    val overlayShown = MutableLiveData<Boolean>()
    val overlayVisible = MutableLiveData<Boolean>()
    val profileVisible = MutableLiveData<Boolean>()
    val ring = MutableLiveData<Boolean>()
    val secondaryUIVisible = MutableLiveData<Boolean>()
    val showCurrentCall = MutableLiveData<Boolean>()
    val showHangUp = MutableLiveData<Boolean>()
    val showMenu = MutableLiveData<Boolean>()
    val showStub = MutableLiveData<Boolean>()
    val status = MutableLiveData<Boolean>()
    val statusExpanded = MutableLiveData<Boolean>()
    val titleState = MutableLiveData<Boolean>()
    val translation = MutableLiveData<Float>()
    val userDetailsVisible = MutableLiveData<Boolean>()
    val isCompact = MutableLiveData<Boolean>()
    val isConnected = MutableLiveData<Boolean>()
    val isLocalVideo = MutableLiveData<Boolean>()
    val isReconnecting = MutableLiveData<Boolean>()
    val isScreenSharing = MutableLiveData<Boolean>()
    val isSendingVideo = MutableLiveData<Boolean>()
    val isSpeakerEnabled = MutableLiveData(false)
    val isSpeakerHidden = MutableLiveData<Boolean>()
    val isVideoAvailable = MutableLiveData<Boolean>()
    val isVideoEnabled = MutableLiveData(false)
    val isVideoUpdateInProgress = MutableLiveData<Boolean>()
    var isVideoHidden = false

    val badgeClickEvent = MutableLiveData<Event<Boolean>>()
    val deleteClickEvent = MutableLiveData<Event<Boolean>>()
    val footerClickEvent = MutableLiveData<Event<Boolean>>()
    val gridClickEvent = MutableLiveData<Event<Boolean>>()
    val hangUpEvent = MutableLiveData<Event<Boolean>>()
    val iconClickEvent = MutableLiveData<Event<Boolean>>()
    val imageLeftClickEvent = MutableLiveData<Event<Boolean>>()
    val imageRightClickEvent = MutableLiveData<Event<Boolean>>()
    val leftClickEvent = MutableLiveData<Event<Boolean>>()
    val menuClickEvent = MutableLiveData<Event<Boolean>>()
    val moreClickEvent = MutableLiveData<Event<Boolean>>()
    val moreOptionsEvent = MutableLiveData<Event<Boolean>>()
    val playEvent = MutableLiveData<Event<Boolean>>()
    val rightClickEvent = MutableLiveData<Event<Boolean>>()
    val sendClickEvent = MutableLiveData<Event<Boolean>>()
    val videoClickEvent = MutableLiveData<Event<Boolean>>()
    val renderStateEvent = MutableLiveData<Event<Boolean>>()

    fun onBadgeClick() { badgeClickEvent.value = Event(true) }
    fun onDeleteClick() { deleteClickEvent.value = Event(true) }
    fun onFooterClick() { footerClickEvent.value = Event(true) }
    fun onGridClick() { gridClickEvent.value = Event(true) }
    fun hangUp() { hangUpEvent.value = Event(true) }
    fun onIconClicked() { iconClickEvent.value = Event(true) }
    fun onImageLeftClick() { imageLeftClickEvent.value = Event(true) }
    fun onImageRightClick() { imageRightClickEvent.value = Event(true) }
    fun onLeftClick() { leftClickEvent.value = Event(true) }
    fun onMenuClick() { menuClickEvent.value = Event(true) }
    fun onMoreClick() { moreClickEvent.value = Event(true) }
    fun showMoreOptions() { moreOptionsEvent.value = Event(true) }
    fun onPlayClick() { playEvent.value = Event(true) }
    fun onRightClick() { rightClickEvent.value = Event(true) }
    fun onSendClick() { sendClickEvent.value = Event(true) }
    fun onVideoClick() { videoClickEvent.value = Event(true) }
    fun toggleRenderState() { renderStateEvent.value = Event(true) }

    fun toggleSpeaker() { isSpeakerEnabled.value = isSpeakerEnabled.value != true }
    fun toggleVideo() { isVideoEnabled.value = isVideoEnabled.value != true }
    fun setOverlayVisible(visible: Boolean) { overlayVisible.value = visible }

    /** A keypad digit: appended to the text the keypad shows. */
    fun onKeyPress(key: Char) { displayText.value = displayText.value.orEmpty() + key }
    fun onKey(key: Char) { input.value = input.value.orEmpty() + key }
    fun onDelete() { displayText.value = displayText.value.orEmpty().dropLast(1) }
}
