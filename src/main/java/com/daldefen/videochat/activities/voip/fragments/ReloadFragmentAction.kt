/*
 * Boolean callback that logs a line and then reloads the conference call fragment through
 * ActivityNavigator. The log text ties it to turning video on in the audio-only layout, and the
 * Boolean value is not read.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.daldefen.videochat.activities.ActivityNavigator
import org.linphone.core.tools.Log

internal class ReloadFragmentAction(private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {
    fun onVideoToggled(value: Boolean) {
        Log.i("[Conference Call] Reloading fragment after toggling video ON while in AUDIO_ONLY layout")
        ActivityNavigator.reloadFragment(this.fragment)
    }

    public override fun invoke(value: Boolean) {
        this.onVideoToggled(value)
    }
}
