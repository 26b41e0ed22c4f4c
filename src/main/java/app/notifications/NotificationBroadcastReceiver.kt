package app.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daldefen.videochat.AppApplication

/**
 * Answers or declines, from its notification, the call with the remote address the intent names,
 * then removes the notification.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val address = intent.getStringExtra(NotificationsManager.EXTRA_REMOTE_ADDRESS) ?: return
        val call = AppApplication.coreContext.core.calls.find {
            it.remoteAddress.asStringUriOnly() == address
        }
        if (call != null) {
            if (intent.action == NotificationsManager.ACTION_ANSWER) call.accept() else call.terminate()
        }
        AppApplication.coreContext.notificationsManager.cancelCallNotification(
            intent.getIntExtra(NotificationsManager.EXTRA_NOTIFICATION_ID, 0)
        )
    }
}
