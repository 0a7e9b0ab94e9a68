/*
 * Implements the Bible DAO with hand-written SQL run through Room's performBlocking, so each call
 * blocks its thread. Reads go through query, which maps every row; writes go through write, which
 * discards rows. Bookmarks store the book by name, so favourites turns them back into verses
 * through BookNames.
 */
package com.obtarel.haitianbible

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.bible.core.Bookmark
import app.bible.core.Verse
import app.books.Book
import bible.BookNames
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import storage.rows

class BibleDao_Impl(val db: RoomDatabase) : BibleDao {

    /** Runs sql with args bound in order and maps every row. */
    private fun <T> query(sql: String, vararg args: Any, row: (SQLiteStatement) -> T): List<T> =
        performBlocking(db, true, false) { connection -> connection.rows(sql, *args, row = row) }

    /**
     * Runs read-write inside a transaction and steps through any rows without keeping them.
     */
    private fun write(sql: String, vararg args: Any) {
        performBlocking(db, false, true) { connection -> connection.rows(sql, *args) {} }
    }

    private fun verse(s: SQLiteStatement) = Verse(s.getInt(0), s.getInt(1), s.getInt(2), s.getInt(3), s.getText(4))

    override fun books(kind: Int): List<Book> {
        // Kind 24 gives books 1..39, 26 gives 40..66, and any other kind 1..66; DISTINCT drops
        // books with no verses.
        val (first, last) = when (kind) {
            24 -> 1 to 39
            26 -> 40 to 66
            else -> 1 to 66
        }
        return query("SELECT DISTINCT book FROM verses WHERE book BETWEEN ? AND ? ORDER BY book", first, last) { Book(it.getInt(0)) }
    }

    override fun chapters(book: Int) =
        query("SELECT DISTINCT chapter FROM verses WHERE book = ? ORDER BY chapter", book) { it.getInt(0) }

    override fun verses(book: Int, chapter: Int) =
        query("SELECT id, book, chapter, verse, text FROM verses WHERE book = ? AND chapter = ? ORDER BY verse", book, chapter, row = ::verse)

    /**
     * An empty word returns nothing rather than matching every verse through '%%'. The word is
     * bound into the pattern, so a % or _ in it still acts as a LIKE wildcard.
     */
    override fun search(word: String): List<Verse> =
        if (word.isEmpty()) emptyList()
        else query("SELECT id, book, chapter, verse, text FROM verses WHERE text LIKE '%' || ? || '%' ORDER BY id", word, row = ::verse)

    /**
     * Stores the book's name rather than its number, so book 43 is saved as "John", together with
     * today's date as yyyy-MM-dd.
     */
    override fun addBookmark(verse: Verse) = write(
        "INSERT INTO sb_bookmarks (b, c, v, t, d) VALUES (?, ?, ?, ?, ?)",
        BookNames.nameOf(verse.book), verse.chapter, verse.verse, verse.text,
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
    )

    override fun bookmarks() = query("SELECT id, b, c, v, t, d FROM sb_bookmarks ORDER BY id") {
        Bookmark(it.getInt(0), it.getText(1), it.getInt(2), it.getInt(3), it.getText(4), it.getText(5))
    }

    /**
     * Each bookmark becomes a Verse carrying the bookmark id; a stored name that BookNames doesn't
     * know gives book 0.
     */
    override fun favourites() = bookmarks().map { Verse(it.id, BookNames.numberOf(it.b), it.c, it.v, it.t) }

    override fun deleteBookmark(id: Int) = write("DELETE FROM sb_bookmarks WHERE id = ?", id)

    /**
     * The cast sorts levels as numbers, so "10" comes after "9" rather than after "1".
     */
    override fun levels() = query("SELECT level FROM quiz_level ORDER BY CAST(level AS INTEGER)") { it.getText(0) }

    /**
     * INSERT OR IGNORE skips a row that would break a table constraint instead of failing.
     */
    override fun openLevel(level: String) = write("INSERT OR IGNORE INTO quiz_level (level) VALUES (?)", level)
}
