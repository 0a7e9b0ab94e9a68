package app.trivia

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.trivia.coroutines.GameActionBlock
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.obtarel.haitianbible.BibleApplication
import com.obtarel.haitianbible.trivia.data.entities.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.User

/** One trivia round over the questions table; activity-scoped, shared by home, game and the wrong-answer dialog. */
class GameViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = (application as BibleApplication).triviaDatabase.triviaDao()
    // One thread for the user row, so that answers and hints update it one after another.
    private val io = Dispatchers.IO.limitedParallelism(1)
    private val events = MutableStateFlow<GameEvent>(GameStartEvent)
    private val wrongAnswers = MutableSharedFlow<WrongAnswerEvent>(extraBufferCapacity = 1)
    private val answers = MutableSharedFlow<Question>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var questions: List<Question> = emptyList()
    private var answered = false
    private var skipContinue = false

    val loading: Flow<GameEvent> = events
    val uiStateFlow: Flow<WrongAnswerEvent> = wrongAnswers
    /** The question answered last; the wrong-answer dialog offers its hint. */
    val currentAnswerFlow: SharedFlow<Question> = answers
    val user: Flow<User?> = dao.user()
    var questionIndex = 0
    var score = 0
        private set

    fun newRound() {
        questionIndex = 0
        score = 0
        answered = false
        events.value = GameStartEvent
    }

    /** Shows the question at [questionIndex], or the end of the game after the last one. */
    fun loadQuestion() {
        viewModelScope.launch {
            if (questions.isEmpty()) questions = withContext(io) { dao.questions() }
            events.value = questions.getOrNull(questionIndex)?.let { QuestionEvent(questionIndex + 1, it) } ?: GameCompleteEvent
        }
    }

    fun answer(text: String) {
        val question = questions.getOrNull(questionIndex) ?: return
        if (answered) return
        answered = true
        val right = text == question.rightAnswer
        if (right) score += POINTS
        answers.tryEmit(question)
        events.value = ResultEvent(right)
        if (!right) wrongAnswers.tryEmit(WrongAnswerEvent(true))
        viewModelScope.launch(io) {
            val user = dao.getUser() ?: return@launch
            dao.saveUser(user.copy(
                questionsAnswered = user.questionsAnswered + 1,
                correctAnswers = user.correctAnswers + if (right) 1 else 0,
                totalScore = user.totalScore + if (right) POINTS else 0,
                currentStreak = if (right) user.currentStreak + 1 else 0,
                lastQuestionId = question.id,
                updatedAt = System.currentTimeMillis(),
            ))
        }
    }

    /** Shows the [asked] question's reference; the first time it costs [HINT_COST] coins from the user row. */
    fun hint(asked: Question? = questions.getOrNull(questionIndex)) {
        val question = questions.firstOrNull { it.id == asked?.id } ?: return
        // A hint after an answer uses that answer up, so the result's pending continue leaves the hint on screen.
        if (answered) {
            answered = false
            questionIndex++
            skipContinue = true
        }
        if (question.referenceViewed) {
            events.value = ShowHintEvent(question.reference)
            return
        }
        viewModelScope.launch {
            val paid = withContext(io) {
                dao.getUser()?.takeIf { it.coins >= HINT_COST }
                    ?.also { dao.saveUser(it.copy(coins = it.coins - HINT_COST, updatedAt = System.currentTimeMillis())) }
            }
            if (paid == null) {
                events.value = GameMessageEvent("Not enough coins for a hint")
                delay(2000)
                loadQuestion()
                return@launch
            }
            questions = questions.map { if (it.id == question.id) it.copy(referenceViewed = true) else it }
            events.value = HintEvent(question.reference)
        }
    }

    /** Moves past an answered question (else shows the current one again); true when that ended the round. */
    fun moveOn(): Boolean {
        if (skipContinue) {
            skipContinue = false
            return false
        }
        if (!answered) {
            loadQuestion()
            return questionIndex >= questions.size
        }
        answered = false
        questionIndex++
        loadQuestion()
        return questionIndex >= questions.size
    }

    /** Continues the round; at its end [action] leads to the level-complete screen. */
    suspend fun advanceQuestion(action: GameActionBlock) {
        if (moveOn()) action()
    }

    /** Shows a rewarded interstitial ad when one loads; the round does not wait for it. */
    fun showAd(activity: Activity) {
        RewardedInterstitialAd.load(activity, AD_UNIT, AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) = ad.show(activity) {}
        })
    }

    companion object {
        const val HINT_COST = 10
        const val POINTS = 10
        private const val AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }
}
