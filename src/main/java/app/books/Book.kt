package app.books

/** A book of the Bible by its number (1 Genesis .. 66 Revelation). */
data class Book(val id: Int)
