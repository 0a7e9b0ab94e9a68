package com.obtarel.haitianbible.trivia.data.database

import com.obtarel.haitianbible.DailyVerses
import com.obtarel.haitianbible.trivia.data.entities.Question
import kotlinx.coroutines.flow.Flow
import model.User

/** Trivia queries; blocking unless they return a Flow. */
interface TriviaDao {
    fun questions(): List<Question>
    /** The player (row id 1); emits again whenever the user table changes. */
    fun user(): Flow<User?>
    fun getUser(): User?
    fun saveUser(user: User)
    /** day is "MM-dd". */
    fun dailyVerse(day: String): DailyVerses?
}
