/*
 * Boolean callback that shows the hide-controls snackbar above the controls and then starts a
 * ControlsHideTimer.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.google.android.material.snackbar.Snackbar
import app.resources.ResourceIds2

internal class SnackbarStartTimerAction(private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {
    fun showSnackbarAndStartTimer(value: Boolean) {
        Snackbar.make(
            this.fragment.binding.coordinator,
            ResourceIds2.conference_hide_controls_message,
            0
        ).setAnchorView(this.fragment.binding.controlsLayout.snackbarAnchor).show()
        // A new timer starts on every call, so repeated calls leave several timers running, and
        // the controls hide two seconds after each call.
        val timer = ControlsHideTimer(fragment)
        timer.start()
    }

    public override fun invoke(value: Boolean) {
        this.showSnackbarAndStartTimer(value)
    }
}
