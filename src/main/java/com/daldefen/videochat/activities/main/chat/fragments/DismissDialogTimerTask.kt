/*
 * Timer task that dismisses the dialog if it is still showing, then cancels its own timer so no
 * further scheduled runs happen.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import java.util.Timer
import java.util.TimerTask

class DismissDialogTimerTask(private val dialog: Dialog, private val timer: Timer) : TimerTask() {

    override fun run() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        timer.cancel()
    }
}
