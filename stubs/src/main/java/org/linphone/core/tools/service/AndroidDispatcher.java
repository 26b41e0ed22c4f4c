// Stand-in for the Linphone SDK (org.linphone.core.tools.service.AndroidDispatcher): posts to the main looper.
package org.linphone.core.tools.service;

import android.os.Handler;
import android.os.Looper;

public final class AndroidDispatcher {
    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static void dispatchOnUIThread(Runnable r) { handler().post(r); }

    public static void dispatchOnUIThreadAfter(Runnable r, long delayMs) { handler().postDelayed(r, delayMs); }
}
