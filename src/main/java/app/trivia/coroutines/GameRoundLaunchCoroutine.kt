package app.trivia.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para lançar o fluxo de estado da rodada.
 */
suspend fun GameFragment.gameRoundLaunchCoroutine() {
    // Same wrapper as the loading launcher, but it runs the round-state collector.
    repeatOnLifecycle(Lifecycle.State.STARTED) { gameRoundCollector() }
}
