/*
 * Closes the dialog whatever the user answered, then opens the purchase screen from the fragment
 * with the flag set to true.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import com.daldefen.videochat.activities.ActivityNavigator

internal class ShowChatRoomCallbackA(private val dialog: Dialog, private val
fragmentC: DetailChatRoomFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
        ActivityNavigator.navigateToPurchase(fragmentC, true)
    }
}
