/*
 * Holds observable state for two separate bindings and posts an event when add is tapped. The
 * presenter and validator fields are plain properties, so changing them after binding does not
 * update the views.
 */
package app.call

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.presenter.CallPresenter
import app.settings.InputValidator

/**
 * The search bar's presenter (ContentPanelBinding on SearchBinding): the search text, the action
 * items and the result list, a flag that picks which empty label shows; a tap on add posts
 * [addClickEvent]. As a settings widget's presenter (SettingsWidgetBinding3): its three switch rows'
 * presenters and checked states, and the number row's value and validator.
 */
class CallViewModel : ViewModel() {
    val flag = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val items = MutableLiveData<ArrayList<Any>>()
    val list = MutableLiveData<ArrayList<Any>>()
    val addClickEvent = MutableLiveData<Event<Boolean>>()
    var switchOneViewModel: CallPresenter? = null
    var switchTwoViewModel: CallPresenter? = null
    var switchThreeViewModel: CallPresenter? = null
    val switchOneChecked = MutableLiveData<Boolean>()
    val switchTwoChecked = MutableLiveData<Boolean>()
    val switchThreeChecked = MutableLiveData<Boolean>()
    var inputValidator: InputValidator? = null
    val inputValue = MutableLiveData<Int>()

    fun onAddClick() {
        // Every tap sets a new Event, so each tap reaches active observers; setting value requires
        // the main thread.
        addClickEvent.value = Event(true)
    }
}
