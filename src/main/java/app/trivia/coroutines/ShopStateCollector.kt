package app.trivia.coroutines

import android.view.View
import app.trivia.AdReady
import app.trivia.AdState
import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment

/** Wires the ad section: only a ready ad can be shown, and the section is dimmed while there is none. */
class ShopStateCollector(
    private val fragment: ShopFragment
) : suspend (AdState) -> Unit {

    override suspend operator fun invoke(adState: AdState) {
        val section = fragment.binding!!.adSection
        section.root.alpha = if (adState is AdReady) 1f else 0.5f
        section.watchAdButton.setOnClickListener(
            if (adState is AdReady) View.OnClickListener { fragment.viewModel.showAd(adState.ad, fragment.requireActivity()) } else null
        )
    }
}
