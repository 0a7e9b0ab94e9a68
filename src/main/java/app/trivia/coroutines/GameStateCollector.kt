package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para colecionar o estado/loading da UI.
 */
suspend fun GameFragment.gameStateCollector() {
    // Kind 0 tells this emitter apart from the round collector, which uses kind 1.
    gameViewModel().loading.collect(GameEventEmitter(this, 0))
}
