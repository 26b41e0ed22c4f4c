package app.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.viewmodel.CallItemViewModel
import call.LayoutMode

/**
 * The call screen's state as its bindings show it: participants, layout, the mute, speaker,
 * video and camera flags, the current and active call, the in-call chat text. Taps post an
 * [Event] for the screen; toggles flip their flag.
 */
class CallViewModel : ViewModel() {
    val isInConference = MutableLiveData<Boolean>()
    val isPaused = MutableLiveData<Boolean>()
    val isVideoOn = MutableLiveData(false)
    val isPanelVisible = MutableLiveData<Boolean>()
    val isVideoLocked = MutableLiveData<Boolean>()
    val isMuted = MutableLiveData(false)
    val sendEnabled = MutableLiveData<Boolean>()
    val toolbarVisible = MutableLiveData<Boolean>()
    val cameraVisible = MutableLiveData<Boolean>()
    val cameraEnabled = MutableLiveData(false)
    val mute = MutableLiveData<Boolean>()
    val speaker = MutableLiveData<Boolean>()
    val localVideoHidden = MutableLiveData<Boolean>()
    val remoteRecording = MutableLiveData<Boolean>()
    val infoPanelVisible = MutableLiveData<Boolean>()
    val compactMode = MutableLiveData<Boolean>()
    val remoteVideoEnabled = MutableLiveData<Boolean>()
    val showPager = MutableLiveData<Boolean>()
    val localVideoAvailable = MutableLiveData<Boolean>()
    val muteState = MutableLiveData<Boolean>()
    val durationState = MutableLiveData<Boolean>()
    val callerNameState = MutableLiveData<Boolean>()
    val speakerState = MutableLiveData<Boolean>()
    val videoSelected = MutableLiveData<Boolean>()
    val controlsVisible = MutableLiveData<Boolean>()
    val videoLocked = MutableLiveData<Boolean>()
    val muteSelected = MutableLiveData<Boolean>()
    val statusVisible = MutableLiveData<Boolean>()
    val creationPending = MutableLiveData<Boolean>()
    val contentVisible = MutableLiveData<Boolean>()
    val conferenceLayout = MutableLiveData<LayoutMode>()
    val layoutMode = MutableLiveData<LayoutMode>()
    val participants = MutableLiveData<List<Any>>()
    val conferenceParticipants = MutableLiveData<List<Any>>()
    val callOptions = MutableLiveData<List<Any>>()
    val name = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val videoStateText = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val inputText = MutableLiveData<String>()
    val currentCall = MutableLiveData<CallItemViewModel>()
    val activeCall = MutableLiveData<CallItemViewModel>()

    val emojiClickEvent = MutableLiveData<Event<Boolean>>()
    val simpleActionEvent = MutableLiveData<Event<Boolean>>()
    val acceptEvent = MutableLiveData<Event<Boolean>>()
    val declineEvent = MutableLiveData<Event<Boolean>>()
    val videoClickEvent = MutableLiveData<Event<Boolean>>()
    val muteClickEvent = MutableLiveData<Event<Boolean>>()
    val actionClickEvent = MutableLiveData<Event<Boolean>>()

    fun switchToVideoLayout() { conferenceLayout.value = LayoutMode.ACTIVE_SPEAKER }
    fun toggleVideo() { isVideoOn.value = isVideoOn.value != true }
    fun toggleMute() { isMuted.value = isMuted.value != true }
    fun toggleCamera() { cameraEnabled.value = cameraEnabled.value != true }
    fun onEmojiClick() { emojiClickEvent.value = Event(true) }
    fun onSimpleActionClick() { simpleActionEvent.value = Event(true) }
    fun onAcceptClick() { acceptEvent.value = Event(true) }
    fun onDeclineClick() { declineEvent.value = Event(true) }
    fun onVideoClick() { videoClickEvent.value = Event(true) }
    fun onMuteClick() { muteClickEvent.value = Event(true) }
    fun onActionClick() { actionClickEvent.value = Event(true) }
}
