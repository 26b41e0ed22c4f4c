/*
 * Called with a participant device that left the conference. When its address matches a contact,
 * it shows a long snackbar naming them and starts a three-second timer that then hides the
 * controls.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.google.android.material.snackbar.Snackbar
import com.daldefen.videochat.AppApplication
import contacts.ContactsRepository
import org.linphone.core.ParticipantDevice
import app.resources.ResourceIds2

internal class LeftUserSnackbarAction(private val fragment: ConferenceCallFragment) : Function1<ParticipantDevice, Unit> {
    fun showLeftUser(device: ParticipantDevice) {
        val contactsRepository: ContactsRepository = AppApplication.coreContext.contactsRepository
        val friend = contactsRepository.findFriend(device.getAddress())

        // Nothing happens when the address matches no contact. Each matched departure starts its
        // own LeftUserTimer, so quick successive departures run several timers, each hiding the
        // controls when it ends.
        friend?.let {
            val messageFormat = fragment.getString(ResourceIds2.conference_leave_user)

            // 显示Snackbar
            Snackbar.make(
                fragment.binding.coordinator,
                String.format(messageFormat, friend.name),
                Snackbar.LENGTH_LONG
            ).setAnchorView(fragment.binding.controlsLayout.snackbarAnchor).show()

            // 处理计时器或其他逻辑
            LeftUserTimer(fragment).start()
        }
    }

    override fun invoke(device: ParticipantDevice) {
        showLeftUser(device)
    }
}
