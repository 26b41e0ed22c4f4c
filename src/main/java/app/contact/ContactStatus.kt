/*
 * Row state for a contact's status: the contact, the name and the action state as LiveData, and
 * the rest as plain fields read at bind time. onActionClicked posts a new Event(true) for each
 * tap.
 */
package app.contact

import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import org.linphone.core.Friend

/**
 * The contact status a RelativeLayoutBinding holds (ContactItemBinding6): the contact and its name,
 * a status text, whether the status icon, the action and the divider show and whether the action
 * is active; a tap on the action posts [actionClickEvent].
 */
class ContactStatus {
    val contact = MutableLiveData<Friend>()
    val displayName = MutableLiveData<String>()
    val actionState = MutableLiveData<Boolean>()
    /**
     * Plain fields: later writes reach the view only when it binds again.
     */
    var status: String? = null
    var isStatusIconVisible = false
    var isActionVisible = false
    var isDividerVisible = false

    val actionClickEvent = MutableLiveData<Event<Boolean>>()

    fun onActionClicked() {
        actionClickEvent.value = Event(true)
    }
}
