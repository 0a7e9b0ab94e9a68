/*
 * Supplies one part of the stats fragment's hosting activity on demand, chosen by index: 0 gives
 * the view model store, 1 the creation extras, and any other value the default factory.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.StatsFragment

class ActivityViewModelSource(
    val fragment: StatsFragment,
    val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
