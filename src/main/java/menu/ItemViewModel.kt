/*
 * Holds one menu row's title, selection, visibility and enabled state as LiveData. Each tap on the
 * row posts a fresh Event through clickEvent for the owning screen to observe.
 */
package menu

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/**
 * One menu row (ListItemMenuBinding): its title, whether it is selected, whether its icon, badge
 * and subtitle show and whether it is enabled; a tap posts [clickEvent].
 */
class ItemViewModel {
    val title = MutableLiveData<String>()
    val selected = MutableLiveData<Boolean>()
    val iconVisible = MutableLiveData<Boolean>()
    val badgeVisible = MutableLiveData<Boolean>()
    val subtitleVisible = MutableLiveData<Boolean>()
    val enabled = MutableLiveData<Boolean>()

    val clickEvent = MutableLiveData<Event<Boolean>>()

    fun onItemClick() {
        clickEvent.value = Event(true)
    }
}
