package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.WrongAnswerDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * The Nothing return type means this collect never completes normally; it ends only by
 * cancellation or an exception.
 */
suspend fun WrongAnswerDialogFragment.collectWrongAnswerState(onAnswerSelected: MaterialButton, hintButton: MaterialButton, optionContainer: i0.A_2): Nothing = gameViewModel.value.currentAnswerFlow.collect { event ->

}
