package bible

import app.books.Book

/** One row per book, showing its name; a tap calls onClick(book). */
class BookAdapter(onClick: (Any?) -> Unit) : RowAdapter(1, { BookNames.nameOf((it as Book).id) }, onClick)
