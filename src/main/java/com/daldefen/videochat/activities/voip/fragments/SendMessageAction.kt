/*
 * String callback that hands each message text unchanged to the fragment's sendConferenceMessage.
 */
package com.daldefen.videochat.activities.voip.fragments


internal class SendMessageAction(private val fragment: ConferenceCallFragment) : Function1<String, Unit> {
    fun forwardMessage(value: String) {
        this.fragment.sendConferenceMessage(value)
    }

    public override fun invoke(value: String) {
        this.forwardMessage(value)
    }
}
