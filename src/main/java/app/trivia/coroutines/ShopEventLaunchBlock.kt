/*
 * Hands the shop view model's events flow to h0_2.i along with a ShopEventCollector for the same
 * fragment.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment
import D5.h0_2
import kotlinx.coroutines.CoroutineScope

internal class ShopEventLaunchBlock(
    private val fragment: ShopFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val flow = fragment.viewModel.events

        h0_2.i(
            flow,
            ShopEventCollector(fragment)
        )
    }
}
