/*
 * Shows trivia stats. onViewCreated binds the achievement list and the two cards, then launches
 * three coroutines on the view lifecycle: two loaders and a collector of the DAO's user Flow that
 * hands each user row to StatsUserCollector. The binding is cleared in onDestroyView, which also
 * cancels those coroutines.
 */
package com.obtarel.haitianbible.trivia.ui.screens

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.trivia.MainViewModel
import app.trivia.coroutines.ActivityViewModelSource
import app.trivia.coroutines.StatsUserCollector
import app.trivia.coroutines.loadStatsAchievements
import app.trivia.coroutines.loadStatsProgress
import com.obtarel.haitianbible.BibleApplication
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.trivia.ui.components.OverviewCardView
import com.obtarel.haitianbible.trivia.ui.components.ProgressCardView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** root is the achievements' own list, so clearing it keeps the two cards */
class StatsBinding(val root: LinearLayout, val overviewCard: OverviewCardView, val progressCard: ProgressCardView)

/** Trivia stats: the overview and progress cards of the user row, and the achievement cards. */
@Suppress("UNCHECKED_CAST")
class StatsFragment : Fragment(R.layout.fragment_stats) {
    var binding: StatsBinding? = null
    /**
     * Indexes 0 to 2 of ActivityViewModelSource supply the store, extras and factory.
     */
    val mainViewModel: Lazy<MainViewModel> = createViewModelLazy(
        MainViewModel::class,
        ActivityViewModelSource(this, 0) as () -> ViewModelStore,
        ActivityViewModelSource(this, 1) as () -> CreationExtras,
        ActivityViewModelSource(this, 2) as () -> ViewModelProvider.Factory
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = StatsBinding(view.findViewById(R.id.achievementList), view.findViewById(R.id.overviewCard), view.findViewById(R.id.progressCard))
        // The cast fails unless the app's Application class is BibleApplication.
        val dao = (requireActivity().application as BibleApplication).triviaDatabase.triviaDao()
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { loadStatsProgress() }
        scope.launch { loadStatsAchievements() }
        // dao.user() emits again on each change to the user table. collectLatest cancels the work
        // on the previous row when a new one arrives.
        scope.launch { dao.user().collectLatest(StatsUserCollector(this@StatsFragment)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
