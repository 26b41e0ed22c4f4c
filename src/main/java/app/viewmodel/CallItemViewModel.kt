/*
 * Keeps per-tile state for the call screen as LiveData that start empty, so bound views follow
 * each change. isCallAvailable and isSpeakerOn are plain properties, so a view bound to them sees
 * a new value only when the binding runs again. onCallClicked wraps true in an Event and sets it
 * on callClickEvent, which setValue requires to happen on the main thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import org.linphone.core.Friend

/**
 * One call tile of the call screen: its contact, name and indicator flags. As a call row
 * (CallItemBinding2) also whether the call is incoming or missed, its video loading, the avatar
 * shown, whether a call can be made and the speaker is on; a tap on call posts [callClickEvent].
 */
class CallItemViewModel {
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val active = MutableLiveData<Boolean>()
    val hideItem = MutableLiveData<Boolean>()
    val showCameraIcon = MutableLiveData<Boolean>()
    val showIndicator = MutableLiveData<Boolean>()
    val showOverlay = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Boolean>()
    val showSpeakerIcon = MutableLiveData<Boolean>()
    val videoAvailable = MutableLiveData<Boolean>()
    val videoEnabled = MutableLiveData<Boolean>()
    val videoLoading = MutableLiveData<Boolean>()
    val missed = MutableLiveData<Boolean>()
    val incoming = MutableLiveData<Boolean>()
    val avatarVisible = MutableLiveData<Boolean>()
    var isCallAvailable = false
    var isSpeakerOn = false

    val callClickEvent = MutableLiveData<Event<Boolean>>()

    fun onCallClicked() {
        callClickEvent.value = Event(true)
    }
}
