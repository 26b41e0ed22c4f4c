/*
 * Shared selection state: a mode flag that starts false, two icon-group flags with no value, and a
 * list of selected positions that toggleSelection flips one at a time.
 */
package app.item.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Multi-selection state shared by a list and its adapter; adapters read selectionMode. */
class SelectionViewModel : ViewModel() {
    val selectionMode = MutableLiveData(false)

    // the action bar's two icon groups (ActionBarBinding): each shows while its value is true
    val showLive = MutableLiveData<Boolean>()
    val hideLive = MutableLiveData<Boolean>()

    // the selected rows (adapter positions) of the notification inbox
    val selectedItems = MutableLiveData(ArrayList<Int>())

    fun toggleSelection(position: Int) {
        val list = selectedItems.value ?: ArrayList()
        // remove(position) removes the element equal to position, not an index. For example,
        // toggling 4 in [1, 4] gives [1], and toggling 2 then gives [1, 2].
        if (!list.remove(position)) list.add(position)
        // Reassigns the same list so observers are told of the change; a null value is replaced by
        // a new list first.
        selectedItems.value = list
    }
}
