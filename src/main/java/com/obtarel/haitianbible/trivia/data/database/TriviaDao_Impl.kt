/*
 * Runs the trivia SQL by hand over Room's connections. Reads go through performBlocking in
 * read-only mode, and the player row is also exposed as a Flow that re-runs when the user table
 * changes. saveUser writes the whole row inside a transaction. Rows are mapped by column position
 * through the rows helper, so each SELECT's column order must match its constructor's argument
 * order.
 */
package com.obtarel.haitianbible.trivia.data.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obtarel.haitianbible.DailyVerses
import com.obtarel.haitianbible.trivia.data.entities.Question
import model.User
import storage.rows

class TriviaDao_Impl(private val db: RoomDatabase) : TriviaDao {

    /**
     * Returns null when no row has id 1.
     */
    private fun SQLiteConnection.user() = rows(
        "SELECT id, coins, current_level, questions_answered, correct_answers, total_score, music_enabled, " +
            "last_question_id, created_at, updated_at, currentStreak FROM user WHERE id = 1",
    ) {
        User(
            it.getInt(0), it.getInt(1), it.getInt(2), it.getInt(3), it.getInt(4), it.getInt(5), it.getBoolean(6),
            if (it.isNull(7)) null else it.getInt(7), it.getLong(8), it.getLong(9), it.getInt(10),
        )
    }.firstOrNull()

    /**
     * The flags mean read-only and no transaction, and rows come back sorted by id.
     */
    override fun questions() = performBlocking(db, true, false) { c ->
        c.rows(
            "SELECT id, question, option1, option2, option3, option4, right_answer, difficulty, is_challenge, reference, " +
                "is_answered, is_correct, reference_viewed FROM questions ORDER BY id",
        ) {
            Question(
                it.getInt(0), it.getText(1), it.getText(2), it.getText(3), it.getText(4), it.getText(5), it.getText(6),
                it.getInt(7), it.getBoolean(8), it.getText(9), it.getBoolean(10), it.getBoolean(11), it.getBoolean(12),
            )
        }
    }

    /**
     * false means no transaction. Room re-runs the query and emits whenever the "user" table is
     * invalidated.
     */
    override fun user() = createFlow(db, false, arrayOf("user")) { it.user() }

    override fun getUser() = performBlocking(db, true, false) { it.user() }

    override fun saveUser(user: User) {
        // Writable and in a transaction. INSERT OR REPLACE overwrites a row that would break a
        // unique constraint instead of failing.
        performBlocking(db, false, true) { c ->
            val s = c.prepare(
                "INSERT OR REPLACE INTO user (id, coins, current_level, questions_answered, correct_answers, total_score, " +
                    "music_enabled, last_question_id, created_at, updated_at, currentStreak) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            )
            try {
                with(user) {
                    // Binds parameters 1 to 6 as index plus one. For example, coins at list index
                    // 1 goes to parameter 2.
                    listOf(id, coins, currentLevel, questionsAnswered, correctAnswers, totalScore).forEachIndexed { i, v -> s.bindLong(i + 1, v.toLong()) }
                    s.bindBoolean(7, musicEnabled)
                    // A null lastQuestionId is stored as SQL NULL, which the isNull check on read
                    // turns back into null.
                    if (lastQuestionId == null) s.bindNull(8) else s.bindLong(8, lastQuestionId.toLong())
                    s.bindLong(9, createdAt)
                    s.bindLong(10, updatedAt)
                    s.bindLong(11, currentStreak.toLong())
                }
                s.step()
            } finally {
                // The statement is closed in finally, so it is released even when step throws.
                s.close()
            }
        }
    }

    /**
     * day is bound as text, because the rows helper binds only Int values as integers. The first
     * match is returned, or null if none.
     */
    override fun dailyVerse(day: String) = performBlocking(db, true, false) { c ->
        c.rows("SELECT id, day, reference, verse, inspiration, prayer FROM daily_verses WHERE day = ?", day) {
            DailyVerses(it.getInt(0), it.getText(1), it.getText(2), it.getText(3), it.getText(4), it.getText(5))
        }.firstOrNull()
    }
}
