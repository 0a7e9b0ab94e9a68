package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para colecionar o estado atual da rodada.
 */
suspend fun GameFragment.gameRoundCollector() {
    // Kind 1 tells round-state events apart from loading events, which use kind 0.
    gameViewModel().uiStateFlow.collect(GameEventEmitter(this, 1))
}
