/*
 * Collects the game view model's currentAnswerFlow and does nothing with each event.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun GameFragment.loadGameState() = gameViewModel().currentAnswerFlow.collectLatest { event ->

}
