/*
 * Plays the quiz screens under Robolectric through MainActivity. Each test opens the level chooser
 * from the menu, taps a level in its RecyclerView, and works QuestionFragment by clicking option
 * views and the next button. screen() idles the main looper and finds the single fragment of a
 * type inside the host's current fragment. play() answers or skips ten questions and returns the
 * ScoreFragment, whose buttons lead back to the levels, retry the level or raise the rate prompt.
 * Option colours are read from each view's GradientDrawable background and compared with colour
 * resources.
 */
package com.obtarel.haitianbible

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.haitianbible.Quiz.LevelChooserFragment
import com.obtarel.haitianbible.Quiz.QuestionFragment
import com.obtarel.haitianbible.Quiz.ScoreFragment
import com.obtarel.haitianbible.Quiz.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * JUnit makes a new test instance for each test, so every test starts with its own activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val options = listOf(R.id.txtOption1, R.id.txtOption2, R.id.txtOption3, R.id.txtOption4)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified T : Fragment> screen(): T? {
        idle()
        val nav = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerQuiz)!!
        val quiz = nav.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // singleOrNull gives null both when no fragment of the type is present and when there are
        // two.
        return quiz.fragments.filterIsInstance<T>().singleOrNull()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun color(id: Int) = (activity.findViewById<View>(id).background as GradientDrawable).color!!.defaultColor
    private fun c(res: Int) = activity.getColor(res)

    private fun tapLevel(position: Int) {
        // The list is measured and laid out by hand at 1000 by 5000 pixels so that holders exist
        // for positions far down, such as index 9.
        waitUntil { (activity.findViewById<RecyclerView?>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun startQuiz(): QuestionFragment {
        shadowOf(activity).clickMenuItem(R.id.levelChooserFragment)
        tapLevel(0)
        return screen()!!
    }

    /** Plays the ten questions; pick(i, answer) gives the option to tap (1..4), or null to skip. */
    private fun play(q: QuestionFragment, pick: (Int, Int) -> Int?): ScoreFragment {
        repeat(10) { i ->
            pick(i, q.questions[q.currentIndex].answer)?.let { activity.findViewById<View>(options[it - 1]).performClick() }
            activity.findViewById<View>(R.id.btnNext).performClick()
        }
        return screen()!!
    }

    @Test
    fun levelOpensItsFirstQuestion() {
        val q = startQuiz()
        assertEquals(1, q.SelectedLevel)
        assertEquals(q.questions[q.currentIndex].question, text(R.id.txtQuestion))
        assertEquals(q.questions[q.currentIndex].option4, text(R.id.txtOption4))
        assertEquals("0%", text(R.id.txtProgress))
    }

    @Test
    fun answersAreMarkedOnceThenNext() {
        val q = startQuiz()
        val right = q.questions[q.currentIndex].answer
        activity.findViewById<View>(options[right - 1]).performClick()
        // right % 4 is the index of the option after the right one, wrapping 4 to index 0; with
        // answer 2 the taps go to options[1] and then options[2]. The second tap comes after the
        // question is answered, so it must leave that option unmarked.
        activity.findViewById<View>(options[right % 4]).performClick()
        assertEquals(c(R.color.quizCorrect), color(options[right - 1]))
        assertEquals(c(R.color.quizOption), color(options[right % 4]))

        activity.findViewById<View>(R.id.btnNext).performClick()
        // One question of ten done shows 10%.
        assertEquals("10%", text(R.id.txtProgress))
        assertEquals(q.questions[q.currentIndex].question, text(R.id.txtQuestion))
        // The next question starts with every option back to the plain colour.
        options.forEach { assertEquals(c(R.color.quizOption), color(it)) }
        val answer = q.questions[q.currentIndex].answer
        // answer % 4 + 1 always gives another option: answer 4 gives 1 and answer 1 gives 2.
        // Tapping it must mark it incorrect and also show the right one.
        val wrong = answer % 4 + 1
        activity.findViewById<View>(options[wrong - 1]).performClick()
        assertEquals(c(R.color.quizIncorrect), color(options[wrong - 1]))
        assertEquals(c(R.color.quizCorrect), color(options[answer - 1]))
    }

    @Test
    fun tenQuestionsGiveTheScoreAndUnansweredAreUnattempted() {
        // Question 0 right, question 1 wrong and the other eight skipped, so the counts are 1, 1
        // and 8.
        play(startQuiz()) { i, answer -> if (i == 0) answer else if (i == 1) answer % 4 + 1 else null }
        assertEquals("1", text(R.id.txtCorrect))
        assertEquals("1", text(R.id.txtIncorrect))
        assertEquals("8", text(R.id.txtUnattempted))
        // One right answer out of ten sets the bar to 10.
        assertEquals(10, activity.findViewById<ProgressBar>(R.id.progressScore).progress)
        activity.findViewById<View>(R.id.imgClose).performClick() // no ad loaded: close pops back to the levels
        assertNotNull(screen<LevelChooserFragment>())
    }

    @Test
    fun homeAfterAGoodScoreOpensTheNextLevel() {
        // All ten answers are right, and home must then have opened level 2, so tapping the second
        // level starts a quiz at SelectedLevel 2.
        play(startQuiz()) { _, answer -> answer }
        assertEquals("10", text(R.id.txtCorrect))
        activity.findViewById<View>(R.id.btnHome).performClick()
        assertNotNull(screen<LevelChooserFragment>())
        tapLevel(1)
        assertEquals(2, screen<QuestionFragment>()!!.SelectedLevel)
    }

    @Test
    fun retryPlaysTheSameLevelAgain() {
        val first = startQuiz()
        play(first) { _, _ -> null }
        assertEquals("10", text(R.id.txtUnattempted))
        activity.findViewById<View>(R.id.btnRetry).performClick()
        val again = screen<QuestionFragment>()!!
        // Retry must build a new QuestionFragment and not reuse the finished one.
        assert(again !== first)
        assertEquals(1, again.SelectedLevel)
        assertEquals("0%", text(R.id.txtProgress))
    }

    @Test
    fun unopenedLevelDoesNothing() {
        shadowOf(activity).clickMenuItem(R.id.levelChooserFragment)
        // Index 9 is a level that is not open at the start, so tapping it must not start a quiz.
        tapLevel(9)
        assertNotNull(screen<LevelChooserFragment>())
        assertNull(screen<QuestionFragment>())
    }

    @Test
    fun ratePromptKeepsOrClearsTheFlag() {
        // The reads below default rateApp to true, so true means the flag is either unset or kept.
        val prefs = activity.getSharedPreferences("com.example.goodnewbible", Context.MODE_PRIVATE)
        play(startQuiz()) { _, _ -> null }
        // The rate prompt follows the score screen: declining keeps the flag, while accepting
        // clears it and starts an ACTION_VIEW intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(true, prefs.getBoolean("rateApp", true))

        activity.findViewById<View>(R.id.btnRetry).performClick()
        play(screen()!!) { _, _ -> null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(false, prefs.getBoolean("rateApp", true))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun settingsMenuOpensTheColourChoice() {
        shadowOf(activity).clickMenuItem(R.id.levelChooserFragment)
        screen<LevelChooserFragment>()
        shadowOf(activity).clickMenuItem(R.id.setting)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings::class.java.name, intent.component!!.className)
        // Robolectric records the started intent without launching it, so Settings is built from
        // that intent by hand.
        val settings = Robolectric.buildActivity(Settings::class.java, intent).setup().get()
        settings.findViewById<View>(R.id.bgCream).performClick()
        val root = settings.findViewById<LinearLayout>(R.id.settingsRoot)
        assertEquals(c(R.color.quizBgCream), (root.background as ColorDrawable).color)
    }
}
