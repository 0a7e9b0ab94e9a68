package app.quiz

import android.view.View
import com.obtarel.haitianbible.Quiz.QuestionFragment
import com.obtarel.haitianbible.Quiz.ScoreFragment
import layouts.QuestionBinding

/**
 * A tap on option index (0 to 3): records it as 1 to 4, as highlightAnswer reads it, marks the
 * answer and counts it. Only the first tap on a question counts. The correct count is kept in
 * the fragment's arguments under ScoreFragment's key, which AnswerNextListener hands on.
 */
class AnswerOptionListener(val fragment: QuestionFragment, val binding: QuestionBinding, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.selectedOption != 0) return
        fragment.selectedOption = index + 1
        fragment.highlightAnswer()
        fragment.answeredCount++
        if (fragment.selectedOption == fragment.questions[fragment.currentIndex].answer) {
            val args = fragment.requireArguments()
            args.putInt(ScoreFragment.playerScoreKey, args.getInt(ScoreFragment.playerScoreKey) + 1)
        }
    }
}
