package app.quiz

import androidx.lifecycle.lifecycleScope
import com.obtarel.haitianbible.Quiz.LevelChooserFragment
import kotlinx.coroutines.launch
import utils.LevelAdapter

/**
 * Fills the level list on construction (the fragment only constructs it). Level 1 is always open,
 * the others once quiz_level holds them.
 */
class LevelLoader(fragment: LevelChooserFragment, adapter: LevelAdapter) {
    init {
        fragment.lifecycleScope.launch {
            val open = fragment.viewModel.openLevels()
            adapter.submit((1..LEVELS).map { it == 1 || it.toString() in open })
        }
    }

    companion object {
        const val LEVELS = 10
    }
}
