package app.ui.adapter

import android.content.DialogInterface
import app.bible.core.Bookmark
import app.bible.core.Verse
import com.obtarel.haitianbible.BookmarkFragment
import com.obtarel.haitianbible.SearchFragment

/** "yes" of a delete dialog: kind 1 deletes a favourite Verse, kind 2 a Bookmark; the fragment's list then reloads. */
class DeleteConfirmListener(private val kind: Int, private val fragment: Any, private val item: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> (fragment as BookmarkFragment).viewModel.update((item as Verse).id)
            else -> (fragment as SearchFragment).viewModel.update((item as Bookmark).id)
        }
    }
}
