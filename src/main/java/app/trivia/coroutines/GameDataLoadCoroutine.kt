/*
 * Reloads the view model's question at its current index, after writing that index back.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.GameFragment

/**
 * Coroutine para carregar a pergunta.
 */
suspend fun GameFragment.gameDataLoadCoroutine() {
    gameViewModel().apply {
        questionIndex = questionIndex
        loadQuestion()
    }
}
