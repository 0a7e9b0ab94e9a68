/*
 * Declares the shop's small types: the rewarded ad's load state, an error message, the three coin
 * packs on sale and the shop list's view holder.
 */
package app.trivia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.OptionAdapter
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * ShopViewModel sets AdLoading while a load runs, AdReady with the loaded ad, and AdUnavailable
 * when loading fails.
 */
sealed class AdState
object AdLoading : AdState()
class AdReady(val ad: RewardedInterstitialAd) : AdState()
object AdUnavailable : AdState()

/**
 * ShopViewModel turns a non-null one into a message on its events flow.
 */
data class ErrorEvent(val message: String)

/** A coin pack; productId is its Play Billing in-app product. */
data class ShopProduct(val productId: String, val coins: Int, val bonusCoins: Int, val price: String) {
    companion object {
        val PACKS = listOf(
            ShopProduct("coins_100", 100, 0, "\$0.99"),
            ShopProduct("coins_500", 500, 50, "\$3.99"),
            ShopProduct("coins_1200", 1200, 300, "\$7.99")
        )
    }
}

class ShopViewHolder(val owner: OptionAdapter, itemView: View) : RecyclerView.ViewHolder(itemView)
