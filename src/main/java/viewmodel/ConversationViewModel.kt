/*
 * Keeps the grid's filter and paging state as LiveData with their starting values. The fragment
 * reads and updates them; nothing here changes them.
 */
package viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.adapters.AppUtils
import com.daldefen.videochat.R

/** The video user grid (VideoFragment, bound by ProfileListBinding): its filter and paging. */
class ConversationViewModel : ViewModel() {
    /** The filter choices of the popup; the server gets the chosen position minus one (sex 0 female, 1 male). */
    val menuItems = MediatorLiveData<List<String>>(
        listOf(AppUtils.getString(R.string.all), AppUtils.getString(R.string.strFemale), AppUtils.getString(R.string.strMale))
    )
    /**
     * An index into menuItems that starts at the first choice; by the rule above, 0 goes to the
     * server as -1 and 2 goes as 1.
     */
    val selectedFilter = MediatorLiveData(0)

    /** The paging offset: the number of users loaded. */
    val loadedCount = MediatorLiveData(0)

    /** True once a page came back empty: no more pages are asked for. */
    val hasMoreData = MediatorLiveData(false)
    val hasPopularUsers = MediatorLiveData(false)
}
