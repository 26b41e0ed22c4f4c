package items

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A row with six optional areas (CallProgressBinding on ControlsBaseBinding): which areas show and
 * the progress in percent the center area's indicator shows.
 */
class ItemViewModel : ViewModel() {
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
}
