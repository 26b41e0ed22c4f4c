/*
 * LiveData holder for a list screen's items, input text, edit and loading flags and retry button;
 * every field starts with no value until the screen sets it.
 */
package app.item.presenter

import androidx.lifecycle.MutableLiveData

/**
 * The list model that RecyclerListBinding's lists bind (FormScreenBinding): the list's items, the
 * input text (two-way), whether it is in edit mode or loading, and the retry button's state.
 */
class ListViewModel {
    val items = MutableLiveData<ArrayList<Any>>()
    val inputText = MutableLiveData<String>()
    val editMode = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val retryVisible = MutableLiveData<Boolean>()
    val retryEnabled = MutableLiveData<Boolean>()
}
