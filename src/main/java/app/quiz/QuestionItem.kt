package app.quiz

/** One entry of questions.json; answer is the number (1 to 4) of the right option. */
class QuestionItem {
    var question = ""
    var option1 = ""
    var option2 = ""
    var option3 = ""
    var option4 = ""
    var answer = 0
}
