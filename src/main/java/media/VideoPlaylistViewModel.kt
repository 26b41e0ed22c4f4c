/*
 * Holds whether the video list is empty, and posts a new Event per tap on the video.
 */
package media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event

/** A video page (VideoBinding on AbstractVideoBinding): whether its list is empty; a tap on the video posts [clickEvent]. */
class VideoPlaylistViewModel : ViewModel() {
    val emptyState = MutableLiveData<Boolean>()
    val clickEvent = MutableLiveData<Event<Boolean>>()

    fun onClick() {
        // setValue, so taps must be handled on the main thread.
        clickEvent.value = Event(true)
    }
}
