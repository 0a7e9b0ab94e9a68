/*
 * Gives the shop screen the host activity's view model store, creation extras or default factory,
 * chosen by index 0, 1 or otherwise.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment

internal class ShopViewModelLookup(
    private val fragment: ShopFragment,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
