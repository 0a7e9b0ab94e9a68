package model

/** The `user` table: the one player, row id 1. */
data class User(
    val id: Int,
    val coins: Int,
    val currentLevel: Int,
    val questionsAnswered: Int,
    val correctAnswers: Int,
    val totalScore: Int,
    val musicEnabled: Boolean,
    val lastQuestionId: Int?,
    val createdAt: Long,
    val updatedAt: Long,
    val currentStreak: Int,
)
