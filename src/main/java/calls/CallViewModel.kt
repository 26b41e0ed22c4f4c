/*
 * Keeps the history page's state as LiveData the page follows. onCardClicked wraps true in an
 * Event and sets it on cardClickEvent, which has to happen on the main thread.
 */
package calls

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event

/**
 * The call history page (CallHistoryBinding): its entries (the empty text shows while there are
 * none) and whether the chat card shows; a tap on the card posts [cardClickEvent].
 */
class CallViewModel : ViewModel() {
    val primaryState = MutableLiveData<ArrayList<Any>>()
    val secondaryState = MutableLiveData<Boolean>()
    val cardClickEvent = MutableLiveData<Event<Boolean>>()

    fun onCardClicked() {
        cardClickEvent.value = Event(true)
    }
}
