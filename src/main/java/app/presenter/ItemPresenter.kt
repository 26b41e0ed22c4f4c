/*
 * Holds one row's values as LiveData and computes nothing, so each field shows only what the owner
 * last set, and each starts with no value (getValue() returns null) until then.
 */
package app.presenter

import androidx.lifecycle.MutableLiveData

/**
 * The presenter a ListItemBinding3 holds (ItemViewBinding): a row's title, subtitle, description,
 * date (shown while [hasDate]), name, summary, count, label and footer, whether it is labeled,
 * active, expanded and checked, and its selection state.
 */
class ItemPresenter {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val date = MutableLiveData<String>()
    private val dateVisible = MutableLiveData<Boolean>()
    val name = MutableLiveData<String>()
    val summary = MutableLiveData<String>()
    val count = MutableLiveData<String>()
    val label = MutableLiveData<String>()
    val footer = MutableLiveData<String>()
    val isLabeled = MutableLiveData<Boolean>()
    val isActive = MutableLiveData<Boolean>()
    val isExpanded = MutableLiveData<Boolean>()
    val isChecked = MutableLiveData<Boolean>()
    val selectionState = MutableLiveData<Int>()

    /**
     * Returns the private dateVisible object itself, so callers can set the date's visibility
     * through it even though the field is private.
     */
    fun hasDate(): MutableLiveData<Boolean> = dateVisible
}
