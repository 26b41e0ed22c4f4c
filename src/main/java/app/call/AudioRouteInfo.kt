/*
 * Groups observable fields for one call party. Each starts without a value, so observers get
 * nothing until a value is set, and no field updates another.
 */
package app.call

import androidx.lifecycle.MutableLiveData
import org.linphone.core.Friend

/** A call party as the call screen shows it: contact, names, audio routes, paused and speaker. */
class AudioRouteInfo {
    val audioRoutes = MutableLiveData<List<Any>>()
    val contact = MutableLiveData<Friend>()
    val customName = MutableLiveData<String>()
    val detailsInfo = MutableLiveData<String>()
    val displayName = MutableLiveData<String>()
    val label = MutableLiveData<String>()
    val paused = MutableLiveData<Boolean>()
    val subtitle = MutableLiveData<String>()
    val isSpeaker = MutableLiveData<Boolean>()
}
