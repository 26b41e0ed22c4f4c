/*
 * A plain class, not a ViewModel, holding one row's LiveData with no lifecycle of its own. Whoever
 * builds the row fills the fields, and the two click handlers only post events for the screen that
 * observes them.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/**
 * One list item: a cell (ItemCellBindingImpl: name, subtitle, label, action, hint, footer, detail,
 * online state) or a page item (PageItemBinding: title, subtitle, picture, status marks). Taps on
 * the icon or the title post their events.
 */
class ItemViewModel {
    val nameVisible = MutableLiveData<Boolean>()
    val nameText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val onlineData = MutableLiveData<Boolean>()
    /**
     * A plain field beside onlineData, so changing it notifies no one. Nothing here keeps the two
     * in step, so code that changes one must set the other.
     */
    var isOnline = false
    val labelText = MutableLiveData<String>()
    val actionText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val footerVisible = MutableLiveData<Boolean>()
    val hasExtra = MutableLiveData<Boolean>()
    val detailText = MutableLiveData<String>()
    val expanded = MutableLiveData<Boolean>()

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val iconDescription = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()
    val showStatus = MutableLiveData<Boolean>()
    val showTitle = MutableLiveData<Boolean>()
    val showOverlay = MutableLiveData<Boolean>()
    val showSubtitle = MutableLiveData<Boolean>()
    val showImage = MutableLiveData<Boolean>()
    val statusAlert = MutableLiveData<Boolean>()
    val statusActive = MutableLiveData<Boolean>()
    val statusPending = MutableLiveData<Boolean>()
    /**
     * A plain field, so changing it does not refresh a bound view.
     */
    var isCompact = false

    /**
     * Every tap stores a new Event(true); the payload never varies, and only its arrival signals
     * the tap.
     */
    val iconClickEvent = MutableLiveData<Event<Boolean>>()
    val titleClickEvent = MutableLiveData<Event<Boolean>>()

    fun onIconClick() {
        iconClickEvent.value = Event(true)
    }

    fun onTitleClick() {
        titleClickEvent.value = Event(true)
    }
}
