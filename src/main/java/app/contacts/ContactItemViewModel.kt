/*
 * Holds one contact row. Three display flags are fixed by the constructor for the model's life.
 * The friend, name, presence, disabled state and indicator are LiveData that start with no value.
 */
package app.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Friend

/**
 * A contact row (ContactItemBinding on ClickableImagesBinding): the friend, the name shown without
 * one, its presence, whether the row is disabled or shows its indicator, and the fixed parts: the
 * call and right icons and a status text.
 */
class ContactItemViewModel(
    val callIconVisible: Boolean,
    val rightIconVisible: Boolean,
    val statusText: String?
) : ViewModel() {
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val presenceStatus = MutableLiveData<ConsolidatedPresence>()
    val disabled = MutableLiveData<Boolean>()
    val indicatorVisible = MutableLiveData<Boolean>()
}
