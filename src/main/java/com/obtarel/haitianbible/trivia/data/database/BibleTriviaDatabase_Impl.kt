/*
 * Wires BibleTriviaDatabase into Room. It names the five tables, builds the invalidation tracker
 * and the table clearing over them, and hands out one lazily made DAO.
 */
package com.obtarel.haitianbible.trivia.data.database

import app.bible.core.BibleDatabaseCallback
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate

/** What Room's generator writes for BibleTriviaDatabase; BibleDatabaseCallback (type 1) is its open delegate. */
class BibleTriviaDatabase_Impl : BibleTriviaDatabase() {
    /**
     * Both the tracker and clearAllTables use this list, and the DAO's user Flow depends on "user"
     * being in it.
     */
    private val tables = arrayOf("questions", "user", "game_sessions", "daily_verses", "daily_verse_notification")
    private val _triviaDao: Lazy<TriviaDao> = lazy { TriviaDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = BibleDatabaseCallback(this)

    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *tables)

    /**
     * The false argument tells performClear there are no foreign keys to handle.
     */
    override fun clearAllTables() = super.performClear(false, *tables)

    override fun triviaDao(): TriviaDao = _triviaDao.value
}
