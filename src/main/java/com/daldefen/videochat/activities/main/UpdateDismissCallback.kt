/*
 * Declining the update closes the stored dialog. finishAndRemoveTask then ends the activity and
 * removes its task.
 */
package com.daldefen.videochat.activities.main

class UpdateDismissCallback(
    private val activity: MainActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val dialog = MainActivity.getDialog(activity)

        dialog.dismiss()
        activity.finishAndRemoveTask()
    }
}
