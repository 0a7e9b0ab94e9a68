/*
 * Connects to Play Billing, loads the coin pack details into a StateFlow, and turns purchase
 * updates into deliveries. Construction starts the logging collector and the connection, and
 * ProductCatalog queries the packs once setup reports OK. Each purchase in an update goes through
 * deliver. There BillingStorage lets a token pass once; a coin pack is then credited through
 * onPack and consumed, while any other product is acknowledged if it isn't yet.
 */
package billing

import android.content.Context
import app.bible.core.BillingProductLogger
import app.books.ProviderSwitch
import app.trivia.ShopProduct
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Connects to Play Billing and loads the coin packs. Each purchase token is delivered once: a coin
 * pack goes to onPack (its index) and is consumed, anything else is acknowledged.
 */
class BillingManager(val context: Context, scope: CoroutineScope, private val onPack: (Any?) -> Any?) {
    private val storage = BillingStorage(context)
    val productCatalog = ProductCatalog()
    val pendingPurchasesParams: PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
    /**
     * An update with any response other than OK, such as a cancelled flow, delivers nothing.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases?.forEach(::deliver)
    }
    /**
     * Built by ProviderSwitch on first use; when it is null, every billing call below is skipped.
     */
    @Suppress("UNCHECKED_CAST")
    val billingClient: BillingClient? by lazy(ProviderSwitch(this, 22) as () -> BillingClient?)

    init {
        scope.launch { productCatalog.productDetails.collect(BillingProductLogger.INSTANCE) }
        // The catalog loads only after setup reports OK; a disconnect is ignored.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) productCatalog.load(billingClient)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun deliver(purchase: Purchase) {
        val token = purchase.purchaseToken
        // Pending purchases return here and are handled by a later update. A token remembered
        // before also returns, so a repeated update never credits twice; the token is stored
        // before the credit.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || !storage.remember(token)) return
        // Position in PACKS of the first pack whose product id the purchase names, or -1 for a
        // product that is not a pack.
        val index = ShopProduct.PACKS.indexOfFirst { it.productId in purchase.products }
        if (index >= 0) {
            // Consuming after the credit lets the same pack be bought again; the consume result is
            // ignored.
            onPack(index)
            billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { _, _ -> }
        } else if (!purchase.isAcknowledged) {
            billingClient?.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()) {}
        }
    }
}

/** The coin packs that the store offers. */
class ProductCatalog {
    val productDetails = MutableStateFlow<List<ProductDetails>>(emptyList())

    /**
     * Asks for every pack as an in-app product; the returned list replaces the flow's value, which
     * the logger collects.
     */
    fun load(client: BillingClient?) {
        val products = ShopProduct.PACKS.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.productId)
                .setProductType(BillingClient.ProductType.INAPP).build()
        }
        client?.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
            productDetails.value = list
        }
    }
}
