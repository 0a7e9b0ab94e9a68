package app.trivia.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.haitianbible.trivia.ui.screens.LevelCompleteFragment
import kotlinx.coroutines.CoroutineScope

internal class LevelCompleteLifecycleBlock(
    private val fragment: LevelCompleteFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the fragment is repeatOnLifecycle's receiver and also travels inside the repeat block.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, LevelCompleteRepeatBlock(fragment))
    }
}
