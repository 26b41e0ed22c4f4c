package app.item.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Multi-selection state shared by a list and its adapter; adapters read selectionMode. */
class SelectionViewModel : ViewModel() {
    val selectionMode = MutableLiveData(false)
}
