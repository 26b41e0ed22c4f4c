/*
 * Boolean callback that shows the layout-switch snackbar above the controls and then asks the
 * fragment to switch to the active-speaker layout.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.google.android.material.snackbar.Snackbar
import app.resources.ResourceIds2

internal class SnackbarSwitchLayoutAction(private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {
    fun showSnackbarAndSwitchLayout(value: Boolean) {
        Snackbar.make(
            this.fragment.binding.coordinator,
            ResourceIds2.conference_layout_switch_message,
            0
        ).setAnchorView(this.fragment.binding.controlsLayout.snackbarAnchor).show()
        // Snackbar.show() returns at once, so the switch runs right away rather than after the
        // message disappears.
        this.fragment.switchToActiveSpeakerLayoutWhenAlone()
    }

    public override fun invoke(value: Boolean) {
        this.showSnackbarAndSwitchLayout(value)
    }
}
