/*
 * Calls ActivityNavigator.openOptions with the fragment on every invocation and ignores the
 * Boolean value.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.daldefen.videochat.activities.ActivityNavigator

class OpenOptionsListener (private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {

    //打开选项
    private fun handleOpenOptions (it: Boolean) {
        ActivityNavigator.openOptions(fragment)
    }


    override operator fun invoke(it: Boolean){ handleOpenOptions(it)}
}
