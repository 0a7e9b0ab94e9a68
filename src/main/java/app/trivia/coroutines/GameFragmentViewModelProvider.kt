package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Providers de ViewModel compartilhados com a Activity.
 * kind 0: ViewModelStore, 1: CreationExtras, outros: ViewModelProvider.Factory.
 */
class GameFragmentViewModelProvider(
    private val ownerFragment: GameFragment,
    private val kind: Int
) : () -> Any {
    /**
     * Every kind reads from the host activity, so the results are shared with it; any kind but 0
     * or 1 yields the factory.
     */
    override fun invoke(): Any = when (kind) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        0 -> ownerFragment.requireActivity().viewModelStore
        1 -> ownerFragment.requireActivity().defaultViewModelCreationExtras
        else -> ownerFragment.requireActivity().defaultViewModelProviderFactory
    }
}
