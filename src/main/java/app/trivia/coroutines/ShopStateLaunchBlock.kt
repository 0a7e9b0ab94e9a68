/*
 * Passes the shop view model's adState flow, which ShopAdButtonLaunchBlock also reads, to h0_2.i
 * with a ShopStateCollector.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment
import D5.h0_2
import kotlinx.coroutines.CoroutineScope

internal class ShopStateLaunchBlock(
    private val fragment: ShopFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val flow = fragment.viewModel.adState

        h0_2.i(
            flow,
            ShopStateCollector(fragment)
        )
    }
}
