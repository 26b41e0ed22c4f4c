package app.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A paged user list (LocationFragment): the paging offset and whether the end was reached. */
class ListViewModel : ViewModel() {
    val pages = MutableLiveData(0)
    val endReached = MutableLiveData<Boolean>()
}
