package app.bible.core

/** A row of sb_bookmarks: b = book name, c = chapter, v = verse, t = text, d = date saved. */
data class Bookmark(val id: Int, val b: String, val c: Int, val v: Int, val t: String, val d: String)
