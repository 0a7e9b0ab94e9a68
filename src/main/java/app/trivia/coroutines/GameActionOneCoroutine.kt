package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para executar a primeira ação de resposta.
 */
suspend fun GameFragment.gameActionOneCoroutine() {
    // Block kind 0 marks the first answer action; the second uses kind 1.
    gameViewModel().advanceQuestion(GameActionBlock(this, 0))
}
