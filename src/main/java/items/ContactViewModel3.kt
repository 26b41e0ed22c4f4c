/*
 * Holds a contact row's data. title and subtitle are plain fields read at bind time. The contact,
 * name and presence are LiveData that rebind when they change.
 */
package items

import androidx.lifecycle.MutableLiveData
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Friend

/** The contact model that ItemBaseBinding's rows bind (ContactItemBinding3): title, subtitle, contact, name and presence. */
class ContactViewModel3 {
    var title: String? = null
    var subtitle: String? = null
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val presenceStatus = MutableLiveData<ConsolidatedPresence>()
}
