package app.bible.data

import com.obtarel.haitianbible.BibleDao
import com.obtarel.haitianbible.BibleDao_Impl

/** The Bible repository; holder.first is the database behind the DAO. */
class LocalBibleSource(val dao: BibleDao) {
    val holder = Pair((dao as BibleDao_Impl).db, dao)
}
