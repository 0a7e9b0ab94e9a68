package app.levels

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.core.Verse
import bible.RowAdapter
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.VersesFragment
import viewmodel.BibleViewModel

/**
 * One page per chapter, listing its verses; a long tap on a verse hands it to [selection]. On the page of
 * [chapterNumber], the verse numbered [selectedVerse] is marked.
 */
class ChapterPagerAdapter(
    private val context: Context,
    private val bookNumber: Int,
    private val chapters: List<*>,
    private val fragment: VersesFragment,
    private val viewModel: BibleViewModel,
    private val owner: LifecycleOwner,
    private val selection: (Any?) -> Any?,
    private val chapterNumber: Int,
    private val selectedVerse: Int?,
) : RecyclerView.Adapter<ChapterPagerAdapter.Page>() {
    class Page(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    override fun getItemCount() = chapters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Page(LayoutInflater.from(context).inflate(R.layout.page_chapter, parent, false) as RecyclerView)

    override fun onBindViewHolder(page: Page, position: Int) {
        val chapter = chapters[position] as Int
        // A new row adapter per bind, so a load that ends after the page is rebound fills a detached list.
        val rows = RowAdapter(2, { "${(it as Verse).verse}. ${it.text}" }, null, selection)
        page.list.layoutManager = LinearLayoutManager(context)
        page.list.adapter = rows
        viewModel.verses(bookNumber, chapter).observe(owner) { verses ->
            if (chapter == chapterNumber) rows.marked = verses.find { it.verse == selectedVerse }
            rows.submitList(verses)
            rows.marked?.let { page.list.scrollToPosition(verses.indexOf(it)) }
        }
    }
}
