package app.contact.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.linphone.core.Friend

/** A contact row (InfoRowBinding, ItemLayoutBinding): its friend, the name shown and a subject line. */
class ContactViewModel : ViewModel() {
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val subject = MutableLiveData<String>()
}
