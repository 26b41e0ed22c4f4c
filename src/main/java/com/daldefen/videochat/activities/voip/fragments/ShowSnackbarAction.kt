/*
 * Boolean callback that shows a fixed conference snackbar message on the fragment's coordinator
 * layout, anchored above the controls; the value is ignored.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.google.android.material.snackbar.Snackbar
import app.resources.ResourceIds2

internal class ShowSnackbarAction(private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {
    fun showSnackbar(value: Boolean) {
        // The duration 0 equals Snackbar.LENGTH_LONG.
        Snackbar.make(
            this.fragment.binding.coordinator,
            ResourceIds2.conference_snackbar_message,
            0
        ).setAnchorView(this.fragment.binding.controlsLayout.snackbarAnchor).show()
    }

    public override fun invoke(value: Boolean) {
        this.showSnackbar(value)
    }
}
