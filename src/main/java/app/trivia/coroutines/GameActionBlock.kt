package app.trivia.coroutines

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * What advanceQuestion runs once the round is over: the level-complete screen with the score.
 * Kind 0 comes from the first answer action, kind 1 from the second.
 */
class GameActionBlock(
    private val fragment: GameFragment,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.findNavController().navigate(
            R.id.levelCompleteFragment,
            bundleOf("score" to fragment.gameViewModel().score),
        )
    }
}
