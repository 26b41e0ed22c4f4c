package items

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event

/**
 * An item with six optional areas (CallProgressBinding on ControlsBaseBinding): which areas show
 * and the progress in percent the center area's indicator shows; as a card (CardItemBinding4 on
 * BaseBindingWithHandlers): its title, its image's address and whether the image is rounded; a
 * tap on the card posts [itemClickEvent].
 */
class ItemViewModel(val isRoundedImage: Boolean = false) : ViewModel() {
    val isRightViewVisible = MutableLiveData<Boolean>()
    val isLeftViewVisible = MutableLiveData<Boolean>()
    val isTopViewVisible = MutableLiveData<Boolean>()
    val isBottomViewVisible = MutableLiveData<Boolean>()
    val isExtraViewVisible = MutableLiveData<Boolean>()
    val isCenterViewVisible = MutableLiveData<Boolean>()
    val isCenterViewSecondaryVisible = MutableLiveData<Boolean>()
    val isCenterViewTertiaryVisible = MutableLiveData<Boolean>()
    val isProgressVisible = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val image = MutableLiveData<String>()
    val itemClickEvent = MutableLiveData<Event<Boolean>>()

    fun onItemClick() {
        itemClickEvent.value = Event(true)
    }
}
