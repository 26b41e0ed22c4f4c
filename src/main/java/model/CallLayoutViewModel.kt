/*
 * Holds the conference layout picker's participants, the grid's participant limit and the chosen
 * layout mode.
 */
package model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import call.LayoutMode

/** The conference layout picker: the participants, how many a grid takes, the layout chosen. */
class CallLayoutViewModel : ViewModel() {
    val participants = MutableLiveData<List<Any>>()
    var participantLimit = 0
    val layoutMode = MutableLiveData<LayoutMode>()

    /**
     * Writes the mode with setValue, so it must be called on the main thread.
     */
    fun setLayoutMode(mode: LayoutMode, update: Boolean) {
        layoutMode.value = mode
    }
}
