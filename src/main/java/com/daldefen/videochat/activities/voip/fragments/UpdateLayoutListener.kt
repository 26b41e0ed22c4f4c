/*
 * Calls ActivityNavigator.updateLayout with the fragment each time it is invoked; the Boolean
 * argument is never read.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.daldefen.videochat.activities.ActivityNavigator

class UpdateLayoutListener (private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit>{

    /**
     * 前往打开布局更新
     */
    private fun handleUpdateLayout (it: Boolean) {
        ActivityNavigator.updateLayout(fragment)
    }


    override operator fun invoke(it: Boolean){ handleUpdateLayout(it)}

}
