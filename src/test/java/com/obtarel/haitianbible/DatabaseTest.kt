/*
 * Checks the two databases shipped in the assets and the DAOs that read them under Robolectric.
 * Opening a DAO makes Room copy its asset file. validate then opens that file with a plain SQLite
 * driver and passes it to BibleDatabaseCallback's g(), which compares it with the schema of the
 * Room database that the callback is given. Other tests cover a flow that emits again after a
 * write, a table with other columns, the book lists of each testament, and the bookmark and level
 * queries.
 */
package com.obtarel.haitianbible

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.bible.core.BibleDatabaseCallback
import app.bible.core.Verse
import app.books.Book
import app.books.BookListViewModel
import com.obtarel.haitianbible.trivia.data.database.BibleTriviaDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app get() = RuntimeEnvironment.getApplication() as BibleApplication

    /**
     * Runs a suspending DAO call to completion on the IO dispatcher and returns its result to the
     * test thread.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the callback's g() on the file that Room copied from the assets and opened. */
    private fun validate(file: String, callback: BibleDatabaseCallback) =
        AndroidSQLiteDriver().open(app.getDatabasePath(file).path).let { c ->
            try { callback.g(E0.a_2(c)).result } finally { c.close() }
        }

    @Test
    fun shippedBibleDatabaseOpensAndValidates() {
        // The first open copies the asset and, with no room_master_table yet, validates it through g().
        val dao = app.database.bibleDao()
        val john3 = io { dao.verses(43, 3) }
        assertEquals(16, john3[3].verse)
        assertTrue(john3[3].text.startsWith("For God so loved the world"))
        assertTrue(validate("bible.db", BibleDatabaseCallback(AppDatabase_Impl())).isValid)
    }

    @Test
    fun shippedTriviaDatabaseOpensAndValidates() {
        val dao = app.triviaDatabase.triviaDao()
        val questions = io { dao.questions() }
        assertTrue(questions.size >= 12)
        // Every difficulty must be 1, 2 or 3, and each of the three must occur at least once.
        assertEquals(setOf(1, 2, 3), questions.map { it.difficulty }.toSet())
        // Each question's right answer has to be one of its four options.
        questions.forEach { assertTrue(it.rightAnswer in listOf(it.optionA, it.optionB, it.optionC, it.optionD)) }
        assertEquals("John 3:16", io { dao.dailyVerse("01-01") }!!.reference)
        // The 02-29 key must have an entry too, so a leap day also finds a daily verse.
        assertTrue(io { dao.dailyVerse("02-29") }!!.prayer.isNotEmpty())
        assertTrue(validate("trivia.db", BibleDatabaseCallback(BibleTriviaDatabase_Impl())).isValid)
    }

    @Test
    fun userFlowEmitsAgainWhenTheUserChanges() {
        val dao = app.triviaDatabase.triviaDao()
        // Saving from inside the collector: the flow must query the user table again.
        val coins = io {
            // take(2) ends the collection after the second value; only the save made while the
            // first value (100 coins) is handled can cause that second value, so without the
            // requery the test would wait forever.
            dao.user().take(2).map { user ->
                if (user!!.coins == 100) dao.saveUser(user.copy(coins = 150))
                user.coins
            }.toList()
        }
        assertEquals(listOf(100, 150), coins)
    }

    @Test
    fun aTableWithOtherColumnsIsReportedWithExpectedAndFound() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        // This verses table has fewer columns than the HolyBible entity expects, so the check must
        // fail and its message must contain both schemas.
        connection.execSQL("CREATE TABLE `verses` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
        val result = BibleDatabaseCallback(AppDatabase_Impl()).g(E0.a_2(connection)).result
        connection.close()
        assertFalse(result.isValid)
        val message = result.expectedFoundMsg!!
        assertTrue(message.startsWith("verses(com.obtarel.haitianbible.HolyBible)"))
        val (expected, found) = message.substringAfter("Expected:").split("Found:")
        // niv must appear only in the expected part, as a column the table doesn't have.
        assertTrue(expected.contains("niv") && !found.contains("niv"))
    }

    @Test
    fun bookListsHoldTheShippedBooksOfEachTestament() {
        val model = BookListViewModel(app.repository)
        val lists = listOf(model.typeOneBooks, model.allBooks, model.typeTwoBooks)
        lists.forEach { it.observeForever {} }
        // observeForever makes the three LiveData start loading, and the test waits until all of
        // them hold a value.
        waitUntil { lists.all { it.value != null } }
        assertEquals(listOf(1, 19), model.typeOneBooks.value!!.map(Book::id))
        assertEquals(listOf(43, 45), model.typeTwoBooks.value!!.map(Book::id))
        assertEquals(listOf(1, 19, 43, 45), model.allBooks.value!!.map(Book::id))
    }

    @Test
    fun bookmarksAreAddedListedAsVersesAndDeleted() {
        val dao = app.database.bibleDao()
        // single() requires exactly one verse in the shipped data that matches shepherd.
        val verse = io { dao.search("shepherd") }.single()
        io { dao.addBookmark(verse) }
        val mark = io { dao.bookmarks() }.single()
        assertEquals("Psalms" to 23, mark.b to mark.c)
        // favourites() returns the bookmark as a Verse whose id is the bookmark's id.
        assertEquals(listOf(Verse(mark.id, 19, 23, 1, verse.text)), io { dao.favourites() })
        io { dao.deleteBookmark(mark.id) }
        assertTrue(io { dao.bookmarks() }.isEmpty())
        // Opening level 2 twice must leave a single row, and level 1 is already listed as open.
        io { dao.openLevel("2"); dao.openLevel("2") }
        assertEquals(listOf("1", "2"), io { dao.levels() })
    }
}
