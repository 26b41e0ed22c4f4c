// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), not served.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError adError) {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
