package audio

import org.linphone.core.Call

/** The call whose audio and video route the call screen follows (LayoutCountdownTimer reads it). */
class AudioRouteInfo(private val call: Call) {
    fun call(): Call = call
}
