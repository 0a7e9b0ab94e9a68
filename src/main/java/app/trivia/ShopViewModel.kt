package app.trivia

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.adapter.ActionHandler
import billing.BillingManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.obtarel.haitianbible.BibleApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import model.User

/** The coin shop: the user's coins, the coin packs bought through Play Billing, and a rewarded ad. */
class ShopViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = (application as BibleApplication).triviaDatabase.triviaDao()
    // One thread for the user row, so that credits add up one after another.
    private val io = Dispatchers.IO.limitedParallelism(1)
    val user: Flow<User?> = dao.user()
    val products = ShopProduct.PACKS
    val errorEvent = MutableStateFlow<ErrorEvent?>(null)
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val events: Flow<String> = merge(messages, errorEvent.filterNotNull().map { it.message })
    private val ads = MutableStateFlow<AdState>(AdLoading)
    val adState: Flow<AdState> = ads

    /** A purchase it accepts buys the pack at its index through ActionHandler's shop case. */
    val billingManager = BillingManager(application, viewModelScope, ActionHandler(this, 21))

    init {
        loadAd()
    }

    private fun loadAd() {
        ads.value = AdLoading
        RewardedInterstitialAd.load(getApplication(), AD_UNIT, AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                ads.value = AdReady(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                ads.value = AdUnavailable
            }
        })
    }

    /** Shows the ad once (the next one starts loading); coins come only from purchases. */
    fun showAd(ad: RewardedInterstitialAd, activity: Activity) {
        loadAd()
        ad.show(activity) {}
    }

    suspend fun credit(coins: Int) {
        withContext(io) {
            dao.getUser()?.let { dao.saveUser(it.copy(coins = it.coins + coins, updatedAt = System.currentTimeMillis())) }
        }
        messages.emit("+$coins coins")
    }

    companion object {
        const val AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }
}
