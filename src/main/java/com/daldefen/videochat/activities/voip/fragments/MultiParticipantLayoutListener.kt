/*
 * For any Boolean it is invoked with, asks the fragment to switch to its active-speaker layout for
 * more than two participants; the value is unused.
 */
package com.daldefen.videochat.activities.voip.fragments

class MultiParticipantLayoutListener (private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {

    /**
     * 多于两名参与者时将布局切换到活动发言人
     */
    private fun handleMultiParticipantLayout (it: Boolean) {
        fragment.switchToActiveSpeakerLayoutForMoreThanTwoParticipants()
    }


    override operator fun invoke(it: Boolean){ handleMultiParticipantLayout(it)}


}
