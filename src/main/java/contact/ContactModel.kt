/*
 * A bag of fields for one contact row, with nothing computed here; every LiveData starts without a
 * value until a caller sets it.
 */
package contact

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Friend

/**
 * A contact row (ContactItemBinding4): the contact and its name, display name, detail and second
 * line, whether it is selected or enabled, its presence with its icon, its status icon, a count
 * with its icon, and whether its avatar, header and favourite mark show.
 */
class ContactModel {
    /**
     * isSelected and isEnabled are plain properties, not LiveData, so changing them does not
     * update a bound view by itself. They start unselected and enabled.
     */
    var isSelected = false
    var isEnabled = true
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val nameText = MutableLiveData<SpannableStringBuilder>()
    val detail = MutableLiveData<String>()
    val secondaryText = MutableLiveData<String>()
    val presence = MutableLiveData<ConsolidatedPresence>()
    val presenceIcon = MutableLiveData<Int>()
    val statusIcon = MutableLiveData<Int>()
    val count = MutableLiveData<Int>()
    val countResource = MutableLiveData<Int>()
    val avatarVisible = MutableLiveData<Boolean>()
    val isHeaderVisible = MutableLiveData<Boolean>()
    val isFavoriteVisible = MutableLiveData<Boolean>()
}
