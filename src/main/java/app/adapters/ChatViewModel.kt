/*
 * Holds a settings page's state as LiveData that a layout binds to, plus one constructor flag. The
 * search action turns the current query into a one-shot Event, so observers act on it once even if
 * they subscribe again.
 */
package app.adapters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A call-settings page with a search field (SettingsPageBinding2 on BaseBinding): the query, the
 * option items and the results, the switch, the content, edit, alternate (speaker) mode, loading
 * and refreshing flags; the search action posts [queryEvent].
 */
class ChatViewModel(val isContentBlocked: Boolean) : ViewModel() {
    val query = MutableLiveData<String>()
    val items = MutableLiveData<ArrayList<Any>>()
    val results = MutableLiveData<ArrayList<Any>>()
    val switchChecked = MutableLiveData<Boolean>()
    val contentVisible = MutableLiveData<Boolean>()
    val editMode = MutableLiveData<Boolean>()
    val alternateMode = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val queryEvent = MutableLiveData<Event<String?>>()

    fun onQueryAction() {
        // Wraps the query's current value, which is null until something has been set. Consumers
        // read it through Event.handle.
        queryEvent.value = Event(query.value)
    }

    /** The speaker button selects the alternate mode (true), the mic button the normal one. */
    fun onModeSelected(alternate: Boolean) {
        alternateMode.value = alternate
    }
}
