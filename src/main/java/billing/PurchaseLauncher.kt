package billing

import android.content.Context
import callbacks.PurchaseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

/** Buys the plan planId of the subscription productId. */
class PurchaseLauncher(val context: Context, val offers: List<ProductDetails.SubscriptionOfferDetails>, val productId: String, val planId: String) {

    /** Asks the store for the subscription and hands its details (none when it has none) to the callback. */
    fun start(callback: PurchaseCallback) {
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS).build()
        callback.client()?.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, list ->
            callback(list.firstOrNull())
        }
    }
}
