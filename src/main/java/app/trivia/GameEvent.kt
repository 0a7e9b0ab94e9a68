package app.trivia

import com.obtarel.haitianbible.trivia.data.entities.Question

/** What a round shows; GameEventEmitter's `when` names every subtype, so the set is closed. */
sealed class GameEvent

object GameStartEvent : GameEvent()

data class QuestionEvent(val questionNumber: Int, val question: Question) : GameEvent()

data class ResultEvent(val isCorrect: Boolean) : GameEvent()

/** A hint paid for now; [hint] is the question's reference. */
data class HintEvent(val hint: String) : GameEvent()

/** A hint already paid for, shown again without cost. */
data class ShowHintEvent(val hint: String) : GameEvent()

object GameCompleteEvent : GameEvent()

data class GameMessageEvent(val message: String) : GameEvent()

/** Sent on its own flow after a wrong answer. */
data class WrongAnswerEvent(val showWrongAnswerDialog: Boolean)
