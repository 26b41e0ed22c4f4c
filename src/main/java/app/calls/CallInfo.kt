/*
 * Holds the switch presenters and states of one settings section. The presenter fields are plain
 * properties, while the checked, enabled and visible flags are LiveData that a view can follow.
 */
package app.calls

import androidx.lifecycle.MutableLiveData
import app.presenter.CallPresenter

/**
 * The call a ContactCardBinding2 holds (SettingsWidgetBinding): the six switch rows' presenters
 * and checked states, the header row's presenter, whether the switches show and are enabled (the
 * first one on its own) and the basic rows' items.
 */
class CallInfo {
    /**
     * The header presenter is kept apart from the six numbered switch presenters and has no
     * checked state.
     */
    var headerModel: CallPresenter? = null
    var firstSwitchModel: CallPresenter? = null
    var secondSwitchModel: CallPresenter? = null
    var thirdSwitchModel: CallPresenter? = null
    var fourthSwitchModel: CallPresenter? = null
    var fifthSwitchModel: CallPresenter? = null
    var sixthSwitchModel: CallPresenter? = null
    val firstChecked = MutableLiveData<Boolean>()
    val secondChecked = MutableLiveData<Boolean>()
    val thirdChecked = MutableLiveData<Boolean>()
    val fourthChecked = MutableLiveData<Boolean>()
    val fifthChecked = MutableLiveData<Boolean>()
    val sixthChecked = MutableLiveData<Boolean>()
    val firstSwitchEnabled = MutableLiveData<Boolean>()
    val switchesEnabled = MutableLiveData<Boolean>()
    val switchesVisible = MutableLiveData<Boolean>()
    val basicItems = MutableLiveData<ArrayList<Any>>()
}
