package conference

/** The state of the conference shown in the call screen (VoipConferenceBinding: hidden or not). */
data class ConferenceInfo(var isHidden: Boolean = false)
