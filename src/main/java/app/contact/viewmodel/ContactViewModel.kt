/*
 * Holds one contact row's LiveData and turns taps into events: useSingleAddress posts the first
 * entry of addresses, and chooseAddress posts the whole list so that one can be chosen.
 */
package app.contact.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Friend

/**
 * A contact row (InfoRowBinding, ItemLayoutBinding): its friend, the name shown and a subject line.
 * As an address row (ContactItemBinding2) also its addresses, presence, icon size, subtitle and
 * whether it is expanded; a tap uses the one address (posts [useAddressEvent]) or, with several,
 * asks for one (posts [chooseAddressEvent]).
 */
class ContactViewModel : ViewModel() {
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val subject = MutableLiveData<String>()
    val addresses = MutableLiveData<ArrayList<String>>()
    val expanded = MutableLiveData<Boolean>()
    val presence = MutableLiveData<ConsolidatedPresence>()
    var iconWidth = 0
    var iconHeight = 0
    var subtitle: String? = null

    val useAddressEvent = MutableLiveData<Event<String>>()
    val chooseAddressEvent = MutableLiveData<Event<List<String>>>()

    fun useSingleAddress() {
        // Posts nothing when addresses is null or empty; with [x, y] it posts x only.
        addresses.value?.firstOrNull()?.let { useAddressEvent.value = Event(it) }
    }

    fun chooseAddress() {
        // Does not check the size: a list of one entry or none is posted as well, as the same
        // ArrayList object.
        addresses.value?.let { chooseAddressEvent.value = Event(it) }
    }
}
