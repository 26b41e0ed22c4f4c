/*
 * A counter row: count and isActive are plain fields read at bind time, and each tap posts a new
 * Event(true) on clickEvent.
 */
package app.item

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/** A counter with its avatar (CounterItemBinding): the count shows while the item is active; a tap posts [clickEvent]. */
class CounterItem {
    var count = 0
    var isActive = false

    val clickEvent = MutableLiveData<Event<Boolean>>()

    fun onItemClick() {
        clickEvent.value = Event(true)
    }
}
