/*
 * Follows a single call for the call screen: init adopts the core's current call, then a core
 * listener pushes that call's state changes into the two LiveData. The listener is attached in
 * init and removed in onCleared.
 */
package com.daldefen.videochat.activities.voip.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldefen.videochat.AppApplication
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/** The call the call screen shows (the core's current call when it opens) and that call's state. */
class CallsViewModel : ViewModel() {
    val currentCall = MutableLiveData<Call>()
    val callState = MutableLiveData<Call.State>()

    /** callx: whether the call's connection was handled (a reloaded call screen does not repeat it). */
    var connected = false

    private val core = AppApplication.coreContext.core

    private val listener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            // Locks onto the first call seen. If call A is shown, state changes of a second call B
            // are ignored. If no call is shown, the first call to change state is adopted.
            if (currentCall.value == null || currentCall.value == call) {
                currentCall.value = call
                callState.value = state
            }
        }
    }

    init {
        core.addListener(listener)
        core.currentCall?.let {
            currentCall.value = it
            callState.value = it.state
        }
    }

    override fun onCleared() {
        core.removeListener(listener)
    }
}
