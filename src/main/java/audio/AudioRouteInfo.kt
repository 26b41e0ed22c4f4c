/*
 * Wraps one Call, reachable through call(), together with LiveData for the peer shown in its row
 * and header. The two click methods set their event LiveData on the calling thread, which setValue
 * requires to be the main thread. onImageClick passes the tapped ImageView itself through its
 * event.
 */
package audio

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import org.linphone.core.Call
import org.linphone.core.Friend

/** The call whose audio and video route the call screen follows (LayoutCountdownTimer reads it). */
class AudioRouteInfo(private val call: Call) {
    fun call(): Call = call

    // --- the call's row and header (FriendItemBinding2 on ImageBaseBinding, BadgeBinding on
    // ProfileHeaderBinding2): the peer and its state; taps post events ---
    val contact = MutableLiveData<Friend>()
    val name = MutableLiveData<String>()
    val displayName = MutableLiveData<String>()
    val details = MutableLiveData<String>()
    val selected = MutableLiveData<Boolean>()
    val favorite = MutableLiveData<Boolean>()
    val online = MutableLiveData<Boolean>()
    val muted = MutableLiveData<Boolean>()
    val iconClickEvent = MutableLiveData<Event<Boolean>>()
    val imageClickEvent = MutableLiveData<Event<ImageView>>()

    fun onIconClicked() {
        iconClickEvent.value = Event(true)
    }

    fun onImageClick(view: ImageView) {
        imageClickEvent.value = Event(view)
    }
}
