// Stand-in for the Linphone SDK (org.linphone.mediastream.Version): Android API level checks.
package org.linphone.mediastream;

import android.os.Build;

public final class Version {
    public static final int API19_KITKAT_44 = 19;
    public static final int API29_ANDROID_10 = 29;

    public static boolean sdkAboveOrEqual(int api) { return Build.VERSION.SDK_INT >= api; }

    public static boolean sdkStrictlyBelow(int api) { return Build.VERSION.SDK_INT < api; }
}
