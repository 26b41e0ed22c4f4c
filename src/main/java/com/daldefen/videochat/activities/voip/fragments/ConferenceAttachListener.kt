/*
 * Acts as a function over Call that takes the call's conference, if it has one, and hands it to
 * the fragment's conference view model.
 */
package com.daldefen.videochat.activities.voip.fragments

import org.linphone.core.Call
import org.linphone.core.tools.Log

class ConferenceAttachListener (private val fragment: ConferenceCallFragment) : Function1<Call, Unit> {

    /**
     * 从当前通话中获取Conference
     */
    private fun attachConferenceFromCall (call: Call) {
        call.conference?.apply {
            // Setup runs only while the view model holds no conference, so invoking again does not
            // re-run init and configure; a call without a conference is skipped by the safe call
            // above.
            if (fragment.conferenceViewModel.getConference().value == null) {
                Log.i("[Conference Call] Found conference attached to call and no conference in dedicated view model, init & configure it")
                fragment.conferenceViewModel.initConference(this)
                fragment.conferenceViewModel.configureConference(this)
            }
        }
    }


    override operator fun invoke(call: Call){ attachConferenceFromCall(call)}

}
