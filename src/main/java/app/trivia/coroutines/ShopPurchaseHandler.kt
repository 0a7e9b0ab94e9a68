/*
 * Starts a shop purchase, and the index given at construction picks the kind. With index 0 the
 * argument is a product id, which is matched against the catalog's loaded product details and sent
 * to the billing client's purchase flow. With any other index the argument is a Subscription,
 * whose product and plan go to a PurchaseLauncher. Either path returns Unit, and a wrong argument
 * type throws ClassCastException.
 */
package app.trivia.coroutines

import android.util.Log
import app.trivia.ErrorEvent
import billing.PurchaseLauncher
import callbacks.PurchaseCallback
import com.android.billingclient.api.BillingFlowParams
import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment
import shop.Subscription

class ShopPurchaseHandler(
    private val fragment: ShopFragment,
    private val index: Int
) : Function1<Any?, Any> {

    // 0: buy a single product by its id, otherwise: start a subscription purchase
    override fun invoke(argument: Any?): Any {
        when (index) {
            0 -> {
                val packageId = argument as String

                // A detached fragment has no activity to host the billing flow, so the call just
                // returns.
                val activity = fragment.activity ?: return Unit

                val state = fragment.viewModel
                val billing = state.billingManager

                // Only the first product whose productId matches is used, and it comes from
                // whatever list the catalog holds at that moment.
                val productDetails = billing.productCatalog.productDetails.value
                    .firstOrNull { it.productId == packageId }

                if (productDetails != null) {
                    val productDetailsParams = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParams)
                        .build()

                    // With a null billingClient the launch is skipped, and the log below still
                    // runs.
                    billing.billingClient?.launchBillingFlow(activity, billingFlowParams)

                    Log.d("ProductId", "Billing Flow started")
                } else {
                    Log.d("ProductId", "Product not found")

                    // An id missing from the catalog, including an empty catalog, is reported to
                    // the UI through errorEvent.
                    state.errorEvent.value = ErrorEvent("Product not found")
                }

                return Unit
            }

            else -> {
                val sub = argument as Subscription

                // The launcher gets the fragment's context, an empty list and the subscription's
                // productId and planId.
                val launcher = PurchaseLauncher(
                    fragment.requireContext(),
                    emptyList(),
                    sub.productId,
                    sub.planId
                )
                launcher.start(
                    PurchaseCallback(4, launcher, fragment)
                )

                return Unit
            }
        }
    }
}
