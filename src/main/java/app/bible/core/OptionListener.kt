package app.bible.core

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.levels.LevelRepository
import com.obtarel.haitianbible.BookContentFragment
import com.obtarel.haitianbible.R

/** A tapped chapter number opens the chapter pager of the fragment's book at that chapter, no verse marked. */
class OptionListener(private val fragment: BookContentFragment) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? {
        LevelRepository.selectedVerse = null
        fragment.findNavController().navigate(
            R.id.versesFragment,
            bundleOf("bookNumber" to fragment.bookNumber, "chapterNumber" to option as Int)
        )
        return Unit
    }
}
