package app.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A six-entry menu (MenuGridBinding on ListenerTextBinding): the selected entry, 1 to 6. */
class ItemViewModel : ViewModel() {
    val selection = MutableLiveData<Int>()

    fun handleClick(entry: Int) {
        selection.value = entry
    }
}
