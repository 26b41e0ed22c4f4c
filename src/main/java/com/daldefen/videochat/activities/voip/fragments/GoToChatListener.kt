/*
 * Opens the fragment's chat on every invocation; the Boolean argument is not read.
 */
package com.daldefen.videochat.activities.voip.fragments

class GoToChatListener (private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {

    /**
     * 前往聊天
     */
    private fun handleGoToChat (it: Boolean) {
        fragment.goToChat()
    }


    override operator fun invoke(it: Boolean){ handleGoToChat(it)}
}
