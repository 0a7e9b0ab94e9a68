/*
 * Returns the host activity's store, creation extras or factory, picked by kind, so view models
 * are shared with the activity.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.HomeFragment

/**
 * Providers de ViewModel compartilhados com a Activity.
 * kind 0 e 3: ViewModelStore, 1 e 4: CreationExtras, outros: ViewModelProvider.Factory.
 */
class HomeFragmentViewModelProvider(
    private val ownerFragment: HomeFragment,
    private val kind: Int
) : () -> Any {
    /**
     * Kinds 3 and 4 repeat 0 and 1, so kind 3 yields the same store as kind 0; kind 2 and any
     * other value give the factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ownerFragment.requireActivity().viewModelStore
        1 -> ownerFragment.requireActivity().defaultViewModelCreationExtras
        2 -> ownerFragment.requireActivity().defaultViewModelProviderFactory
        3 -> ownerFragment.requireActivity().viewModelStore
        4 -> ownerFragment.requireActivity().defaultViewModelCreationExtras
        else -> ownerFragment.requireActivity().defaultViewModelProviderFactory
    }
}
