/*
 * Counts down two seconds, ignores the one-second ticks, then hides the conference controls
 * through the fragment's controlsViewModel.
 */
package com.daldefen.videochat.activities.voip.fragments

import android.os.CountDownTimer

class ControlsHideTimer(private val fragment: ConferenceCallFragment) : CountDownTimer(2000L, 1000L) {
    public override fun onTick(millisUntilFinished: Long) {
    }

    public override fun onFinish() {
        this.fragment.controlsViewModel.hideControls()
    }
}
