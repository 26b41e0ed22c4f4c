/*
 * Holds a list setting's options and selected position, plus the presenter the spinner row reports
 * to.
 */
package presenter

import androidx.lifecycle.MutableLiveData
import app.presenter.CallPresenter

/** A list setting (SettingsListBinding2): its options, the selected one and the presenter the spinner row reports to. */
class SettingsPresenter(val chatSender: CallPresenter? = null) {
    val options = MutableLiveData<ArrayList<String>>()
    val selectedPosition = MutableLiveData<Int>()
}
