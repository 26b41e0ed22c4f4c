package app.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event

/**
 * A photo page (PhotoPageBinding): the photo's address, shown in the photo view, whether its title
 * is hidden, and one event per tap on the photo.
 */
class PhotoPageViewModel(val caption: String?) : ViewModel() {
    val hideCaption = MutableLiveData<Boolean>()
    val photoClickEvent = MutableLiveData<Event<Boolean>>()

    fun onPhotoClick() {
        photoClickEvent.value = Event(true)
    }
}
