/*
 * Leaves the score screen. Both buttons pop it off the back stack, and retry then pushes a fresh
 * question screen for the same level.
 */
package app.quiz

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.obtarel.haitianbible.Quiz.QuestionFragment
import com.obtarel.haitianbible.Quiz.ScoreFragment
import com.obtarel.haitianbible.R

/** Kind 0 (home) goes back to the level list; kind 1 (retry) plays the same level again. */
class ScoreButtonListener(val fragment: ScoreFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the key is absent, getInt gives level 0.
        val level = fragment.requireArguments().getInt(QuestionFragment.selectedLevelKey)
        fragment.parentFragmentManager.apply {
            // Popping first removes the score screen's entry, so retry's new entry takes its place
            // rather than stacking on it.
            popBackStack()
            // Any kind other than 1 only pops.
            if (kind == 1) commit {
                replace(R.id.fragmentContainerQuiz,
                    QuestionFragment().apply { arguments = bundleOf(QuestionFragment.selectedLevelKey to level) })
                addToBackStack(null)
            }
        }
    }
}
