/*
 * Runs the wrong-answer state collector with both buttons and the nav controller while the dialog
 * is started.
 */
package app.trivia.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.haitianbible.trivia.ui.screens.WrongAnswerDialogFragment
import androidx.navigation.NavController
import com.google.android.material.button.MaterialButton

/**
 * Coroutine para colecionar o estado da resposta errada.
 */
suspend fun WrongAnswerDialogFragment.wrongAnswerButtonsCoroutine(
    firstButton: MaterialButton,
    secondButton: MaterialButton,
    answerState: NavController
) {
    // Collection is cancelled below STARTED and restarted on each later start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        wrongAnswerStateCollector(firstButton, secondButton, answerState)
    }
}
