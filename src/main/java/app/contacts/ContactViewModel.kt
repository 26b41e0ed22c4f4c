/*
 * Contact row model: a plain title read at bind time, and LiveData for the friend, name, status
 * and call acceptance. onImageEndClick posts a new Event(true) for each tap.
 */
package app.contacts

import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import org.linphone.core.Friend

/**
 * The contact model that MarqueeRowBinding's rows bind (ContactItemBinding5): title, contact,
 * name, status and whether the call was accepted; a tap on the end image posts [imageEndClickEvent].
 */
class ContactViewModel {
    var title: String? = null
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val status = MutableLiveData<Boolean>()
    val callAccepted = MutableLiveData<Boolean>()

    val imageEndClickEvent = MutableLiveData<Event<Boolean>>()

    fun onImageEndClick() {
        imageEndClickEvent.value = Event(true)
    }
}
