/*
 * Models a contact row with a fixed subtitle and an observable friend and display name.
 */
package item

import androidx.lifecycle.MutableLiveData
import org.linphone.core.Friend

/** A contact item (ContactNameBinding2 on SectionBinding): its friend, the name shown without one, and a subtitle. */
class ItemModel(val subtitle: String?) {
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
}
