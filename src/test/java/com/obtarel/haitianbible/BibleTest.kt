/*
 * Drives the Bible reading screens end to end under Robolectric and checks what they show against
 * the DAO of the application's own database. Helpers open MainActivity on a menu item, read the
 * newest fragment from the navigation host, and tap RecyclerView rows once a view holder exists.
 * openBook, openChapter and page chain together to reach the verse list of one pager page, and
 * each waits for the adapter to hold exactly the DAO's rows. Every DAO query goes through io on
 * the IO dispatcher, and idle drains the main looper after each UI action so that posted work has
 * run before the assertions.
 */
package com.obtarel.haitianbible

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bible.core.OptionListener
import app.bible.core.Verse
import app.books.BookListFragment
import app.levels.ChapterPagerAdapter
import app.levels.LevelRepository
import app.ui.adapter.OptionAdapter
import bible.BookAdapter
import bible.BookNames
import bible.RowAdapter
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BibleTest {
    private val app get() = RuntimeEnvironment.getApplication() as BibleApplication
    /**
     * Blocks the test thread until the query returns; the block has the DAO as its receiver, so
     * callers write io { books(25) }.
     */
    private fun <T> io(block: BibleDao.() -> T): T = runBlocking(Dispatchers.IO) { app.database.bibleDao().block() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds, creates and resumes a new activity, clicks the menu item if one is given, then idles
     * so that the navigation it started has finished.
     */
    private fun open(item: Int? = null) = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { a -> item?.let { shadowOf(a).clickMenuItem(it) }; idle() }

    private fun host(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.fragmentContainerQuiz) as NavHostFragment
    /**
     * Takes the last fragment in the host's child manager, which is the one the latest navigation
     * showed; the cast throws if another screen is on top.
     */
    private inline fun <reified F : Fragment> frag(a: MainActivity): F = host(a).childFragmentManager.fragments.last() as F
    private fun rows(list: RecyclerView) = list.adapter as RowAdapter
    private fun bookList(a: MainActivity) = frag<BookListFragment>(a).binding!!.fourth as RecyclerView

    /**
     * RecyclerView binds holders only for positions near the visible area, so the list is scrolled
     * first, and the wait covers the layout pass that creates the holder.
     */
    private fun tap(list: RecyclerView, i: Int, long: Boolean = false) {
        list.scrollToPosition(i)
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        list.findViewHolderForAdapterPosition(i)!!.itemView.run { if (long) performLongClick() else performClick() }
        idle()
    }

    /** Taps the first book with two chapters or more. */
    private fun openBook(a: MainActivity): Int {
        val list = bookList(a)
        val books = io { books(25) }
        // The adapter is filled asynchronously, so the rows count as ready only once its list
        // equals the DAO's list.
        waitUntil { (list.adapter as BookAdapter).currentList == books }
        // Needs at least one book with two or more chapters; openChapter(a, 1) relies on that
        // second chapter.
        val i = books.indexOfFirst { b -> io { chapters(b.id) }.size > 1 }
        tap(list, i)
        return books[i].id
    }

    /** Opens its chapter [index]: the pager and the page's verse list. */
    private fun openChapter(a: MainActivity, index: Int): Pair<VersesFragment, RecyclerView> {
        val book = openBook(a)
        val chapters = frag<BookContentFragment>(a).view as RecyclerView
        // Rows exist only after the chapter list is laid out, and index must stay below the number
        // of rows shown.
        waitUntil { chapters.childCount > index }
        chapters.getChildAt(index).findViewById<View>(R.id.bible).performClick()
        idle()
        val f = frag<VersesFragment>(a)
        // The expected verses use the chapter number stored at that index, taken from the DAO, and
        // not index + 1.
        return f to page(f, index, io { verses(book, chapters(book)[index]) })
    }

    private fun page(f: VersesFragment, position: Int, verses: List<Verse>): RecyclerView {
        // The pager's first child is its inner RecyclerView; the page at that position may not be
        // bound yet, so the lookup yields null until it is.
        val page = { ((f.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as ChapterPagerAdapter.Page?)?.list }
        waitUntil { page()?.let { rows(it).currentList == verses } == true }
        return page()!!
    }

    @Test fun testamentListShowsItsBooks() {
        val list = bookList(open(R.id.oldTestament))
        val books = io { books(24) }
        waitUntil { (list.adapter as BookAdapter).currentList == books && list.childCount > 0 }
        assertTrue(books.all { it.id <= 39 })
        assertEquals(BookNames.nameOf(books[0].id), (list.getChildAt(0) as TextView).text.toString())
    }

    @Test fun bookTapShowsItsChapters() {
        val a = open(R.id.allBooks)
        val book = openBook(a)
        val list = frag<BookContentFragment>(a).view as RecyclerView
        waitUntil { list.childCount > 0 }
        assertEquals(io { chapters(book) }, (list.adapter as OptionAdapter).currentList)
        assertEquals("1", list.getChildAt(0).findViewById<TextView>(R.id.bible).text.toString())
    }

    @Test fun chapterTapOpensPagerAndSwipeKeepsChapter() {
        val a = open(R.id.allBooks)
        val (f, _) = openChapter(a, 1)
        val chapters = io { chapters(f.bookNumber) }
        assertEquals(chapters[1], f.chapterNumber)
        // Dragging right by most of the width moves the pager back one page, from the chapter at
        // index 1 to the one at index 0; the two-second idle lets the settle animation and the
        // page callback finish.
        f.viewPager.run { beginFakeDrag(); fakeDragBy(width * 0.8f); endFakeDrag() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(chapters[0], f.chapterNumber)
        assertEquals("${BookNames.nameOf(f.bookNumber)} ${chapters[0]}", a.title)
    }

    @Test fun keptVerseIsListedAndDeletedByDialog() {
        val a = open(R.id.allBooks)
        val (_, verses) = openChapter(a, 0)
        tap(verses, 0, long = true)
        val kept = rows(verses).currentList[0] as Verse
        // Ids are zeroed before comparing because the kept favourite is stored under its own id,
        // so only the other fields have to match.
        waitUntil { io { favourites() }.any { it.copy(id = 0) == kept.copy(id = 0) } }
        // The last favourite is taken as the one just kept, and the rest of the test follows that
        // row.
        val fav = io { favourites() }.last()
        shadowOf(a).clickMenuItem(R.id.bookmarkFragment)
        idle()
        val list = frag<BookmarkFragment>(a).view as RecyclerView
        waitUntil { fav in rows(list).currentList }
        // Cancel is tried first and must leave the favourite in place with the dialog closed; the
        // same row is then tapped again and deleted.
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            tap(list, rows(list).currentList.indexOf(fav))
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Delete from Favourites", shadowOf(dialog).title.toString())
            dialog.getButton(button).performClick()
            idle()
            if (button == DialogInterface.BUTTON_NEGATIVE) assertTrue(fav in io { favourites() } && !dialog.isShowing)
        }
        waitUntil { fav !in rows(list).currentList }
        assertFalse(fav in io { favourites() })
    }

    @Test fun searchFindsVersesAndOpensPagerAtOne() {
        val a = open(R.id.searchFragment)
        // Searches for the longest word of the first verse of chapter 1 of the first listed book,
        // so at least that verse has to match.
        val word = io { verses(books(25)[0].id, 1)[0] }.text.split(" ").maxBy { it.length }
        val view = frag<SearchFragment>(a).requireView()
        view.findViewById<EditText>(R.id.searchEditText).setText(word)
        view.findViewById<View>(R.id.searchButton).performClick()
        val found = io { search(word) }
        val results = view.findViewById<RecyclerView>(R.id.results)
        waitUntil { rows(results).currentList == found }
        assertTrue(found.isNotEmpty() && found.all { it.text.contains(word, true) })
        tap(results, 0)
        val f = frag<VersesFragment>(a)
        assertEquals(found[0].chapter, f.chapterNumber)
        // The verse found is handed to the pager through LevelRepository.selectedVerse, and the
        // pager's row adapter must mark that verse.
        assertEquals(found[0].verse, LevelRepository.selectedVerse)
        // The pager opens on the found chapter, so its current item is the page whose rows are
        // compared.
        val list = page(f, f.viewPager.currentItem, io { verses(found[0].book, found[0].chapter) })
        assertEquals(found[0], rows(list).marked)
    }

    @Test fun bookmarkIsDeletedByDialog() {
        // The bookmark is inserted through the DAO before the screen opens, so the list has to
        // show it on its first load.
        io { addBookmark(verses(books(25)[0].id, 1)[0]) }
        val mark = io { bookmarks() }.last()
        val a = open(R.id.searchFragment)
        val list = frag<SearchFragment>(a).requireView().findViewById<RecyclerView>(R.id.bookmarkList)
        waitUntil { mark in rows(list).currentList }
        tap(list, rows(list).currentList.indexOf(mark))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(a.getString(R.string.delete_bookmark_dialog_title), shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { mark !in rows(list).currentList }
        assertFalse(mark in io { bookmarks() })
    }

    private fun welcome(): Pair<MainActivity, DailyVerses> {
        val a = open()
        // Today's month and day in MM-dd form are the key for dailyVerse, and the !! fails the
        // test if the trivia database has no entry for the day.
        val day = SimpleDateFormat("MM-dd", Locale.US).format(Date())
        val entry = runBlocking(Dispatchers.IO) { app.triviaDatabase.triviaDao().dailyVerse(day)!! }
        // The welcome fragment fills its fields asynchronously, so the callers start only after
        // the verse text has appeared.
        waitUntil { frag<WelcomeFragment>(a).binding!!.verseText.text.contains(entry.verse) }
        return a to entry
    }

    @Test fun startScreenShowsTodaysVerse() {
        val (a, entry) = welcome()
        val b = frag<WelcomeFragment>(a).binding!!
        assertEquals(entry.inspiration, b.inspirationText.text.toString())
        assertEquals(entry.prayer, b.prayerText.text.toString())
        assertEquals(entry.reference, b.referenceText.text.toString())
    }

    @Test fun shareSendsVerseThroughChooser() {
        val (a, entry) = welcome()
        frag<WelcomeFragment>(a).binding!!.shareButton.performClick()
        // The started activity is the chooser, and the share intent itself is carried in its
        // EXTRA_INTENT extra.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.let { entry.verse in it && entry.reference in it })
    }

    @Test fun copyPutsVerseOnClipboard() {
        val (a, entry) = welcome()
        frag<WelcomeFragment>(a).binding!!.copyButton.performClick()
        val clip = a.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertTrue(entry.verse in clip.getItemAt(0).text)
        assertEquals(a.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
    }

    @Test fun badBookTypeFallsBackToAllBooks() {
        val a = open()
        // A string given where book_type expects a BookType must still lead to the full list from
        // books(25).
        host(a).navController.navigate(R.id.bookListFragment, bundleOf("book_type" to "none"))
        idle()
        val list = bookList(a)
        val all = io { books(25) }
        waitUntil { (list.adapter as BookAdapter).currentList == all }
    }

    @Test fun emptyListShowsTheEmptyText() {
        val f = frag<BookListFragment>(open(R.id.newTestament))
        // Calls showBooks with an empty list: the binding's second view, the empty text, must
        // become visible and the fourth, the list, must be hidden.
        f.showBooks(emptyList())
        assertEquals(View.VISIBLE, (f.binding!!.second as View).visibility)
        assertEquals(View.GONE, (f.binding!!.fourth as View).visibility)
    }

    @Test fun optionAdapterDiffsByNumber() {
        val adapter = OptionAdapter(OptionListener(BookContentFragment()))
        // The listener is attached only after the first list, so that list's insertions are not
        // recorded.
        adapter.submitList(listOf(1, 2, 3))
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { events += "+$start,$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "-$start,$count" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "~$start,$count" }
        })
        adapter.submitList(listOf(1, 2, 3, 4))
        // submitList diffs off the main thread, so the test waits for the first event.
        waitUntil { events.isNotEmpty() }
        // Appending 4 must give one insertion at position 3 and no change events, which holds only
        // if items are matched by their number.
        assertEquals(listOf("+3,1"), events)
    }
}
