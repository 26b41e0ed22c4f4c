/*
 * Keeps the story page's state as LiveData. The constructor takes the shown user first and the
 * reader second. The two setters only store a tab or a follow-list request for the fragment to act
 * on.
 */
package viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.data.UserInfo

/**
 * A user's story page (StoryFragment, bound by PlayerControlsBinding): the shown user, the
 * reader, the selected tab and the paging of the user's posts.
 */
class PlayerController(userInfo: UserInfo, val user: UserInfo) : ViewModel() {
    // MediatorLiveData, as PlayerControlsBinding reads the shown user and the tab
    val selectedUser = MediatorLiveData(userInfo)

    /** The selected tab (0, 1, 2); a change reloads the posts. */
    val page = MediatorLiveData(0)

    /** The paging offset: the number of posts loaded. */
    val postCount = MutableLiveData(0)

    /** True once a page came back empty: no more pages are asked for. */
    val emptyState = MutableLiveData(false)
    val loading = MutableLiveData(false)

    /** The follow list to open: 3 following, 4 followers. */
    val followListRequest = MutableLiveData<Event<Int>>()

    /**
     * Any followType is wrapped as it comes, with no check for 3 or 4.
     */
    fun setPlayState(followType: Int) {
        followListRequest.value = Event(followType)
    }

    /**
     * Writes the tab with no range check; the reload happens only in observers of page.
     */
    fun setPlayMode(tab: Int) {
        page.value = tab
    }
}
