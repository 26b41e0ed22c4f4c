/*
 * Holds the filter's state. onFilterChanged posts the current allSelected value and reads null as
 * false, so an unset value posts Event(false).
 */
package app.filter

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/**
 * The filter chips (ChipFilterBinding): the "all" chip's state (the other chip is its inverse) and
 * the items the filter applies to; a change of either chip posts [filterChangedEvent] with the
 * "all" state.
 */
class ChipFilterViewModel {
    val allSelected = MutableLiveData<Boolean>()
    val items = MutableLiveData<ArrayList<Any>>()

    val filterChangedEvent = MutableLiveData<Event<Boolean>>()

    fun onFilterChanged() {
        filterChangedEvent.value = Event(allSelected.value == true)
    }
}
