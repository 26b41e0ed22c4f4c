package app.call

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event

/**
 * The search bar's presenter (ContentPanelBinding on SearchBinding): the search text, the action
 * items and the result list, a flag that picks which empty label shows; a tap on add posts
 * [addClickEvent].
 */
class CallViewModel : ViewModel() {
    val flag = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val items = MutableLiveData<ArrayList<Any>>()
    val list = MutableLiveData<ArrayList<Any>>()
    val addClickEvent = MutableLiveData<Event<Boolean>>()

    fun onAddClick() {
        addClickEvent.value = Event(true)
    }
}
