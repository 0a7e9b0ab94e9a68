/*
 * Writes the view model's current question index back to itself, then reloads that question.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para carregar a pergunta.
 */
suspend fun GameFragment.gameDataRefreshCoroutine() {
    gameViewModel().apply {
        questionIndex = questionIndex
        loadQuestion()
    }
}
