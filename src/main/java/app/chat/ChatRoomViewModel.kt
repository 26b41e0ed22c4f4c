/*
 * Holds a member's address and admin flag, fixed at construction, and builds a Participant from
 * the same address. It also holds the LiveData and plain fields a row binding reads. Taps post
 * Event(true) on itemClickEvent or actionClickEvent.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import app.adapters.AddressFormatter
import app.adapters.Event
import app.participants.Participant
import org.linphone.core.Address
import org.linphone.core.ChatRoom
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Friend

/**
 * A member row of a group room (InputViewModel.contacts): the member's address and admin flag.
 * As a room row (ChatRoomItemBinding) it also shows the peer's contact, name, presence, the room's
 * security level and an icon; taps on the row and on its avatar post their events.
 */
class ChatRoomViewModel(private val address: Address, private val admin: Boolean) {
    fun address(): Address = address
    fun isAdmin(): Boolean = admin
    /**
     * Formats the address again on each call; nothing here fills the displayName LiveData of the
     * same name.
     */
    fun displayName(): String = AddressFormatter.formatName(address)

    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val presence = MutableLiveData<ConsolidatedPresence>()
    val securityLevel = MutableLiveData<ChatRoom.SecurityLevel>()
    val actionsVisible = MutableLiveData<Boolean>()
    val actionsEnabled = MutableLiveData<Boolean>()
    /**
     * Plain vars: a binding sees their values when it binds, and later writes are not pushed to
     * the view.
     */
    var iconResource = 0
    var iconTint = 0
    var subtitle: String? = null

    val itemClickEvent = MutableLiveData<Event<Boolean>>()
    val actionClickEvent = MutableLiveData<Event<Boolean>>()

    fun onItemClick() {
        itemClickEvent.value = Event(true)
    }

    fun onActionClick() {
        actionClickEvent.value = Event(true)
    }

    /** The member as the participant list hands it on, and whether its row is highlighted. */
    val participant = Participant(address)
    val highlightedState = MutableLiveData<Boolean>()
}
