package app.item.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A home card (HomeCardBinding: ItemDetailBinding, ViewActionBinding): its state (0 or not), its
 * badge count and the title's vertical offset.
 */
class CardModel : ViewModel() {
    val stateFlag = MutableLiveData<Int>()
    val badgeCount = MutableLiveData<Int>()
    val translationValue = MutableLiveData<Float>()
    val alpha = MutableLiveData<Float>()
}
