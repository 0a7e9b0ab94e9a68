// Plain stand-in for Google Mobile Ads (not rebuilt here): there is no ad server, so every load
// answers "no fill" unless a test's own call has filled it with an ad.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedInterstitialAd {
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        /** The ad that the next loads deliver; only a test sets it. */
        @JvmStatic
        var fill: RewardedInterstitialAd? = null

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedInterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                fill?.let { callback.onAdLoaded(it) } ?: callback.onAdFailedToLoad(LoadAdError(3, "No fill"))
            }
        }
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
