/*
 * Holds the report dialog's state. dialogState selects between blocking and reporting, and
 * reportTargetId is the reason picked from items. footerEnabled follows reportTargetId, and each
 * tap on the send button posts one Event through events. The values are written with setValue, so
 * they must change on the main thread.
 */
package settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.adapters.Event
import com.daldefen.videochat.R

/**
 * The report dialog's state (ReportDialogFragment, bound by AccountFormBinding): the choice
 * between blocking and reporting, the reason picked from [items], the text typed with it and
 * whether to block the user too. The binding observes them as MediatorLiveData.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    /** -1 while the user chooses; 0 blocks the user; 1 shows the reasons. */
    val dialogState = MediatorLiveData<Int>().apply { value = -1 }
    /**
     * Starts empty, so the text field is never null.
     */
    val reportText = MediatorLiveData<String>().apply { value = "" }
    /**
     * Starts false, so the report does not block the user unless they opt in.
     */
    val isBlocked = MediatorLiveData<Boolean>().apply { value = false }
    /** The index of the reason picked in [items]; the server's report category. */
    val reportTargetId = MutableLiveData<Int>()
    /** The report can be sent once a reason is picked. */
    val footerEnabled: LiveData<Boolean> = reportTargetId.map { true }
    /** One event per tap on the send button. */
    val events = MutableLiveData<Event<Boolean>>()
    /**
     * Read once, so the reasons follow the locale at creation.
     */
    val items: List<String> = application.resources.getStringArray(R.array.report_reasons).toList()

    fun selectOption(option: Int) {
        // The option is stored as given: 0 or 1, or -1 to return to choosing.
        dialogState.value = option
    }

    fun onFooterClick() {
        events.value = Event(true)
    }
}
