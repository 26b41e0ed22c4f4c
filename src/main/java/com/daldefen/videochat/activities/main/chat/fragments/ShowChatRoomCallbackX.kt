/*
 * Dismisses the dialog regardless of the answer, then navigates from the fragment to the purchase
 * screen with the flag set to true.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import com.daldefen.videochat.activities.ActivityNavigator

internal class ShowChatRoomCallbackX(private val dialog: Dialog, private val
fragmentB: DetailChatRoomFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
        ActivityNavigator.navigateToPurchase(fragmentB, true)
    }
}
