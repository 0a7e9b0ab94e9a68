/*
 * Drives MainActivity's trivia screens under Robolectric and checks what the settings, stats and
 * shop screens show and store. Each test seeds or reads the user through the app's DAO, opens a
 * screen with open(), then polls with waitUntil, because the app loads data and answers billing
 * off the main thread. The purchase test feeds purchases straight into the shop view model's
 * listener instead of going through a store.
 */
package com.obtarel.haitianbible

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.trivia.coroutines.AchievementCardView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TriviaShopTest {
    /**
     * A getter, not a stored value, so each access reads the Application that Robolectric made for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BibleApplication
    private val dao get() = app.triviaDatabase.triviaDao()
    /**
     * The query runs on Dispatchers.IO, off the test's main thread. It throws if the database
     * holds no user row.
     */
    private fun user(): User = runBlocking(Dispatchers.IO) { dao.getUser()!! }
    private fun saveUser(user: User) = runBlocking(Dispatchers.IO) { dao.saveUser(user) }

    /**
     * Runs before each test, so view models built while a screen opens get this test's
     * Application.
     */
    @Before
    fun setUp() = forgetTheOldApplication()

    /** Opens a screen by navigating to dest, or by the menu item. */
    private fun open(dest: Int = 0, menuItem: Int = 0): Fragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerQuiz) as NavHostFragment
        // If both arguments stay at 0, the menu branch runs with id 0.
        if (dest != 0) host.navController.navigate(dest) else shadowOf(activity).clickMenuItem(menuItem)
        // The menu id doubles as the expected destination id, so a menu item must share its id
        // with its destination. The non-null view check covers a fragment whose view appears only
        // after navigation returns.
        waitUntil { host.navController.currentDestination?.id == (if (dest != 0) dest else menuItem) && host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun settingsSwitchShowsAndChangesConsent() {
        val prefs = app.getSharedPreferences("app_prefs", 0)
        // commit() writes at once, so the screen reads true when it opens.
        prefs.edit().putBoolean("consent", true).commit()
        val toggle = open(R.id.settingsFragment).requireView().findViewById<SwitchCompat>(R.id.consentSwitch)
        waitUntil { toggle.isChecked }
        toggle.performClick()
        // With a default of true, the wait ends only once the switch has stored false.
        waitUntil { !prefs.getBoolean("consent", true) }
        assertFalse(toggle.isChecked)
    }

    @Test
    fun statsShowTheUserAndTheAchievements() {
        // Each field is set so that the checks below read these numbers back, for example level 3
        // in the overview and 12 answered in the progress text.
        saveUser(user().copy(questionsAnswered = 12, correctAnswers = 10, currentLevel = 3, currentStreak = 2, totalScore = 0))
        val view = open(R.id.statsFragment).requireView()
        val list = view.findViewById<LinearLayout>(R.id.achievementList)
        waitUntil { list.childCount == 11 && text(view, R.id.overviewText).contains("Level: 3") }
        assertTrue(text(view, R.id.progressText).contains("Answered: 12"))
        val cards = (0 until 11).map { list.getChildAt(it) as AchievementCardView }
        // First answer, levels 2 and 3 and ten right answers are unlocked; level 4 and the streak are not.
        assertEquals(listOf(0, 1, 2, 7), cards.indices.filter { cards[it].checkView.visibility == View.VISIBLE })
        // A locked card shows reached / needed: level 3 of 4 here, streak 2 of 5 below.
        assertEquals("3 / 4", cards[3].noteView.text.toString())
        assertEquals("2 / 5", cards[8].noteView.text.toString())
        // An unlocked card hides its note.
        assertEquals(View.GONE, cards[0].noteView.visibility)
    }

    @Test
    fun shopShowsCoinsAndPacksAndTheErrorForAPackTheStoreDoesNotOffer() {
        val coins = user().coins
        val view = open(menuItem = R.id.shopFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.shopList)
        // All three rows must be bound before the row at index 1 is read.
        waitUntil { text(view, R.id.coinsText) == "$coins" && list.childCount == 3 }
        assertEquals("500 Coins", text(list.getChildAt(1), R.id.textViewCoinCount))
        assertEquals("+50 bonus coins!", text(list.getChildAt(1), R.id.textViewBonus))
        // The store offers no product for this pack, so the click ends in the error toast.
        list.getChildAt(1).findViewById<Button>(R.id.buttonPurchase).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Product not found" }
        // A failed purchase leaves the balance unchanged.
        assertEquals("$coins", text(view, R.id.coinsText))
    }

    @Test
    fun aSubscriptionTheStoreDoesNotOfferShowsTheError() {
        open(menuItem = R.id.shopFragment).requireView().findViewById<Button>(R.id.subscribeButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Subscription not found" }
    }

    @Test
    fun aDeliveredPurchaseCreditsItsCoinsOnce() {
        val coins = user().coins
        val shop = open(menuItem = R.id.shopFragment) as ShopFragment
        // Purchase state 0 with productId coins_500 and token token-1. The expected 550 is the 500
        // coins plus the 50 bonus shown on that pack's row.
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"coins_500","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1"}""", "signature")
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val listener = shop.viewModel.billingManager.purchasesUpdatedListener
        listener.onPurchasesUpdated(ok, listOf(purchase))
        waitUntil { text(shop.requireView(), R.id.coinsText) == "${coins + 550}" }
        listener.onPurchasesUpdated(ok, listOf(purchase)) // the same token again
        // waitUntil throws AssertionError when its condition never holds, so this passes only if
        // the repeated token adds no coins within 500 ms.
        assertThrows(AssertionError::class.java) { waitUntil(500) { user().coins > coins + 550 } }
        assertEquals("+550 coins", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAdButtonEndsUnavailable() {
        val button = open(menuItem = R.id.shopFragment).requireView().findViewById<Button>(R.id.watchAdButton)
        // Polls because the button text changes only after the ad load answers on the main looper.
        waitUntil { button.text == "Ad Not Available" }
        assertFalse(button.isEnabled)
    }
}
