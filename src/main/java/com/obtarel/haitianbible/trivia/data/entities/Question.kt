package com.obtarel.haitianbible.trivia.data.entities

/** A row of the questions table; rightAnswer is the text of the right option. */
data class Question(
    val id: Int,
    val question: String,
    val option1: String,
    val option2: String,
    val option3: String,
    val option4: String,
    val rightAnswer: String,
    val difficulty: Int,
    val isChallenge: Boolean,
    val reference: String,
    val isAnswered: Boolean,
    val isCorrect: Boolean,
    val referenceViewed: Boolean,
) {
    // The names the game events read.
    val text get() = question
    val optionA get() = option1
    val optionB get() = option2
    val optionC get() = option3
    val optionD get() = option4
}
