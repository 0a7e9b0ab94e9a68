/*
 * Receives the subscription details that PurchaseLauncher fetched, finds the offer for the
 * launcher's plan and starts the store's purchase flow on the fragment's activity. Missing
 * details, a missing plan or a detached fragment become an error event instead.
 */
package callbacks

import app.trivia.ErrorEvent
import billing.PurchaseLauncher
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment

/** Kind 4: launches the billing flow for the launcher's plan, or reports that the store does not offer it. */
class PurchaseCallback(val kind: Int, val launcher: PurchaseLauncher, val fragment: ShopFragment) : (ProductDetails?) -> Unit {

    fun client() = fragment.viewModel.billingManager.billingClient

    override fun invoke(details: ProductDetails?) {
        // Only the first offer whose base plan id equals planId is used; null details give no
        // offer.
        val offer = details?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == launcher.planId }
        val activity = fragment.activity
        if (offer == null || activity == null) {
            fragment.viewModel.errorEvent.value = ErrorEvent("Subscription not found")
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offer.offerToken).build()
        client()?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
    }
}
