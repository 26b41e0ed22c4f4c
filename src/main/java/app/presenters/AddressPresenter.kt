/*
 * Turns an address row tap into a LiveData value, wrapping the tapped address, null included, in a
 * new Event each time.
 */
package app.presenters

import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import org.linphone.core.Address

/** The presenter of an address row (AddressItemBinding on CallAddressBinding): a tap posts the address. */
class AddressPresenter {
    val addressClickedEvent = MutableLiveData<Event<Address?>>()

    fun onAddressClicked(address: Address?) {
        addressClickedEvent.value = Event(address)
    }
}
