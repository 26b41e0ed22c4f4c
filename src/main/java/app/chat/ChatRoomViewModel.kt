package app.chat

import app.adapters.AddressFormatter
import org.linphone.core.Address

/**
 * A member row of a group room (InputViewModel.contacts): the member's address and admin flag.
 */
class ChatRoomViewModel(private val address: Address, private val admin: Boolean) {
    fun address(): Address = address
    fun isAdmin(): Boolean = admin
    fun displayName(): String = AddressFormatter.formatName(address)
}
