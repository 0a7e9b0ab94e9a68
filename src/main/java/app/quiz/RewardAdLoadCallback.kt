package app.quiz

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.obtarel.haitianbible.Quiz.ScoreFragment

/** Hands the loaded ad to the score screen, or clears it when none loads. */
class RewardAdLoadCallback(private val fragment: ScoreFragment) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        fragment.rewardedAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        fragment.rewardedAd = null
    }
}
