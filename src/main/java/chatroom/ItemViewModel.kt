/*
 * Holds one picture's address and selection flag for an image list. onItemClick sets a new
 * Event(true) on clickEvent through value, so it must run on the main thread.
 */
package chatroom

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/** One picture of an image list (ImageItemBinding): its address and whether it is selected; a tap posts [clickEvent]. */
class ItemViewModel {
    val iconUrl = MutableLiveData<String>()
    var isSelected = false

    val clickEvent = MutableLiveData<Event<Boolean>>()

    fun onItemClick() {
        clickEvent.value = Event(true)
    }
}
