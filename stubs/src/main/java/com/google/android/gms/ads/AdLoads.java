// Part of the Google Mobile Ads stand-in (not served): how every full-screen ad load ends here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoads {
    private AdLoads() {}

    /** Reports, on the main thread as the SDK does, that no ad was filled. */
    public static void failLater(java.util.function.Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(LoadAdError.noFill()));
    }
}
