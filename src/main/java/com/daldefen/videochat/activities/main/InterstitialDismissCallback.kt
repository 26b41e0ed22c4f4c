/*
 * When the full-screen ad closes, clears the activity's stored interstitial first. It then resumes
 * the flow for the same user and flag.
 */
package com.daldefen.videochat.activities.main

import com.google.android.gms.ads.FullScreenContentCallback
import app.data.UserInfo

class InterstitialDismissCallback(
    private val activity: MainActivity,
    private val user: UserInfo,
    private val flag: Boolean
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        MainActivity.setInterstitialAd(activity, null)
        MainActivity.continueAfterAd(activity, user, flag)
    }
}
