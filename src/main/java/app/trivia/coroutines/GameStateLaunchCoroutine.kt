package app.trivia.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para lançar o coletor de estado.
 */
suspend fun GameFragment.gameStateLaunchCoroutine() {
    // Only the loading collector runs inside this wrapper; round state has its own.
    repeatOnLifecycle(Lifecycle.State.STARTED) { gameStateCollector() }
}
