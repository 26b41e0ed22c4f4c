/*
 * Mirrors a Linphone conference for the call screen. initConference stores the conference and a
 * copy of its device list. configureConference attaches the listener that refreshes that copy and
 * turns device counts into one-off events. onCleared detaches the listener from the stored
 * conference.
 */
package com.daldefen.videochat.activities.voip.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import org.linphone.core.Conference
import org.linphone.core.ConferenceListenerStub
import org.linphone.core.ParticipantDevice

/**
 * The conference of the call on screen, if it has one: its participant devices and layout, and
 * the events of devices joining and leaving.
 */
class ConferenceViewModel : ViewModel() {
    private val conference = MutableLiveData<Conference?>()
    private val participants = MutableLiveData<List<ParticipantDevice>>(listOf())
    private val startChat = MutableLiveData(false)
    private val videoRequested = MutableLiveData(false)
    val layout = MutableLiveData(0)

    val firstToJoinEvent = MutableLiveData<Event<Boolean>>()
    val allParticipantsLeftEvent = MutableLiveData<Event<Boolean>>()
    val secondParticipantJoinedEvent = MutableLiveData<Event<Boolean>>()
    val moreThanTwoParticipantsJoinedEvent = MutableLiveData<Event<Boolean>>()
    val participantJoinedEvent = MutableLiveData<Event<ParticipantDevice>>()
    val participantLeftEvent = MutableLiveData<Event<ParticipantDevice>>()

    private val listener = object : ConferenceListenerStub() {
        override fun onParticipantDeviceAdded(conference: Conference, device: ParticipantDevice) {
            // toList takes a fresh copy, so observers get a new list object on each change.
            participants.value = conference.participantDeviceList.toList()
            participantJoinedEvent.value = Event(device)
            // Posts the joined event first, then one count event. Devices going from 1 to 2 to 3
            // post second-joined, then more-than-two; a count of 1 posts nothing more.
            when (participants.value!!.size) {
                2 -> secondParticipantJoinedEvent.value = Event(true)
                1 -> {}
                else -> moreThanTwoParticipantsJoinedEvent.value = Event(true)
            }
        }

        override fun onParticipantDeviceRemoved(conference: Conference, device: ParticipantDevice) {
            participants.value = conference.participantDeviceList.toList()
            participantLeftEvent.value = Event(device)
            // Fires whenever a removal leaves exactly one device, e.g. going from 2 to 1; going
            // from 3 to 2 posts only the left event.
            if (participants.value!!.size == 1) allParticipantsLeftEvent.value = Event(true)
        }
    }

    fun getConference(): LiveData<Conference?> = conference

    fun participants(): LiveData<List<ParticipantDevice>> = participants

    fun shouldStartChat(): LiveData<Boolean> = startChat

    fun isVideoRequested(): LiveData<Boolean> = videoRequested

    fun initConference(conference: Conference) {
        this.conference.value = conference
        participants.value = conference.participantDeviceList.toList()
        // Posted only when the device list holds a single entry at set-up.
        if (participants.value!!.size == 1) firstToJoinEvent.value = Event(true)
    }

    fun configureConference(conference: Conference) {
        // The listener's events flow only once this has run.
        conference.addListener(listener)
    }

    fun setVideoRequested(requested: Boolean) {
        videoRequested.value = requested
    }

    fun changeLayout(layout: Int) {
        // a new layout refreshes the call screen
        if (this.layout.value != layout) layoutChangedEvent.value = Event(true)
        // setValue notifies active observers at once, so an observer of layoutChangedEvent that
        // reads layout still sees the old value. Passing the current value posts no event.
        this.layout.value = layout
    }

    val layoutChangedEvent = MutableLiveData<Event<Boolean>>()

    override fun onCleared() {
        conference.value?.removeListener(listener)
    }
}
