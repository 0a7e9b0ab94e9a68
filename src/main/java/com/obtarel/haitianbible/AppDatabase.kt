package com.obtarel.haitianbible

import android.content.Context
import androidx.room.Room
import storage.TrackedDatabase

/** The Bible database: verses, bookmarks and open quiz levels, shipped in assets/databases/bible.db. */
abstract class AppDatabase : TrackedDatabase() {
    abstract fun bibleDao(): BibleDao

    companion object {
        @Volatile
        var instance: AppDatabase? = null
            private set
        private var owner: Context? = null

        fun getInstance(context: Context): AppDatabase = synchronized(this) {
            val app = context.applicationContext
            // One database per Application (Robolectric starts a new one for every test).
            if (owner !== app) {
                instance = Room.databaseBuilder<AppDatabase>(app, "bible.db") { AppDatabase_Impl() }
                    .createFromAsset("databases/bible.db")
                    .build()
                owner = app
            }
            instance!!
        }
    }
}
