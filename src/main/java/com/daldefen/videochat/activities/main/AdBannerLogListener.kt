/*
 * Logs a line for each banner ad event on the given view. After a load, it also logs which
 * mediation adapter served the ad. The response info can be null, and the name then prints as
 * null.
 */
package com.daldefen.videochat.activities.main

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import org.linphone.core.tools.Log

class AdBannerLogListener(private val adView: BaseAdView) : AdListener() {

    override fun onAdClicked() {
        Log.i("[Main Activity] adMobView onAdClicked")
    }

    override fun onAdClosed() {
        Log.i("[Main Activity] adMobView onAdClosed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
    }

    override fun onAdLoaded() {
        val responseInfo = adView.responseInfo
        Log.i("[Main Activity] Banner adapter class name:" + responseInfo?.mediationAdapterClassName)
    }

    override fun onAdOpened() {
        Log.i("[Main Activity] adMobView onAdOpened")
    }
}
