package app.model

import androidx.lifecycle.MutableLiveData

/** The search bar (SearchBarBinding): its text (two-way), whether it is enabled, its chips and filters. */
class MediaViewModel {
    val searchText = MutableLiveData<String>()
    val enabled = MutableLiveData<Boolean>()
    val chips = MutableLiveData<ArrayList<Any>>()
    val filters = MutableLiveData<ArrayList<Any>>()
}
