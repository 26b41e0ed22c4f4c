/*
 * Holds the call bar's LiveData, which the call screen both writes and observes. Each click method
 * reads and writes only its own field, so calls can come in any order. A tap has no effect on the
 * call until the screen reacts to the changed field or event. Fields without an initial value stay
 * null until the screen sets them.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import call.LayoutMode

/**
 * The active call's control bar as its bindings show it: mute, speaker, camera, hold, recording
 * and screen-share flags, the layout, the panel's offsets. A layout button picks its layout,
 * a toggle flips its flag, other taps post an [Event] for the screen.
 */
class CallViewModel2 : ViewModel() {
    /**
     * The fields that the toggles invert start false; the other state has no value until the
     * screen sets it.
     */
    val muteSelected = MutableLiveData(false)
    val connected = MutableLiveData<Boolean>()
    val speaking = MutableLiveData<Boolean>()
    val busy = MutableLiveData<Boolean>()
    val hold = MutableLiveData(false)
    val screenShare = MutableLiveData<Boolean>()
    val handsFree = MutableLiveData(false)
    val recording = MutableLiveData(false)
    val cameraFacing = MutableLiveData<Boolean>()
    val audioRoute = MutableLiveData<Boolean>()
    val videoOff = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val panelOffset = MutableLiveData<Float>()
    val progress = MutableLiveData<Float>()
    /**
     * Changed by the three layout methods below, not by onLayoutClicked.
     */
    val layoutMode = MutableLiveData<LayoutMode>()
    val switchCameraSelected = MutableLiveData<Boolean>()
    val controlsLocked = MutableLiveData<Boolean>()
    val alternateStatus = MutableLiveData<Boolean>()
    val hangUpSelected = MutableLiveData<Boolean>()
    val shareScreenSelected = MutableLiveData(false)
    val cameraSelected = MutableLiveData(false)
    val switchCameraVisible = MutableLiveData<Boolean>()
    val moreVisible = MutableLiveData<Boolean>()
    val pinSelected = MutableLiveData(false)
    val timeTextEnabled = MutableLiveData<Boolean>()
    val actionsLocked = MutableLiveData<Boolean>()
    val hangUpAllowed = MutableLiveData<Boolean>()
    val statusText = MutableLiveData<String>()
    val controlsTranslationY = MutableLiveData<Float>()
    val bottomTranslationY = MutableLiveData<Float>()
    /**
     * Plain fields, not LiveData: bindings see no change to them, and nothing in this class reads
     * or sets them.
     */
    var isSpeakerToggleHidden = false
    var isCallEnded = false

    /**
     * Each tap stores a new Event(true) on its own LiveData, so the screen can tell taps apart
     * even though the payload never changes.
     */
    val startEvent = MutableLiveData<Event<Boolean>>()
    val actionEvent = MutableLiveData<Event<Boolean>>()
    val chatEvent = MutableLiveData<Event<Boolean>>()
    val holdIndicatorEvent = MutableLiveData<Event<Boolean>>()
    val layoutEvent = MutableLiveData<Event<Boolean>>()
    val flipCameraEvent = MutableLiveData<Event<Boolean>>()
    val moreEvent = MutableLiveData<Event<Boolean>>()
    val backEvent = MutableLiveData<Event<Boolean>>()
    val raiseHandEvent = MutableLiveData<Event<Boolean>>()
    val switchCameraEvent = MutableLiveData<Event<Boolean>>()
    val hangUpEvent = MutableLiveData<Event<Boolean>>()
    val speakerEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Posts startEvent the same way the click handlers post theirs, with no tap behind it.
     */
    fun start() { startEvent.value = Event(true) }
    fun onActionClicked() { actionEvent.value = Event(true) }
    fun onChatClicked() { chatEvent.value = Event(true) }
    fun onHoldIndicatorClicked() { holdIndicatorEvent.value = Event(true) }
    /**
     * Only posts layoutEvent; layoutMode stays as it was.
     */
    fun onLayoutClicked() { layoutEvent.value = Event(true) }
    fun onFlipCameraClicked() { flipCameraEvent.value = Event(true) }
    fun onMoreClicked() { moreEvent.value = Event(true) }
    fun onBackClicked() { backEvent.value = Event(true) }
    fun onRaiseHandClicked() { raiseHandEvent.value = Event(true) }
    fun onSwitchCameraClicked() { switchCameraEvent.value = Event(true) }
    fun onHangUpClicked() { hangUpEvent.value = Event(true) }
    fun onSpeakerClicked() { speakerEvent.value = Event(true) }

    /**
     * Each writes a fixed LayoutMode. Picking the current one again sets the same value, and
     * LiveData still notifies its observers.
     */
    fun onGridClicked() { layoutMode.value = LayoutMode.GRID }
    fun onActiveSpeakerClicked() { layoutMode.value = LayoutMode.ACTIVE_SPEAKER }
    fun onAudioOnlyClicked() { layoutMode.value = LayoutMode.AUDIO_ONLY }
    /**
     * Comparing with != true turns null or false into true and true into false, so a field set to
     * null still toggles: null gives true, then false.
     */
    fun onHandsFreeClicked() { handsFree.value = handsFree.value != true }
    fun onRecordClicked() { recording.value = recording.value != true }
    fun onHoldClicked() { hold.value = hold.value != true }
    fun onMuteClicked() { muteSelected.value = muteSelected.value != true }
    fun onPinClicked() { pinSelected.value = pinSelected.value != true }
    fun onCameraClicked() { cameraSelected.value = cameraSelected.value != true }
    fun onShareScreenClicked() { shareScreenSelected.value = shareScreenSelected.value != true }
}
