/*
 * Turns values from game flows into what the game fragment shows. Index 0 handles general game
 * events, and any other index handles wrong-answer events. Most game events inflate a layout,
 * clear the fragment's container and add the new view, so only one screen shows at a time. Those
 * events are dropped once the fragment's binding is null. Buttons and answer rows call back into
 * the fragment through onAnswerSelected, onHintClicked and onGameContinues, and that is how play
 * moves forward. Wrong-answer events only open a dialog under the tag "WrongAnswerDialog", and
 * both hint branches look up that tag to dismiss it.
 */
package app.trivia.coroutines

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.trivia.GameCompleteEvent
import app.trivia.GameEvent
import app.trivia.GameMessageEvent
import app.trivia.GameStartEvent
import app.trivia.HintEvent
import app.trivia.QuestionEvent
import app.trivia.ResultEvent
import app.trivia.ShowHintEvent
import app.trivia.WrongAnswerEvent
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.databinding.PopupCardBinding
import com.obtarel.haitianbible.trivia.ui.screens.GameFragment
import com.obtarel.haitianbible.trivia.ui.screens.WrongAnswerDialogFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance serves one flow, and its index must match that flow's element type, because emit
 * casts the value unchecked and a mismatch throws ClassCastException.
 */
class GameEventEmitter(
    val fragment: GameFragment,
    val index: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (index) {
            0 -> {
                val event = value as GameEvent
                when (event) {
                    is GameStartEvent -> {
                        // Nothing is shown for this event
                    }
                    is QuestionEvent -> {
                        // Returns before touching views when the binding is null, as it is once
                        // the fragment's view is gone; the !! uses below rely on this check.
                        if (fragment.binding == null) return
                        val inflater = fragment.layoutInflater
                        // The container is passed only for layout params (attachToRoot false); the
                        // view is attached at the end, after the old screen is cleared.
                        val view =  inflater.inflate(R.layout.popup_card, fragment.binding!!.container, false)
                        val binding = PopupCardBinding.bind(view)
                        // Holds the question number, shown as a title such as "Question 3".
                        val scope = event.questionNumber
                        val question = event.question
                        binding.title.text = "Question $scope"
                        val questionText = question.text
                        val difficulty = question.difficulty
                        binding.content.setText(questionText)
                        // Difficulty 1, 2 and 3 map to yellow, green and the hard color; any other
                        // value, such as 0 or 4, uses the default color.
                        val difficultyColor = when (difficulty) {
                            1 -> ContextCompat.getColor(fragment.requireContext(), R.color.yellow)
                            2 -> ContextCompat.getColor(fragment.requireContext(), R.color.green)
                            3 -> ContextCompat.getColor(fragment.requireContext(), R.color.difficulty_hard)
                            else -> ContextCompat.getColor(fragment.requireContext(), R.color.difficulty_default)
                        }
                        binding.difficultyLabel.text = difficulty.toString()
                        binding.difficultyLabel.setTextColor(difficultyColor)
                        // Keeps the RGB bits of the difficulty color and sets the alpha to 0x33,
                        // about 20% opacity; for example 0xFF4CAF50 becomes 0x334CAF50, a faint
                        // background of the same hue behind the label.
                        binding.difficultyLabel.backgroundTintList = ColorStateList.valueOf(
                            (difficultyColor and 0x00FFFFFF) or 0x33000000
                        )
                        // The popup was just inflated, so this only removes children that the
                        // popup_card layout itself declares, leaving room for the four option
                        // rows.
                        binding.answerContainer.removeAllViews()
                        // Each choice pairs the answer text with its letter
                        val choices = listOf(
                            Pair(question.optionA, "A"),
                            Pair(question.optionB, "B"),
                            Pair(question.optionC, "C"),
                            Pair(question.optionD, "D"),
                        )
                        val layoutInflater = LayoutInflater.from(fragment.requireContext())



                        // Builds one row per option in A to D order; a click passes the option's
                        // text, not its letter, to the fragment.
                        for (choice in choices) {
                            val text  = choice.first
                            val label = choice.second
                            val optionView = layoutInflater.inflate(R.layout.item_answer_option, binding.answerContainer, false)
                            val labelTextView  = optionView.findViewById<TextView>(R.id.option_label)
                            val contentTextView = optionView.findViewById<TextView>(R.id.option_content)

                            // Set the texts
                            labelTextView.setText(
                               "$label:"
                            )
                            // Set the texts
                            contentTextView.setText(
                                text
                            )
                            // Handle click
                            optionView.setOnClickListener {
                                fragment.onAnswerSelected(text)
                            }
                            binding.answerContainer.addView(optionView)
                        }
                        // The hint request goes to the fragment; its answer comes back later
                        // through this collector as a HintEvent or ShowHintEvent.
                        binding.hintButton.setOnClickListener{
                            fragment.onHintClicked()
                        }
                        // Replaces whatever the container showed before, such as a result, hint or
                        // message screen, with the new question card.
                        fragment.binding!!.container.removeAllViews()
                        fragment.binding!!.container.addView(view)
                    }
                    is ResultEvent -> {
                        if (fragment.binding == null) return

                        // Correct and wrong answers differ only in the layout shown; both move on
                        // after the same 2000 ms delay.
                        if (event.isCorrect) {
                            val inflater = fragment.layoutInflater
                            val view = inflater.inflate(R.layout.result_correct_answer, fragment.binding!!.container, false)
                            fragment.binding!!.container.removeAllViews()
                            fragment.binding!!.container.addView(view)
                            // postDelayed returns at once, so emit does not suspend;
                            // onGameContinues runs on the main thread two seconds after the result
                            // screen appears.
                            Handler(Looper.getMainLooper()).postDelayed({
                                fragment.onGameContinues()
                            }, 2000)
                        } else {
                            val inflater = fragment.layoutInflater
                            val view = inflater.inflate(R.layout.result_wrong_answer, fragment.binding!!.container, false)
                            fragment.binding!!.container.removeAllViews()
                            fragment.binding!!.container.addView(view)
                            Handler(Looper.getMainLooper()).postDelayed({
                                fragment.onGameContinues()
                            }, 2000)
                        }
                    }
                    is HintEvent -> {
                        val hintEvent = event
                        // Closes the dialog opened by the wrong-answer branch below, found by the
                        // same tag. dismissAllowingStateLoss does not throw if the fragment state
                        // was already saved. This runs before the binding check, so the dialog
                        // closes even when there is no view to draw into.
                        val dialog = fragment.parentFragmentManager.findFragmentByTag("WrongAnswerDialog") as? DialogFragment
                        dialog?.dismissAllowingStateLoss()
                        if (fragment.binding == null) return

                        val inflater = fragment.layoutInflater
                        val view = inflater.inflate(R.layout.hint_layout, fragment.binding!!.container, false)

                        val hintText = view.findViewById<TextView>(R.id.hint_text)
                        val saveButton = view.findViewById<Button>(R.id.save_button)

                        hintText.text = hintEvent.hint
                        // ORs the underline flag into the existing paint flags, keeping any that
                        // are already set.
                        hintText.paintFlags = hintText.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

                        // The hint screen stays up until this button is pressed; it does not
                        // continue on a timer like the result screens.
                        saveButton.setOnClickListener {
                            fragment.onGameContinues()
                        }

                        fragment.binding!!.container.removeAllViews()
                        fragment.binding!!.container.addView(view)
                    }
                    is ShowHintEvent -> {
                        // Same dialog dismissal as in the HintEvent branch, done before the
                        // binding check.
                        val dialog = fragment.parentFragmentManager.findFragmentByTag("WrongAnswerDialog") as? DialogFragment
                        dialog?.dismissAllowingStateLoss()
                        if (fragment.binding == null) return

                        val inflater = fragment.layoutInflater
                        val view = inflater.inflate(R.layout.show_hint_layout, fragment.binding!!.container, false)
                        fragment.binding!!.container.removeAllViews()
                        fragment.binding!!.container.addView(view)

                        val hintText = view.findViewById<TextView>(R.id.show_hint_text)
                        val closeButton = view.findViewById<Button>(R.id.show_hint_close_button)

                        hintText.text = event.hint
                        closeButton.setOnClickListener {
                            fragment.onGameContinues()
                        }
                        Log.d("HintFlow", "ShowHint Called in fragment")
                    }
                    is GameCompleteEvent -> {
                        if (fragment.binding == null) return

                        val inflater = fragment.layoutInflater
                        val view = inflater.inflate(R.layout.game_complete, fragment.binding!!.container, false)
                        // The toast text is fixed and does not depend on the event.
                        Toast.makeText(fragment.requireContext(), "Game complete", Toast.LENGTH_LONG).show()

                        fragment.binding!!.container.removeAllViews()
                        fragment.binding!!.container.addView(view)
                    }
                    is GameMessageEvent -> {
                        if (fragment.binding == null) return
                        val message = event.message
                        val inflater = fragment.layoutInflater
                        val view = inflater.inflate(R.layout.fragment_message, fragment.binding!!.container, false)
                        // The event's message appears only in the long toast; the fragment_message
                        // layout is added without being filled in here.
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                        fragment.binding!!.container.removeAllViews()
                        fragment.binding!!.container.addView(view)
                    }
                }
            }
            else -> {
                // Non-zero index: the value must be a WrongAnswerEvent.
                val event = value as WrongAnswerEvent
                val hintEvent = event
                // The dialog opens only when the event asks for it.
                if (hintEvent.showWrongAnswerDialog) {
                    val dialog = WrongAnswerDialogFragment()
                    // Shown through parentFragmentManager under the tag "WrongAnswerDialog", the
                    // same manager and tag the hint branches use to find and dismiss it.
                    dialog.show(fragment.parentFragmentManager, "WrongAnswerDialog")
                }
            }
        }
    }
}
