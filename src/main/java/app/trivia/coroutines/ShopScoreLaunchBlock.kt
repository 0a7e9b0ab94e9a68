/*
 * Hands the shop view model's user flow to h0_2.i with a ShopScoreCollector, which shows the
 * user's coin count.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment
import D5.h0_2
import kotlinx.coroutines.CoroutineScope

internal class ShopScoreLaunchBlock(
    private val fragment: ShopFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val flow = fragment.viewModel.user

        h0_2.i(
            flow,
            ShopScoreCollector(fragment)
        )
    }
}
