/*
 * Holds a verse of the day as book, reference and verse text strings.
 */
package app.bible.core

data class VerseOfDay(val book: String, val reference: String, val verse: String)
