/*
 * Called with a participant device that joined the conference. It resolves the device's address to
 * a contact and shows a long snackbar naming that contact, anchored at the controls' snackbar
 * anchor.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.google.android.material.snackbar.Snackbar
import com.daldefen.videochat.AppApplication
import contacts.ContactsRepository
import org.linphone.core.ParticipantDevice
import app.resources.ResourceIds2

internal class JoinedUserSnackbarAction(private val fragment: ConferenceCallFragment) : Function1<ParticipantDevice, Unit> {
    fun showJoinedUser(device: ParticipantDevice) {
        val contactsRepository: ContactsRepository = AppApplication.coreContext.contactsRepository
        val address = device.address
        val friend = contactsRepository.findFriend(address)

        // A device whose address matches no contact produces no snackbar, so unknown participants
        // join without any message.
        if (friend != null) {
            // 获取字符串资源并格式化
            val messageFormat = fragment.getString(ResourceIds2.conference_enter_user)
            // The resource text is a format string, and the contact's name fills its first
            // placeholder.
            val message = String.format(messageFormat, friend.name)

            // 显示Snackbar
            Snackbar.make(
                fragment.binding.coordinator,
                message,
                Snackbar.LENGTH_LONG
            ).setAnchorView(fragment.binding.controlsLayout.snackbarAnchor).show()
        }
    }

    override fun invoke(device: ParticipantDevice) {
        showJoinedUser(device)
    }
}
