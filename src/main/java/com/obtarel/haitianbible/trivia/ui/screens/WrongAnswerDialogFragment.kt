/*
 * Shows dialog_wrong_answer. Once its view exists, a coroutine receives the continue and hint
 * buttons and the nav controller.
 */
package com.obtarel.haitianbible.trivia.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.trivia.GameViewModel
import app.trivia.coroutines.wrongAnswerButtonsCoroutine
import com.obtarel.haitianbible.R
import kotlinx.coroutines.launch

/** Offered after a wrong answer: continue the round, or pay for the hint of the question. */
class WrongAnswerDialogFragment : DialogFragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so this dialog shares it with
     * the activity's other fragments that use activity scope.
     */
    val gameViewModel: Lazy<GameViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_wrong_answer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched on the view's lifecycle, so it ends when the dialog's view is destroyed.
            wrongAnswerButtonsCoroutine(view.findViewById(R.id.continueButton), view.findViewById(R.id.hintButton), findNavController())
        }
    }
}
