/*
 * Waits three seconds, does nothing on the one-second ticks, then hides the conference controls
 * through controlsViewModel.
 */
package com.daldefen.videochat.activities.voip.fragments

import android.os.CountDownTimer

class LeftUserTimer(private val fragment: ConferenceCallFragment) : CountDownTimer(3000L, 1000L) {
    public override fun onTick(millisUntilFinished: Long) {
    }

    public override fun onFinish() {
        this.fragment.controlsViewModel.hideControls()
    }
}
