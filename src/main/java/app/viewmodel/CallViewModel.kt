/*
 * Keeps the form's state as LiveData that its views follow. The exception is the three item lists:
 * they are plain properties that start empty and are read only when the binding runs, so they have
 * to be assigned before the form binds. The two event methods wrap their value in an Event and set
 * it with setValue, which has to run on the main thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import app.model.FirstSpinnerItem
import app.model.SecondSpinnerItem

/**
 * The form of FormBindingImpl: its title and action texts, two text fields, three spinners (their
 * items and selections), two check boxes and two switches (the second may be locked), whether the
 * detail part shows and whether back is enabled. A tap on either icon posts [iconClickEvent] (true
 * for the second icon), a tap on clear posts [clearEvent].
 */
class CallViewModel {
    val titleText = MutableLiveData<String>()
    val actionText = MutableLiveData<String>()
    val firstText = MutableLiveData<String>()
    val secondText = MutableLiveData<String>()
    var firstItems: List<FirstSpinnerItem> = emptyList()
    var secondItems: List<SecondSpinnerItem> = emptyList()
    var thirdItems: List<String> = emptyList()
    val firstSelection = MutableLiveData<FirstSpinnerItem>()
    val secondSelection = MutableLiveData<SecondSpinnerItem>()
    val thirdSelection = MutableLiveData<String>()
    val firstChecked = MutableLiveData<Boolean>()
    val secondChecked = MutableLiveData<Boolean>()
    val mainSwitchChecked = MutableLiveData<Boolean>()
    val secondSwitchChecked = MutableLiveData<Boolean>()
    val secondSwitchLocked = MutableLiveData<Boolean>()
    val detailVisible = MutableLiveData<Boolean>()
    val backEnabled = MutableLiveData<Boolean>()

    val iconClickEvent = MutableLiveData<Event<Boolean>>()
    val clearEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Example: the first icon calls this with false and posts Event(false), and the second icon
     * posts Event(true).
     */
    fun onIconClicked(second: Boolean) {
        iconClickEvent.value = Event(second)
    }

    fun onClearClicked() {
        clearEvent.value = Event(true)
    }
}
