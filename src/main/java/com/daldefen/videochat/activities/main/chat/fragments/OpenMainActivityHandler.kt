/*
 * Sends the user to the home screen through the hosting MainActivity; the cast throws
 * ClassCastException if the fragment is hosted by another activity type.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import com.daldefen.videochat.activities.main.MainActivity

class OpenMainActivityHandler(
    private val fragment: DetailChatRoomFragment
) : (Boolean) -> Unit {
    override fun invoke(isGroup: Boolean) {

        (fragment.requireActivity() as MainActivity).goToHome()
    }

}
