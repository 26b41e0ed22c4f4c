// Stand-in for the Linphone SDK (org.linphone.core.tools.service.AndroidDispatcher): posts to the main looper.
package org.linphone.core.tools.service;

import android.os.Handler;
import android.os.Looper;

public final class AndroidDispatcher {
    private static Handler handler() { return new Handler(Looper.getMainLooper()); }

    public static void dispatchOnUIThread(Runnable r) { handler().post(r); }

    public static void dispatchOnUIThreadAfter(Runnable r, long delayMs) { handler().postDelayed(r, delayMs); }
}
