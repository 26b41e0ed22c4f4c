/*
 * Keeps the form state as LiveData: selected is derived from selectedOption, and confirming sets
 * leaveEvent to true.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The leave form (WithdrawalFragment, radio_form_layout): the chosen reason (0-5, -1 none), the
 * typed reason, and the confirm event; confirm is enabled once a reason is chosen.
 */
class RadioViewModel : ViewModel() {
    val selectedOption = MutableLiveData(-1)
    val inputText = MutableLiveData("")
    /**
     * Example: -1 gives false, and 0 or 3 give true. The mediator follows its source only while it
     * is observed.
     */
    val selected = MediatorLiveData<Boolean>().apply { addSource(selectedOption) { value = it >= 0 } }
    val leaveEvent = MutableLiveData<Boolean>()

    fun onConfirmClick() {
        leaveEvent.value = true
    }
}
