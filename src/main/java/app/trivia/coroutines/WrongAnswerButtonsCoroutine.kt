package app.trivia.coroutines

import androidx.lifecycle.l0_2
import com.obtarel.haitianbible.trivia.ui.screens.WrongAnswerDialogFragment
import com.google.android.material.button.MaterialButton
import i0.A_2

/**
 * Coroutine para colecionar o estado da resposta errada.
 */
suspend fun WrongAnswerDialogFragment.wrongAnswerButtonsCoroutine(
    firstButton: MaterialButton,
    secondButton: MaterialButton,
    answerState: A_2
) {
    // Both buttons and the answer state go to the collector unchanged, in this order.
    l0_2.h(this) {
        wrongAnswerStateCollector(firstButton, secondButton, answerState)
    }
}
