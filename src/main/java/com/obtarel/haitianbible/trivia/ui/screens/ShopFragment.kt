/*
 * Builds the shop screen in onViewCreated. It gathers the coin text and the ad section into a
 * binding, fills the product list with an OptionAdapter whose taps go to a purchase handler, wires
 * the subscribe button, and launches four blocks on the view's lifecycle. The binding is dropped
 * in onDestroyView, which also cancels those blocks.
 */
package com.obtarel.haitianbible.trivia.ui.screens

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.trivia.ShopViewModel
import app.trivia.coroutines.ShopAdButtonLaunchBlock
import app.trivia.coroutines.ShopEventLaunchBlock
import app.trivia.coroutines.ShopPurchaseHandler
import app.trivia.coroutines.ShopScoreLaunchBlock
import app.trivia.coroutines.ShopStateLaunchBlock
import app.trivia.coroutines.ShopViewModelLookup
import app.ui.adapter.OptionAdapter
import com.obtarel.haitianbible.R
import kotlinx.coroutines.launch
import shop.Subscription

class AdSectionBinding(val root: View, val watchAdButton: Button)

class ShopBinding(val root: View, val coinsText: TextView, val adSection: AdSectionBinding)

/** The coin shop: coins, coin packs, a monthly subscription and the watch-ad button. */
@Suppress("UNCHECKED_CAST")
class ShopFragment : Fragment(R.layout.fragment_shop) {
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: ShopBinding? = null
    val viewModel: ShopViewModel by createViewModelLazy(
        ShopViewModel::class,
        ShopViewModelLookup(this, 0) as () -> ViewModelStore,
        ShopViewModelLookup(this, 1) as () -> CreationExtras,
        ShopViewModelLookup(this, 2) as () -> ViewModelProvider.Factory
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val section = view.findViewById<View>(R.id.adSection)
        // The watch-ad button is looked up inside the ad section, not the whole screen.
        binding = ShopBinding(view, view.findViewById(R.id.coinsText), AdSectionBinding(section, section.findViewById(R.id.watchAdButton)))
        view.findViewById<RecyclerView>(R.id.shopList).adapter =
            OptionAdapter(ShopPurchaseHandler(this, 0)).apply { submitList(viewModel.products) }
        view.findViewById<Button>(R.id.subscribeButton).setOnClickListener {
            // A new handler with index 1 is invoked directly with a fixed premium monthly
            // subscription.
            ShopPurchaseHandler(this, 1)(Subscription("premium", "monthly"))
        }
        // Each block gets its own coroutine, so one that suspends indefinitely does not hold back
        // the others.
        for (block in listOf(ShopScoreLaunchBlock(this), ShopEventLaunchBlock(this), ShopAdButtonLaunchBlock(this), ShopStateLaunchBlock(this))) {
            viewLifecycleOwner.lifecycleScope.launch(block = block)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
