/*
 * Collects the main view model's consent flow and ignores every value it gets.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.StatsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun StatsFragment.loadStatsAchievements() = mainViewModel.value.consent.collectLatest { consent ->

}
