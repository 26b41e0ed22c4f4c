/*
 * Holds plain LiveData that the flow's screens write and the summary binding reads. Only load and
 * onActionClick have logic, and neither reads the other fields, so they can be called in any
 * order.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.model.CallState
import app.model.CallStatus

/**
 * The conference scheduling flow's model, shared by the screens of its navigation graph
 * (ConferenceSchedulingSummaryFragment binds it through CallInfoBinding): the conference's title,
 * participants and status, and the confirmation. [confirmEvent] tells the summary that the user
 * answered; [confirmed] holds the answer; [tabEvent] carries a message for the main screen.
 */
class CallViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val label = MutableLiveData<String>()
    val remark = MutableLiveData<String>()
    val input = MutableLiveData<String>()
    val status = MutableLiveData<CallStatus>()
    val state = MutableLiveData<CallState>()
    val items = MutableLiveData<List<Any>>()
    val extraItems = MutableLiveData<List<Any>>()
    /**
     * Starts true, so the summary shows its loading state until load() runs.
     */
    val loading = MutableLiveData(true)
    val active = MutableLiveData<Boolean>()
    val available = MutableLiveData<Boolean>()
    val avatarVisible = MutableLiveData<Boolean>()
    val statusVisible = MutableLiveData<Boolean>()
    var isExtended = false

    /**
     * onActionClick sets this before it posts confirmEvent, so an observer of the event already
     * finds true here. Nothing in this class sets it back to false.
     */
    val confirmed = MutableLiveData(false)
    val confirmEvent = MutableLiveData<Event<Boolean>>()
    val tabEvent = MutableLiveData<Event<Int>>()

    /** The summary is shown once the flow's values are in; they are set by the flow's screens. */
    fun load() {
        loading.value = false
    }

    /** The summary's button confirms the schedule. */
    fun onActionClick() {
        confirmed.value = true
        confirmEvent.value = Event(true)
    }
}
