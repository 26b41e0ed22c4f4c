/*
 * Boolean callback that asks ActivityNavigator to refresh the conference call fragment; the
 * Boolean passed in is ignored.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.daldefen.videochat.activities.ActivityNavigator

internal class RefreshAction(private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {
    fun runRefresh(value: Boolean) {
        ActivityNavigator.refresh(this.fragment)
    }

    public override fun invoke(value: Boolean) {
        this.runRefresh(value)
    }
}
