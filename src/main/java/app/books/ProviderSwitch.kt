/*
 * Maps an integer code to one action on an untyped argument: building view-model factories for
 * fragments, opening the billing preferences, building a billing client, or running a Runnable or
 * Callable. Each branch casts `arg` to the type it expects, so a wrong kind and argument pair
 * fails with a ClassCastException only when invoked.
 */
package app.books

import billing.BillingManager
import billing.BillingStorage
import com.android.billingclient.api.BillingClient
import com.obtarel.haitianbible.BibleApplication
import com.obtarel.haitianbible.BookmarkFragment
import com.obtarel.haitianbible.Quiz.LevelChooserFragment
import com.obtarel.haitianbible.Quiz.ScoreFragment
import com.obtarel.haitianbible.SearchFragment
import com.obtarel.haitianbible.VersesFragment
import java.util.concurrent.Callable
import viewmodel.BibleViewModelFactory

// One class for many small initializers and deferred tasks; `kind` picks which one runs.
class ProviderSwitch(@JvmField val arg: Any?, @JvmField val kind: Int) : () -> Any? {
    /**
     * Unknown kinds return `arg` unchanged, and kind 23 returns Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = arg as BookListFragment
                // requireContext throws if the fragment is not attached, so this must run after
                // attachment.
                val repository = (fragment.requireContext().applicationContext as BibleApplication).repository
                BookListViewModelFactory(repository, 0)
            }
            14 -> {
                val fragment = arg as BookmarkFragment
                // Kinds 14 to 18 differ only in the fragment type cast; if the fragment has no
                // activity, casting the null application to BibleApplication throws.
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            15 -> {
                val fragment = arg as SearchFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            16 -> {
                val fragment = arg as VersesFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            17 -> {
                val fragment = arg as LevelChooserFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            18 -> {
                val fragment = arg as ScoreFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            // Mode 0 is Context.MODE_PRIVATE.
            21 -> (arg as BillingStorage).context.getSharedPreferences("billing_prefs", 0)
            22 -> {
                val manager = arg as BillingManager
                // Purchase updates go to the manager's listener; the built client is not yet
                // connected.
                BillingClient.newBuilder(manager.context).setListener(manager.purchasesUpdatedListener)
                    .enablePendingPurchases(manager.pendingPurchasesParams).build()
            }
            23 -> {
                (arg as Runnable).run()
            }
            // Exceptions thrown by call propagate to whoever invokes this object.
            24 -> {
                (arg as Callable<*>).call()
            }
            else -> arg
        }
    }
}
