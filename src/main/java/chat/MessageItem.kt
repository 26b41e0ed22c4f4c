/*
 * Holds one row's state. icon is fixed at construction and read through hasIcon; the title, the
 * picture and the row-kind flags are plain properties read when the binding runs.
 */
package chat

import androidx.lifecycle.MutableLiveData
import app.adapters.Event

/**
 * One row of ClickHandlerBinding: a title with its picture, shown as a form row (picture), an icon
 * row (icon and title), a subtitle row or a link; a tap posts [clickEvent].
 */
class MessageItem(private val icon: Boolean = false) {
    var title: String? = null
    var avatarUrl: String? = null
    var isForm = false
    var isSubtitle = false
    var isHyperlink = false

    val clickEvent = MutableLiveData<Event<Boolean>>()

    fun hasIcon(): Boolean = icon

    fun onClick() {
        clickEvent.value = Event(true)
    }
}
