/*
 * Runs one quiz round of ten questions for a level. onViewCreated reads every question from the
 * bundled JSON asset into the questions list and picks ten distinct random positions into
 * randomIndices. It shows the first of these and hands the same iterator to AnswerNextListener,
 * while four AnswerOptionListener instances handle option taps. Those listeners receive this
 * fragment and its binding, and showQuestion, highlightAnswer, resetOptionColors and
 * updateProgress redraw the views from currentIndex, selectedOption and progress.
 */
package com.obtarel.haitianbible.Quiz

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.quiz.AnswerNextListener
import app.quiz.AnswerOptionListener
import app.quiz.QuestionItem

import com.obtarel.haitianbible.R

import helpers.ViewBindingUtils

import java.io.IOException

import kotlin.properties.Delegates

import layouts.QuestionBinding

import org.json.JSONException
import org.json.JSONObject

import utils.ThemeHelper
import utils.displayActionBarItem
import utils.displayBackButton

class QuestionFragment: Fragment() {
    /**
     * This is the percentage that updateProgress shows. It starts at 0 and is never changed inside
     * this class.
     */
    var progress = 0

    /**
     * A set, so each question position appears at most once in a round.
     */
    val randomIndices = HashSet<Int>()
    val questions = ArrayList<QuestionItem>()
    var currentIndex = 0
    var answeredCount = 0
    var selectedOption = 0
    var binding: QuestionBinding? = null

    companion object {
        const val selectedLevelKey = "SelectedLevel"
    }

