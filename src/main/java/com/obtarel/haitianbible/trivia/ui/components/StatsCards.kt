/*
 * Two cards that each inflate their own layout into themselves and show three numbers from a User
 * as lines of text through setUser.
 */
package com.obtarel.haitianbible.trivia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.obtarel.haitianbible.R
import model.User

/** The stats overview: coins, score and level. */
class OverviewCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    /**
     * attachToRoot is true, so inflate returns this card and findViewById searches its new
     * children.
     */
    private val text: TextView = LayoutInflater.from(context).inflate(R.layout.card_overview, this, true).findViewById(R.id.overviewText)

    fun setUser(user: User) {
        // With 120 coins, score 450 and level 3, the text reads "Coins: 120", "Score: 450" and
        // "Level: 3" on three lines.
        text.text = "Coins: ${user.coins}\nScore: ${user.totalScore}\nLevel: ${user.currentLevel}"
    }
}

/** The stats progress: answers, right answers and the streak. */
class ProgressCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    private val text: TextView = LayoutInflater.from(context).inflate(R.layout.card_progress, this, true).findViewById(R.id.progressText)

    fun setUser(user: User) {
        text.text = "Answered: ${user.questionsAnswered}\nRight: ${user.correctAnswers}\nStreak: ${user.currentStreak}"
    }
}
