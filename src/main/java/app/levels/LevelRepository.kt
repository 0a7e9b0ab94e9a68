package app.levels

import androidx.fragment.app.FragmentActivity

object LevelRepository {
    /** The verse that the chapter pager marks on the page it opens; null marks none. */
    var selectedVerse: Int? = null

    /** Called by ActionHandler case 14, which nothing reaches; nothing reads the activity. */
    fun attach(activity: FragmentActivity) = Unit
}