    /**
     * Reading this before onCreate has stored a level throws IllegalStateException, which happens
     * if the fragment was created without arguments.
     */
    var SelectedLevel by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // This is the same key that LevelChooserFragment writes. If the key is absent, getInt
            // returns 0.
            SelectedLevel = it.getInt(selectedLevelKey)
        }
    }
    override fun onResume() {
        super.onResume()
        // Each resume starts the answered count and the selection over, and a selectedOption of 0
        // matches none of the four options.
        answeredCount = 0
        selectedOption = 0
    }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireContext().displayActionBarItem()
        requireContext().displayBackButton()
        val v = inflater.inflate(R.layout.layout_for_questions, container, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        // Every view the binding relies on has to be present in the layout
        ViewBindingUtils.findChildViewById(R.id.parentLayout, v) as LinearLayout? ?: missingView(R.id.parentLayout)
        val nextButton = ViewBindingUtils.findChildViewById(R.id.btnNext, v) as Button?
            ?: missingView(R.id.btnNext)
        val progressBar = ViewBindingUtils.findChildViewById(R.id.progressBar, v) as ProgressBar?
            ?: missingView(R.id.progressBar)
        val option1 = ViewBindingUtils.findChildViewById(R.id.txtOption1, v) as TextView?
            ?: missingView(R.id.txtOption1)
        val option2 = ViewBindingUtils.findChildViewById(R.id.txtOption2, v) as TextView?
            ?: missingView(R.id.txtOption2)
        val option3 = ViewBindingUtils.findChildViewById(R.id.txtOption3, v) as TextView?
            ?: missingView(R.id.txtOption3)
        val option4 = ViewBindingUtils.findChildViewById(R.id.txtOption4, v) as TextView?
            ?: missingView(R.id.txtOption4)
        val progressText = ViewBindingUtils.findChildViewById(R.id.txtProgress, v) as TextView?
            ?: missingView(R.id.txtProgress)
        val questionText = ViewBindingUtils.findChildViewById(R.id.txtQuestion, v) as TextView?
            ?: missingView(R.id.txtQuestion)
        val root = v as ConstraintLayout
        binding = QuestionBinding(root, nextButton, progressBar, option1, option2, option3, option4,
            progressText, questionText)
        return root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme goes on the inner layout found by ID, not on the root kept in the binding.
        val root = view.findViewById<LinearLayout>(R.id.parentLayout)
        ThemeHelper.applyBgAndPrimaryColor(root, requireContext())
        // Draws the starting percentage before any question is shown.
        updateProgress()
        var count = 0

        try {
            val questionsJsonString = readQuestionsJson()
            val questionsJson = JSONObject(questionsJsonString)
            val questionsArray = questionsJson.getJSONArray(ViewBindingUtils.questionsKey)
            count = questionsArray.length()
            for (i in 0 until questionsArray.length()) {
                val questionJsonObject = questionsArray.getJSONObject(i)

                // Read only so that a missing or non-integer id raises JSONException; the value is
                // not kept.
                questionJsonObject.getInt("ques_id")
                val questionText = questionJsonObject.getString("question")
                val option1 = questionJsonObject.getString("option1")
                val option2 = questionJsonObject.getString("option2")
                val option3 = questionJsonObject.getString("option3")
                val option4 = questionJsonObject.getString("option4")
                // The answer is one-based, from 1 to 4, to match the cases in highlightAnswer.
                val answer = questionJsonObject.getInt("answer")

                questions.add(QuestionItem().apply {
                    question = questionText
                    this@apply.option1 = option1
                    this@apply.option2 = option2
                    this@apply.option3 = option3
                    this@apply.option4 = option4
                    this@apply.answer = answer
                })
            }
        } catch (e: JSONException) {
            // Parse errors are only logged, and any questions added before the error stay in the
            // list.
            e.printStackTrace()
        }

        // The loop keeps drawing until it holds ten distinct positions, so the asset must hold at
        // least ten questions. The set simply drops repeated draws.
        while (randomIndices.size < 10) {
            randomIndices.add((0 until count).random())
        }

        // AnswerNextListener receives this same iterator after it has already been advanced past
        // the first question.
        val iterator = randomIndices.iterator()
        currentIndex = iterator.next()
        showQuestion()

        val views = binding!!
        views.nextButton.setOnClickListener(AnswerNextListener(views, this, iterator, view))
        // Each option listener gets the zero-based position of its own view.
        views.option1.setOnClickListener(AnswerOptionListener(this, views, 0))
        views.option2.setOnClickListener(AnswerOptionListener(this, views, 1))
        views.option3.setOnClickListener(AnswerOptionListener(this, views, 2))
        views.option4.setOnClickListener(AnswerOptionListener(this, views, 3))
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress() {
        binding!!.progressBar.progress = progress
        binding!!.progressText.text = "$progress%"
    }


    @SuppressLint("SetTextI18n")
    fun showQuestion() {
        binding!!.questionText.text = questions[currentIndex].question
        binding!!.option1.text = questions[currentIndex].option1
        binding!!.option2.text = questions[currentIndex].option2
        binding!!.option3.text = questions[currentIndex].option3
        binding!!.option4.text = questions[currentIndex].option4
    }

    /**
     * Marks the correct option first, then the chosen option if it differs. For example, answer 2
     * with selectedOption 4 colours option2 as correct and option4 as incorrect. An answer outside
     * 1 to 3 lands on option4, and a selectedOption of 0 marks nothing as incorrect.
     */
    fun highlightAnswer() {
        when (questions[currentIndex].answer) {
            1 -> binding!!.option1.setBackgroundResource(R.drawable.custom_shape_button_rounded_correct)
            2 -> binding!!.option2.setBackgroundResource(R.drawable.custom_shape_button_rounded_correct)
            3 -> binding!!.option3.setBackgroundResource(R.drawable.custom_shape_button_rounded_correct)
            else -> binding!!.option4.setBackgroundResource(R.drawable.custom_shape_button_rounded_correct)
        }
        if (selectedOption != questions[currentIndex].answer) {
            when (selectedOption) {
                1 -> binding!!.option1.setBackgroundResource(R.drawable.custom_shape_button_rounded_incorrect)
                2 -> binding!!.option2.setBackgroundResource(R.drawable.custom_shape_button_rounded_incorrect)
                3 -> binding!!.option3.setBackgroundResource(R.drawable.custom_shape_button_rounded_incorrect)
                4 -> binding!!.option4.setBackgroundResource(R.drawable.custom_shape_button_rounded_incorrect)
            }
        }
    }



    /**
     * Reads the whole asset with one read into a buffer sized by available(), then decodes it as
     * UTF-8. On IOException it logs the error and returns an empty string, which the JSONObject
     * parse in onViewCreated rejects with a caught JSONException.
     */
    fun readQuestionsJson(): String {
        return try {
            val inputStream = context!!.assets.open("questions.json")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Puts all four options back on the plain rounded background, which clears the colours set by
     * highlightAnswer.
     */
    fun resetOptionColors() {
        binding!!.option1.setBackgroundResource(R.drawable.custom_shape_button_rounded)
        binding!!.option2.setBackgroundResource(R.drawable.custom_shape_button_rounded)
        binding!!.option3.setBackgroundResource(R.drawable.custom_shape_button_rounded)
        binding!!.option4.setBackgroundResource(R.drawable.custom_shape_button_rounded)
    }

}
