/*
 * Holds a contact card's data as LiveData and turns each tap into a one-off event for the screen
 * to observe. subtitle is a plain property, so changing it notifies nothing.
 */
package contact

import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import org.linphone.core.Friend

/**
 * The contact model that ProfileCardBindingBase's cards bind (ContactItemBinding8): contact, name,
 * subtitle, presence and whether it is verified; taps on the info, stats and verified parts post
 * their events.
 */
class ContactViewModel {
    var subtitle: String? = null
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val presenceLevel = MutableLiveData<Boolean>()
    val isVerified = MutableLiveData<Boolean>()

    val infoClickEvent = MutableLiveData<Event<Boolean>>()
    val statsClickEvent = MutableLiveData<Event<Boolean>>()
    val verifiedClickEvent = MutableLiveData<Event<Boolean>>()

    fun onInfoClick() {
        // Each tap posts a fresh Event whose value is always true, so two taps give two events.
        infoClickEvent.value = Event(true)
    }

    fun onStatsClick() {
        statsClickEvent.value = Event(true)
    }

    fun onVerifiedClick() {
        verifiedClickEvent.value = Event(true)
    }
}
