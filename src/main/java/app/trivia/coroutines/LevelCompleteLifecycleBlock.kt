package app.trivia.coroutines

import androidx.lifecycle.l0_2
import com.obtarel.haitianbible.trivia.ui.screens.LevelCompleteFragment
import kotlinx.coroutines.CoroutineScope

internal class LevelCompleteLifecycleBlock(
    private val fragment: LevelCompleteFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the fragment goes to l0_2.h both directly and inside the repeat block.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        l0_2.h(fragment, LevelCompleteRepeatBlock(fragment))
    }
}
