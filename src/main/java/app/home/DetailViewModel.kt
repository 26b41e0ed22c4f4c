/*
 * Home screen flags and pop-up state as LiveData, plus onActionClicked, which posts the tapped
 * list's follow type as an Event. Only countsVisible is derived: it follows userCount and reads
 * null as 0, so 1 user gives false and 3 give true. As a MediatorLiveData it tracks its source
 * only while observed. The other mediators have no source here and change only when set or given
 * sources by callers.
 */
package app.home

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.data.UserInfo

/**
 * The home screen's list model: whether each of the seven lists has users (the follow and like
 * lists by an "empty" flag), and the "see all" clicks as the follow type of the list to open.
 */
class DetailViewModel : ViewModel() {
    val newHasData = MediatorLiveData<Boolean>()
    val popularHasData = MediatorLiveData<Boolean>()
    val followingEmpty = MediatorLiveData<Boolean>()
    val followerHasData = MediatorLiveData<Boolean>()
    val likeEmpty = MediatorLiveData<Boolean>()
    val likeMeHasData = MediatorLiveData<Boolean>()
    val blockHasData = MediatorLiveData<Boolean>()

    val openFollowEvent = MutableLiveData<Event<Int>>()

    /**
     * Posts whatever follow type the caller passes; no range is checked.
     */
    fun onActionClicked(followType: Int) {
        openFollowEvent.value = Event(followType)
    }

    // --- the user pop-up (PopupUsersFragment): how many users it steps through, the one
    // shown and its one-based position (MediatorLiveData, as ContentPagerBinding reads them) ---
    val userCount = MediatorLiveData<Int>()
    val selectedUser = MediatorLiveData<UserInfo>()
    val currentPosition = MediatorLiveData<Int>()
    /**
     * Whether the pop-up's pager (ContentPagerBinding) shows the position and count: while it
     * steps through more than one user.
     */
    val countsVisible = MediatorLiveData<Boolean>().apply { addSource(userCount) { value = (it ?: 0) > 1 } }
}
