package app.item.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A counter card (CardBinding on InfoRowBinding2): its icon state, count, badge and label. */
class CardViewModel : ViewModel() {
    val iconState = MutableLiveData<Int>()
    val countValue = MutableLiveData<Int>()
    val badgeCount = MutableLiveData<Int>()
    val labelRes = MutableLiveData<Int>()
}
