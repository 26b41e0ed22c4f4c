/*
 * Boolean callback that opens the gift dialog for the call's peer once user info is loaded. It
 * passes the peer, the app's video log value and the conference id as arguments; the Boolean is
 * ignored.
 */
package com.daldefen.videochat.activities.voip.fragments

import android.os.Bundle
import com.daldefen.videochat.activities.main.dialog.fragments.GiftDialogFragment

internal class GiftDialogAction(private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {
    fun openGiftDialog(value: Boolean) {
        // Only the local user's info is checked here, not the peer. The peer is put into the
        // bundle as is, even if it is null.
        if (this.fragment.mApp.userInfo != null) {
            val giftDialog = GiftDialogFragment()
            val bundle = Bundle()
            val userInfo = this.fragment.peer
            // The keys userInfo (the call's peer, who receives the gift), videoLog and conferenceId
            // must match what GiftDialogFragment reads from its arguments.
            bundle.putSerializable("userInfo", userInfo)
            bundle.putInt("videoLog", this.fragment.mApp.getVideoLog())
            bundle.putString("conferenceId", this.fragment.mConferenceId)
            giftDialog.setArguments(bundle)
            giftDialog.show(this.fragment.getParentFragmentManager(), "gift")
        } else {
            // Without loaded user info no dialog is shown. getUserInfo(true) is called instead,
            // and nothing here reopens the dialog afterwards.
            this.fragment.getUserInfo(true)
        }
    }

    public override fun invoke(value: Boolean) {
        this.openGiftDialog(value)
    }
}
