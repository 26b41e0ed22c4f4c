/*
 * Holds the call screen's control state as LiveData: controls visibility, which starts shown, and
 * local video, which starts off. It also carries one-off events for video turning on and for the
 * end of the hide countdown.
 */
package com.daldefen.videochat.activities.voip.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event

/** The call screen's controls: shown or hidden, the local video on or off. */
class ControlsViewModel : ViewModel() {
    val controlsVisible = MutableLiveData(true)
    private val videoEnabled = MutableLiveData(false)

    /** The wait for the video stream ran out: hint that the controls hide, then hide them. */
    val hideControlsHintEvent = MutableLiveData<Event<Boolean>>()

    fun isVideoEnabled(): LiveData<Boolean> = videoEnabled

    fun setVideoEnabled(enabled: Boolean) {
        videoEnabled.value = enabled
    }

    fun toggleVideo() {
        // A null value counts as off, so the first toggle turns video on and posts the event;
        // turning it off posts nothing.
        videoEnabled.value = videoEnabled.value != true
        if (videoEnabled.value == true) videoTurnedOnEvent.value = Event(true)
    }

    // the video went on; the call screen reloads when its layout shows no video
    val videoTurnedOnEvent = MutableLiveData<Event<Boolean>>()

    fun hideControls() {
        controlsVisible.value = false
    }

    fun onCountdownFinished() {
        hideControlsHintEvent.value = Event(true)
    }
}
