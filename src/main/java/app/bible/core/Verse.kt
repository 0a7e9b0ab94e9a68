package app.bible.core

/** A row of the verses table (or a bookmark shown as a verse). */
data class Verse(val id: Int, val book: Int, val chapter: Int, val verse: Int, val text: String)
