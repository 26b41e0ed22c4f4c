/*
 * For any Boolean it is invoked with, asks the fragment to switch to its active-speaker layout for
 * two participants; the value is unused.
 */
package com.daldefen.videochat.activities.voip.fragments

class TwoParticipantLayoutListener (private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {

    /**
     * 将布局切换到活动发言人
     */
    private fun handleTwoParticipantLayout (it: Boolean) {
        fragment.switchToActiveSpeakerLayoutForTwoParticipants()
    }


    override operator fun invoke(it: Boolean){ handleTwoParticipantLayout(it)}


}
