/*
 * Returns the host activity's view model store (index 0), creation extras (index 1) or default
 * factory (any other index) for the settings screen.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.SettingsFragment

internal class SettingsViewModelLookup(
    private val fragment: SettingsFragment,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            // Using the activity's store means every fragment of the same activity gets one shared
            // instance.
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
