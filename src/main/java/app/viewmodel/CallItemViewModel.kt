package app.viewmodel

import androidx.lifecycle.MutableLiveData
import org.linphone.core.Friend

/** One call tile of the call screen: its contact, name and indicator flags. */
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
}
