package com.obtarel.haitianbible

import app.bible.core.Bookmark
import app.bible.core.Verse
import app.books.Book

/** Blocking queries of the Bible database: call them off the main thread. */
interface BibleDao {
    /** 25 all books, 24 the Old Testament (1..39), 26 the New Testament (40..66); only books that have verses. */
    fun books(kind: Int): List<Book>
    fun chapters(book: Int): List<Int>
    fun verses(book: Int, chapter: Int): List<Verse>
    fun search(word: String): List<Verse>
    fun addBookmark(verse: Verse)
    fun bookmarks(): List<Bookmark>
    fun favourites(): List<Verse>
    fun deleteBookmark(id: Int)
    fun levels(): List<String>
    fun openLevel(level: String)
}
