/*
 * Reflects each AdState on the shop's watch-ad button by setting whether it is enabled and what
 * its label says.
 */
package app.trivia.coroutines

import app.trivia.AdLoading
import app.trivia.AdReady
import app.trivia.AdState
import app.trivia.AdUnavailable
import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment

class ShopAdButtonCollector(
    private val fragment: ShopFragment
) : suspend (AdState) -> Unit {

    override suspend operator fun invoke(adState: AdState) {

        // Only AdReady enables the button, so every other state leaves it disabled.
        fragment.binding!!.adSection.watchAdButton.isEnabled = adState is AdReady

        // For example, AdLoading gives a disabled "Loading...", and an unlisted state shows "Watch
        // Ad" but stays disabled.
        fragment.binding!!.adSection.watchAdButton.text =
            when (adState) {

                is AdLoading -> "Loading..."

                is AdReady -> "Watch Ad"

                is AdUnavailable -> "Ad Not Available"

                else -> "Watch Ad"
            }
    }
}
