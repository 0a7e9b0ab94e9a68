/*
 * Plays the trivia game through MainActivity under Robolectric and reads the expected questions,
 * coins and right answers straight from the trivia DAO. startRound sets the coins, opens the
 * trivia home from the menu and starts a round. The tests then tap answer options, watch the
 * result text that appears as the first child of the container, and work the wrong-answer dialog
 * and the hint screens. afterResult moves the main looper on by two seconds so the timer of a
 * result can take the game to the next question.
 */
package com.obtarel.haitianbible

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obtarel.haitianbible.trivia.data.database.TriviaDao
import com.obtarel.haitianbible.trivia.data.entities.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TriviaGameTest {
    private val dao get() = (RuntimeEnvironment.getApplication() as BibleApplication).triviaDatabase.triviaDao()
    /**
     * Runs a DAO call on the IO dispatcher and blocks until it returns.
     */
    private fun <T> io(block: (TriviaDao) -> T) = dao.let { d -> runBlocking(Dispatchers.IO) { block(d) } }
    /**
     * lazy reads the questions once, so every comparison in a test uses the same list.
     */
    private val questions: List<Question> by lazy { io { it.questions() } }
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = forgetTheOldApplication()

    private fun <T : View> find(id: Int): T? = activity.findViewById(id)
    private fun text(id: Int) = find<TextView>(id)?.text?.toString()
    private fun coins() = io { it.getUser()!!.coins }
    /**
     * A result counts as shown when the container's first child is a TextView whose text equals
     * the given string.
     */
    private fun shown(textId: Int) = find<ViewGroup>(R.id.container)!!.getChildAt(0)
        .let { it is TextView && it.text == activity.getString(textId) }

    /** Opens the trivia home from the menu, taps start and waits for the first question card. */
    private fun startRound() {
        // The coins are set before the activity starts, so every round begins with 100.
        setCoins(100) // the user row may outlive a test
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.homeFragment)
        waitUntil { find<View>(R.id.startButton) != null }
        find<View>(R.id.startButton)!!.performClick()
        waitUntil { find<View>(R.id.answerContainer) != null }
    }

    private fun setCoins(n: Int) = io { it.saveUser(it.getUser()!!.copy(coins = n)) }

    /**
     * The question on screen is found by its text, and first throws if no stored question has that
     * text.
     */
    private fun current() = questions.first { it.text == text(R.id.content) }

    private fun tapAnswer(right: Boolean) {
        val q = current()
        val options = find<ViewGroup>(R.id.answerContainer)!!
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.option_content).text == q.rightAnswer) == right }.performClick()
    }

    /**
     * The wrong-answer dialog is found by its tag in the host's child manager and is null while it
     * isn't showing.
     */
    private fun dialog() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerQuiz)!!
        .childFragmentManager.findFragmentByTag("WrongAnswerDialog") as DialogFragment?

    private fun afterResult() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun startFromHomeShowsFirstQuestionCard() {
        startRound()
        assertEquals("Question 1", text(R.id.title))
        assertEquals(questions[0].text, text(R.id.content))
        assertEquals(4, find<ViewGroup>(R.id.answerContainer)!!.childCount)
    }

    @Test
    fun rightAnswerShowsCorrectResultThenNextQuestion() {
        startRound()
        val right = io { it.getUser()!!.correctAnswers }
        tapAnswer(right = true)
        waitUntil { shown(R.string.correct_answer) }
        afterResult()
        waitUntil { text(R.id.title) == "Question 2" }
        assertEquals(questions[1].text, text(R.id.content))
        waitUntil { io { it.getUser()!!.correctAnswers } == right + 1 }
    }

    @Test
    fun wrongAnswerOpensDialogWhoseHintShowsTheReference() {
        startRound()
        val before = coins()
        tapAnswer(right = false)
        waitUntil { shown(R.string.wrong_answer) && dialog() != null }
        dialog()!!.requireView().findViewById<View>(R.id.hintButton).performClick()
        waitUntil { text(R.id.hint_text) == questions[0].reference }
        // The hint costs 10 coins.
        assertEquals(before - 10, coins())
        afterResult() // the wrong result's timer leaves the paid hint on screen
        assertEquals(questions[0].reference, text(R.id.hint_text))
        find<View>(R.id.save_button)!!.performClick()
        waitUntil { text(R.id.title) == "Question 2" }
    }

    @Test
    fun hintCostsCoinsOnceAndIsRefusedWithTooFewCoins() {
        startRound()
        val before = coins()
        find<View>(R.id.hintButton)!!.performClick()
        waitUntil { text(R.id.hint_text) == questions[0].reference }
        assertEquals(before - 10, coins())
        find<View>(R.id.save_button)!!.performClick()
        waitUntil { text(R.id.title) == "Question 1" }
        find<View>(R.id.hintButton)!!.performClick() // already paid: shown again for free
        waitUntil { text(R.id.show_hint_text) == questions[0].reference }
        assertEquals(before - 10, coins())
        find<View>(R.id.show_hint_close_button)!!.performClick()
        waitUntil { text(R.id.title) == "Question 1" }
        // With only 5 coins the next hint is more than the user can pay, so it must be refused and
        // the coins must stay at 5.
        setCoins(5)
        tapAnswer(right = true)
        afterResult()
        waitUntil { text(R.id.title) == "Question 2" }
        find<View>(R.id.hintButton)!!.performClick()
        waitUntil { shown(R.string.not_enough_coins) }
        assertEquals("Not enough coins for a hint", ShadowToast.getTextOfLatestToast())
        assertEquals(5, coins())
        afterResult()
        waitUntil { text(R.id.title) == "Question 2" }
    }

    @Test
    fun lastQuestionLeadsToLevelCompleteScore() {
        startRound()
        // The first question is answered wrong and every later one right; the score then counts 10
        // for each right answer, so 12 questions would give Score: 110.
        questions.forEachIndexed { i, _ ->
            waitUntil { text(R.id.title) == "Question ${i + 1}" }
            tapAnswer(right = i != 0)
            waitUntil { shown(if (i != 0) R.string.correct_answer else R.string.wrong_answer) }
            if (i == 0) { // the dialog's continue goes on at once, and the result's timer then skips nothing
                waitUntil { dialog() != null }
                dialog()!!.requireView().findViewById<View>(R.id.continueButton).performClick()
                waitUntil { text(R.id.title) == "Question 2" }
            }
            afterResult()
        }
        waitUntil { text(R.id.scoreText)?.contains("Score: ${(questions.size - 1) * 10}") == true }
    }
}
