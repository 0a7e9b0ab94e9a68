/*
 * Supplies AppDatabase's Room pieces: the open delegate, a tracker over three tables, table
 * clearing and one shared DAO.
 */
package com.obtarel.haitianbible

import app.bible.core.BibleDatabaseCallback
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate

/** What Room's generator writes for AppDatabase; BibleDatabaseCallback is its open delegate. */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Used by both invalidation tracking and clearing; a table missing here is neither watched nor
     * cleared.
     */
    private val tables = arrayOf("verses", "sb_bookmarks", "quiz_level")
    private val _bibleDao: Lazy<BibleDao> = lazy { BibleDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = BibleDatabaseCallback(this)

    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *tables)

    override fun clearAllTables() = super.performClear(false, *tables)

    override fun bibleDao(): BibleDao = _bibleDao.value
}
