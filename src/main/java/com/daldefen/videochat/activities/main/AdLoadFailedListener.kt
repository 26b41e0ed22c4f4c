package com.daldefen.videochat.activities.main

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * AdMob 広告読み込み失敗時のリスナー。
 */
class AdLoadFailedListener : AdListener() {
    /**
     * 広告ロードに失敗した際に呼び出される。
     * @param loadAdError 失敗理由を含むエラーオブジェクト
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    }
}
