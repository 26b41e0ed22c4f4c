/*
 * Holds the profile picker's observable state: whether it serves a story and whether its rows are
 * collapsed.
 */
package picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The profile picker's state (MultiProfilePickerFragment with PickerItemBinding): whether it is
 * shown for a story, and whether its rows are collapsed.
 */
class PickerViewModel : ViewModel() {
    val storyView = MutableLiveData<Boolean>()
    val collapsed = MutableLiveData<Boolean>()
}
