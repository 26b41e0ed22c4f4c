// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads), not served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

    /** What every load gets here: there is no ad network, so no ad is ever filled. */
    static LoadAdError noFill() { return new LoadAdError(3, "No fill: no ad network in this build.", "com.google.android.gms.ads"); }
}
