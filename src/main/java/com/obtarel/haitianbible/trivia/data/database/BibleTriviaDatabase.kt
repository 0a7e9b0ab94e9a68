package com.obtarel.haitianbible.trivia.data.database

import android.content.Context
import androidx.room.Room

/** The trivia database: questions, the player, sessions and daily verses, shipped in assets/databases/trivia.db. */
abstract class BibleTriviaDatabase : storage.TrackedDatabase() {
    abstract fun triviaDao(): TriviaDao

    companion object {
        @Volatile
        private var instance: BibleTriviaDatabase? = null
        private var owner: Context? = null

        fun getInstance(context: Context): BibleTriviaDatabase = synchronized(this) {
            val app = context.applicationContext
            // One database per Application (Robolectric starts a new one for every test).
            if (owner !== app) {
                instance = Room.databaseBuilder<BibleTriviaDatabase>(app, "trivia.db") { BibleTriviaDatabase_Impl() }
                    .createFromAsset("databases/trivia.db")
                    .build()
                owner = app
            }
            instance!!
        }
    }
}
