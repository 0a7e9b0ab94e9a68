package app.trivia

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.trivia.coroutines.AchievementItem
import app.trivia.coroutines.AchievementKey
import com.obtarel.haitianbible.BibleApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** Activity-wide trivia state: the ads consent (kept in the app's preferences) and the achievements. */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    private val consentState = MutableStateFlow(prefs.getBoolean("consent", false))
    val consent: StateFlow<Boolean> = consentState

    fun setConsent(value: Boolean) {
        prefs.edit().putBoolean("consent", value).apply()
        consentState.value = value
    }

    /** The achievements, derived from the user row each time it changes (despite the name, no purchases). */
    val purchasesFlow: Flow<List<AchievementItem>> =
        (application as BibleApplication).triviaDatabase.triviaDao().user().filterNotNull().map { user ->
            listOf(rule(AchievementKey.ICON_1, "First answer", "Answer a question", user.questionsAnswered, 1)) +
                (2..7).map { rule(AchievementKey.values()[it - 1], "Level $it", "Reach level $it", user.currentLevel, it) } +
                listOf(
                    rule(AchievementKey.ICON_8, "Ten right", "Answer 10 questions right", user.correctAnswers, 10),
                    rule(AchievementKey.ICON_9, "On a roll", "Answer 5 in a row right", user.currentStreak, 5),
                    rule(AchievementKey.ICON_10, "High score", "Score 1000 points", user.totalScore, 1000),
                    rule(AchievementKey.ICON_11, "Scholar", "Answer 100 questions", user.questionsAnswered, 100)
                )
        }

    /** Unlocked once value reaches goal; a locked one notes how far it is. */
    private fun rule(icon: AchievementKey, title: String, description: String, value: Int, goal: Int) =
        AchievementItem(title, icon, description, value >= goal, if (value >= goal) null else "$value / $goal")
}
