package app.model

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/**
 * A chat row (ChatItemBinding2): its title, icons and their descriptions as resource ids and
 * whether the icon shows; a tap on the icon posts [iconClickEvent].
 */
class PageViewModel {
    val title = MutableLiveData<Int>()
    val iconImage = MutableLiveData<Int>()
    val iconDescription = MutableLiveData<Int>()
    val countIcon = MutableLiveData<Int>()
    val countDescription = MutableLiveData<Int>()
    val subtitleIcon = MutableLiveData<Int>()
    val isIconVisible = MutableLiveData<Boolean>()

    val iconClickEvent = MutableLiveData<Event<Boolean>>()

    fun onIconClicked() {
        iconClickEvent.value = Event(true)
    }
}
