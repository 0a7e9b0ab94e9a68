package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para executar a segunda ação de resposta.
 */
suspend fun GameFragment.gameActionTwoCoroutine() {
    // Same call as the first action; only the block kind, 1, differs.
    gameViewModel().advanceQuestion(GameActionBlock(this, 1))
}
