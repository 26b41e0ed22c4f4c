// Stand-in for the Linphone SDK (org.linphone.core.tools.receiver.CorePushReceiver): the receiver of
// "org.linphone.core.action.PUSH_RECEIVED", which the app's push service sends when it could not
// hand a push to the core itself. It tells the running core that a push arrived.
package org.linphone.core.tools.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import org.linphone.core.tools.Log;
import org.linphone.core.tools.service.CoreManager;

public class CorePushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (CoreManager.isReady() && CoreManager.instance().getCore() != null) {
            CoreManager.instance().getCore().processPushNotification(null);
        } else {
            Log.w("[Push Receiver] No core to wake");
        }
    }
}
