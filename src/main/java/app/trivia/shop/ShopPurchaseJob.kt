package app.trivia.shop

import app.trivia.ShopProduct
import app.trivia.ShopViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Delivers the coin pack at index (its coins plus bonus) after BillingManager has accepted its purchase. */
class ShopPurchaseJob(
    private val viewModel: ShopViewModel,
    private val index: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val pack = ShopProduct.PACKS[index]
        viewModel.credit(pack.coins + pack.bonusCoins)
    }
}
