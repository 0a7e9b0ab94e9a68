package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.WrongAnswerDialogFragment
import com.google.android.material.button.MaterialButton
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.obtarel.haitianbible.R

/**
 * The Nothing return type means this collect never completes normally; it ends only by
 * cancellation or an exception.
 */
suspend fun WrongAnswerDialogFragment.wrongAnswerStateCollector(onAnswerSelected: MaterialButton, hintButton: MaterialButton, navController: NavController): Nothing = gameViewModel.value.currentAnswerFlow.collect { event ->

    // The first button continues the round (to the level-complete screen when that ends it), the
    // second pays for the hint of the question just answered; both close the dialog.
    onAnswerSelected.setOnClickListener {
        dismiss()
        val game = gameViewModel.value
        if (game.moveOn()) navController.navigate(R.id.levelCompleteFragment, bundleOf("score" to game.score))
    }
    hintButton.setOnClickListener {
        dismiss()
        gameViewModel.value.hint(event)
    }
}
