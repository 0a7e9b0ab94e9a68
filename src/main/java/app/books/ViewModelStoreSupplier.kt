/*
 * Resolves the lazy owner on each call. It returns the owner's ViewModelStore for kinds 0 and 2,
 * and its creation extras for any other kind.
 */
package app.books

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's store (even [kind]) or its creation extras (odd [kind]). */
class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.value.viewModelStore
            // Owners without a default factory get CreationExtras.Empty instead of null.
            1 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            2 -> owner.value.viewModelStore
            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

}
