package app.books

/** Which books a book list shows; BookListFragment reads the constants by ordinal. */
enum class BookType { ALL_BOOKS, OLD_TESTAMENT, NEW_TESTAMENT }
