package shared

import app.books.Book
import com.obtarel.haitianbible.AppDatabase
import java.util.concurrent.Callable

/** The book list of a kind (24 Old Testament, 25 all, 26 New Testament), for the tracker's live data. */
class QueryCallable(private val kind: Int) : Callable<List<Book>?> {
    override fun call(): List<Book>? = AppDatabase.instance!!.bibleDao().books(kind)
}
