// Stand-in for the Linphone SDK (org.linphone.core.tools.Log): logs through android.util.Log.
package org.linphone.core.tools;

/**
 * This writes straight to logcat, while the SDK's Log goes through its native logging service.
 */
public final class Log {
    private static final String TAG = "Linphone";

    private static String join(Object... args) {
        StringBuilder b = new StringBuilder();
        for (Object a : args) b.append(a);
        return b.toString();
    }

    public static void d(Object... args) { android.util.Log.d(TAG, join(args)); }
    public static void i(Object... args) { android.util.Log.i(TAG, join(args)); }
    public static void w(Object... args) { android.util.Log.w(TAG, join(args)); }
    public static void e(Object... args) { android.util.Log.e(TAG, join(args)); }
}
