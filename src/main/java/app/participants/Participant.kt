package app.participants

import org.linphone.core.Address

/** A group room's member as the participant list hands it on: the member's user address. */
class Participant(val user: Address)
