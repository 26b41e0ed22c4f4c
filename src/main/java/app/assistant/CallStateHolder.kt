/*
 * Pairs a visibility flag fixed at construction with an observable user that views can follow as
 * it changes.
 */
package app.assistant

import androidx.lifecycle.MutableLiveData
import app.data.UserInfo

/** The call bar's state (CallControlsBinding3 on SlidingPaneBinding2): the user it shows and whether it shows. */
class CallStateHolder(val isCallBarVisible: Boolean) {
    val userInfo = MutableLiveData<UserInfo>()
}
