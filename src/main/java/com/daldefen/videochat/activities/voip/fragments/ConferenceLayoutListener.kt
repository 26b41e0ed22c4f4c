/*
 * Forwards each layout integer it is invoked with, unchanged, to changeLayout on the fragment's
 * conference view model.
 */
package com.daldefen.videochat.activities.voip.fragments

class ConferenceLayoutListener (private val fragment: ConferenceCallFragment) : Function1<Int, Unit> {

    /**
     * 切换会议布局
     */
    private fun setConferenceLayout (it: Int) {
        fragment.conferenceViewModel.changeLayout(it)
    }


    override operator fun invoke(it: Int){ setConferenceLayout(it)}

}
