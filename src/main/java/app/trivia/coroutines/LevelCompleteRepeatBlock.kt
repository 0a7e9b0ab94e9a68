/*
 * Keeps the level-complete score line current. It reads the round's score from the screen's
 * arguments once, then rewrites the text with each user value.
 */
package app.trivia.coroutines

import android.widget.TextView
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.trivia.ui.screens.LevelCompleteFragment
import kotlinx.coroutines.CoroutineScope

/** Shows the round's score and the user's coins while the level-complete screen is started. */
internal class LevelCompleteRepeatBlock(
    private val fragment: LevelCompleteFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = fragment.requireView().findViewById<TextView>(R.id.scoreText)
        val score = fragment.args.score
        // collect does not return while the user flow stays open, so this runs until its coroutine
        // is cancelled. A null user shows 0 coins.
        fragment.gameViewModel.value.user.collect { user ->
            text.text = fragment.getString(R.string.level_score, score, user?.coins ?: 0)
        }
    }
}
