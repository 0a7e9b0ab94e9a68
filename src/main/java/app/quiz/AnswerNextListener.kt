package app.quiz

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.obtarel.haitianbible.BibleApplication
import com.obtarel.haitianbible.Quiz.QuestionFragment
import com.obtarel.haitianbible.Quiz.ScoreFragment
import com.obtarel.haitianbible.R
import layouts.QuestionBinding
import viewmodel.BibleViewModelFactory
import viewmodel.LevelViewModel

/**
 * Next: shows the next of the ten questions and the progress. After the tenth it opens the next
 * level when the score is good (8 or more, the "awesome" scores) and puts the score screen in
 * place of the questions, with the level, the score and the unattempted count.
 */
class AnswerNextListener(val binding: QuestionBinding, val fragment: QuestionFragment, val remaining: Iterator<Int>, val view: View) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.progress += 10
        fragment.updateProgress()
        if (remaining.hasNext()) {
            fragment.currentIndex = remaining.next()
            fragment.selectedOption = 0
            fragment.showQuestion()
            fragment.resetOptionColors()
            return
        }
        val args = Bundle(fragment.requireArguments())
        args.putInt(ScoreFragment.unattemptedKey, 10 - fragment.answeredCount)
        if (args.getInt(ScoreFragment.playerScoreKey) > 7) {
            val activity = fragment.requireActivity()
            val factory = BibleViewModelFactory(activity, (activity.application as BibleApplication).database.bibleDao())
            ViewModelProvider(activity, factory)[LevelViewModel::class.java].openLevel(fragment.SelectedLevel + 1)
        }
        fragment.parentFragmentManager.apply {
            popBackStack()
            commit {
                replace(R.id.fragmentContainerQuiz, ScoreFragment().apply { arguments = args })
                addToBackStack(null)
            }
        }
    }
}
