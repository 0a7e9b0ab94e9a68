package app.bible.core

import androidx.viewpager2.widget.ViewPager2
import com.obtarel.haitianbible.VersesFragment

/** Keeps the fragment's current chapter, and the title that shows it, when the user swipes to another page. */
class ChapterPageCallback(private val fragment: VersesFragment, private val chapters: List<*>) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.chapterNumber = chapters[position] as Int
        fragment.showTitle()
    }
}
