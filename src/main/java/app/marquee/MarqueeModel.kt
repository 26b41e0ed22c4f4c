package app.marquee

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/** A marquee card (MarqueeItemBinding): its icon, the icon's tint and its title; a tap posts [itemClickEvent]. */
class MarqueeModel(val iconResId: Int, val tintColor: Int, val title: String?) {
    val itemClickEvent = MutableLiveData<Event<Boolean>>()

    fun onItemClick() {
        itemClickEvent.value = Event(true)
    }
}
