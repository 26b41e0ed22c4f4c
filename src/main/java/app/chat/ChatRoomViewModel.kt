package app.chat

import androidx.lifecycle.MutableLiveData
import app.adapters.AddressFormatter
import app.participants.Participant
import org.linphone.core.Address

/**
 * A member row of a group room (InputViewModel.contacts): the member's address and admin flag.
 */
class ChatRoomViewModel(private val address: Address, private val admin: Boolean) {
    fun address(): Address = address
    fun isAdmin(): Boolean = admin
    fun displayName(): String = AddressFormatter.formatName(address)

    /** The member as the participant list hands it on, and whether its row is highlighted. */
    val participant = Participant(address)
    val highlightedState = MutableLiveData<Boolean>()
}
