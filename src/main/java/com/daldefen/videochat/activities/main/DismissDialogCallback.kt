/*
 * Closes whichever dialog the activity stores at call time, not one captured at construction.
 */
package com.daldefen.videochat.activities.main

class DismissDialogCallback(
    private val activity: MainActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val dialog = MainActivity.getDialog(activity)
        // Error Dialog Close
        dialog.dismiss()
    }
}
