package app.model

import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import app.call.AudioRouteInfo
import app.data.UserInfo
import app.stats.CallStats
import conference.ConferenceInfo

/**
 * A call's state as the call-screen bindings show it: the microphone, the statistics, the audio
 * route, the remote user, the participants, the conference and an option row.
 */
class CallState {
    val isMicrophoneAvailable = MutableLiveData<Boolean>()
    val isMicrophoneMuted = MutableLiveData(false)
    val optionEnabled = MutableLiveData<Boolean>()
    val optionSelected = MutableLiveData<Boolean>()
    val stats = MutableLiveData<CallStats>()
    val callData = MutableLiveData<AudioRouteInfo>()
    val audioRoute = MutableLiveData<AudioRouteInfo>()
    val participants = MutableLiveData<List<Any>>()
    val remoteUser = MutableLiveData<UserInfo>()
    val conferenceInfo = MutableLiveData<ConferenceInfo>()

    val endCallEvent = MutableLiveData<Event<Boolean>>()
    val optionClickEvent = MutableLiveData<Event<Boolean>>()
    val callStateEvent = MutableLiveData<Event<Boolean>>()

    fun toggleMicrophone() { isMicrophoneMuted.value = isMicrophoneMuted.value != true }
    fun endCall() { endCallEvent.value = Event(true) }
    fun onOptionClick() { optionClickEvent.value = Event(true) }
    fun toggleCallState() { callStateEvent.value = Event(true) }
}
