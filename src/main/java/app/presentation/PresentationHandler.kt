package app.presentation

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/** The video preview (TextureVideoBinding): whether it shows; a tap posts [clickEvent]. */
class PresentationHandler {
    val isVisible = MutableLiveData<Boolean>()

    val clickEvent = MutableLiveData<Event<Boolean>>()

    fun onClick() {
        clickEvent.value = Event(true)
    }
}
