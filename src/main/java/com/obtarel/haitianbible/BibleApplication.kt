/*
 * Holds the app-wide database, repository and trivia database; each is created on first access and
 * then reused.
 */
package com.obtarel.haitianbible

import android.app.Application
import app.bible.core.DatabaseFactory
import app.bible.data.LocalBibleSource
import com.obtarel.haitianbible.trivia.data.database.BibleTriviaDatabase

class BibleApplication : Application() {
    val database: AppDatabase by lazy(DatabaseFactory(this, 0) as () -> AppDatabase)
    val repository: LocalBibleSource by lazy(DatabaseFactory(this, 1) as () -> LocalBibleSource)
    val triviaDatabase: BibleTriviaDatabase by lazy { BibleTriviaDatabase.getInstance(this) }
}
