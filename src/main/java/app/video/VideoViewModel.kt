/*
 * Holds the list's items and the preview flag as LiveData; both have no value until something sets
 * them.
 */
package app.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The model a VideoListBinding holds (ListPanelBinding): the list's items and whether the video preview shows. */
class VideoViewModel : ViewModel() {
    val items = MutableLiveData<ArrayList<Any>>()
    val videoVisible = MutableLiveData<Boolean>()
}
