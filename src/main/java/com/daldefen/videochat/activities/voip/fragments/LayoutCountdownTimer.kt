/*
 * Polls the call every second until video traffic appears, then starts the on-screen call timer
 * and the follow-up work once. Each tick stores the call duration on the application object. The
 * first tick that sees a conference and enough video bandwidth does the setup and cancels the
 * timer, so onFinish runs only if video never arrives in time.
 */
package com.daldefen.videochat.activities.voip.fragments

import audio.AudioRouteInfo
import app.resources.ResourceIds
import android.os.CountDownTimer
import org.linphone.core.Call
import org.linphone.core.StreamType

class LayoutCountdownTimer (
    private val fragment: ConferenceCallFragment,
    private val audioRouteInfo: AudioRouteInfo,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        fragment.controlsViewModel.onCountdownFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.mApp.setCallDuration(audioRouteInfo.call().duration)
        //视频流统计
        val call = audioRouteInfo.call().getStats(StreamType.Video)
        if (fragment.conferenceViewModel.getConference().value!=null && call != null) {
            // Outgoing calls measure what this side uploads, and incoming calls what it downloads.
            val videoBandwidth = if (audioRouteInfo.call().dir == Call.Dir.Outgoing) call.uploadBandwidth else call.downloadBandwidth
            // A bandwidth of exactly 100 still counts as no video, so polling continues.
            if (videoBandwidth > 100 ) {
                fragment.timer = fragment.binding.root.findViewById(ResourceIds.timer)
                fragment.timer.base = android.os.SystemClock.elapsedRealtime()
                fragment.timer.start()

                if (audioRouteInfo.call().dir == Call.Dir.Outgoing){
                    fragment.setConferenceVideoLog()
                } else { fragment.getConferenceVideoLog()}

                // Chat starts when the view model asks for it, or else when the participant list
                // has exactly one entry; a null list skips it.
                if (fragment.conferenceViewModel.shouldStartChat().value == true){
                    fragment.setConferenceChat()
                }else {
                    val participantL = fragment.conferenceViewModel.participants().value
                    if (participantL!=null && participantL.size == 1){
                        fragment.setConferenceChat()
                    }
                }
                fragment.mCheckTime = System.currentTimeMillis()
                fragment.timerCheck()
                cancel()
                if (fragment.conferenceViewModel.isVideoRequested().value == true) {
                    if(fragment.controlsViewModel.isVideoEnabled().value == false) {
                        fragment.controlsViewModel.toggleVideo()
                    }
                }
            }
        }
    }
}
