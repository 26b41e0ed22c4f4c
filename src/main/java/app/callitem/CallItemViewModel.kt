/*
 * Holds observable row state for one peer, with each field empty until it is set.
 */
package app.callitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.linphone.core.Friend

/**
 * The call row a LoadingItemBinding holds (FriendItemBinding): the peer's contact and name, whether
 * the peer is a favourite, muted, online and in a call, and whether it is the primary row.
 */
class CallItemViewModel : ViewModel() {
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val favoriteState = MutableLiveData<Boolean>()
    val muteState = MutableLiveData<Boolean>()
    val callState = MutableLiveData<Boolean>()
    val onlineState = MutableLiveData<Boolean>()
    /**
     * This is a plain field, not LiveData, so a change shows only when the row is bound again.
     */
    var isPrimary = false
}
