/*
 * Two LiveData with no initial value and no logic: observers see nothing until the room list's
 * loader sets them.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.ChatRoom2

/** The conference room list (ConferenceFragment): the rooms shown and how many the user owns. */
class ConferenceViewModel : ViewModel() {
    val conferences = MutableLiveData<ArrayList<ChatRoom2>>()
    val myCount = MutableLiveData<Int>()
}
