/*
 * Holds only the dialog's title, as LiveData with no value until it is set.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The picker dialog's state (PickerFragment, shown by HeaderBinding2): its title. */
class ListViewModel : ViewModel() {
    val title = MutableLiveData<String>()
}
