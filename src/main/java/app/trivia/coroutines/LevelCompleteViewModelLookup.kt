/*
 * Supplies, by index, the host activity's view model store, creation extras or factory, so the
 * level-complete view model is scoped to the activity.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.LevelCompleteFragment

internal class LevelCompleteViewModelLookup(
    private val fragment: LevelCompleteFragment,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            // requireActivity throws if the fragment is not attached, so this works only while it
            // is attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
