/*
 * Shows the result of a ten-question round and offers ways to leave it. The score and the
 * unattempted count arrive as arguments. From these, onViewCreated derives the incorrect count and
 * the bar level and picks a sound by score. It also shows a rate prompt on each visit until the
 * user accepts it. A rewarded interstitial ad is requested while the view is built, and the close
 * icon shows it if rewardedAd holds one; otherwise the close icon pops the back stack.
 */
package com.obtarel.haitianbible.Quiz

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels

import app.quiz.RewardAdLoadCallback
import app.quiz.ScoreButtonListener

import com.obtarel.haitianbible.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

import layouts.ScoreBinding

import helpers.ViewBindingUtils

import kotlin.properties.Delegates

import utils.ThemeHelper
import utils.displayActionBarItem
import utils.playSound

import viewmodel.LevelViewModel

class ScoreFragment : Fragment() {
    /**
     * Reading either value before onCreate has stored it from the arguments throws
     * IllegalStateException.
     */
    private var playerScore: Int by Delegates.notNull()
    private var unattemptedQuestions: Int by Delegates.notNull()
    private var binding: ScoreBinding? = null
    private val viewModel: LevelViewModel by activityViewModels { app.books.ProviderSwitch(this, 18)() as androidx.lifecycle.ViewModelProvider.Factory }
    /**
     * Stays null until something assigns it. RewardAdLoadCallback receives this fragment, and the
     * close icon checks this field.
     */
    var rewardedAd: RewardedInterstitialAd? = null

    /**
     * Opens the store listing through ACTION_VIEW when the user agrees to rate.
     */
    private val storeIntent: Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.zarmabible")
        )
    private val adUnitId = "ca-app-pub-0000000000000000/0000000000"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            playerScore = it.getInt(playerScoreKey)
            unattemptedQuestions = it.getInt(unattemptedKey)
        }
    }

    fun getPlayerScore2(): Int {
        return playerScore
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireContext().displayActionBarItem()
        // onViewCreated requests again. The null guard in loadRewardedAd only skips a request once
        // an ad has been stored.
        loadRewardedAd(requireActivity())
        val v = inflater.inflate(R.layout.score_layout, container, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        // Every view the binding relies on has to be present in the layout
        ViewBindingUtils.findChildViewById(R.id.parentLayout, v) as LinearLayout? ?: missingView(R.id.parentLayout)
        val homeButton = ViewBindingUtils.findChildViewById(R.id.btnHome, v) as Button?
            ?: missingView(R.id.btnHome)
        val retryButton = ViewBindingUtils.findChildViewById(R.id.btnRetry, v) as Button?
            ?: missingView(R.id.btnRetry)
        ViewBindingUtils.findChildViewById(R.id.cardView, v) as CardView? ?: missingView(R.id.cardView)
        ViewBindingUtils.findChildViewById(R.id.imageTrophy, v) as ImageView? ?: missingView(R.id.imageTrophy)
        val closeImage = ViewBindingUtils.findChildViewById(R.id.imgClose, v) as ImageView?
            ?: missingView(R.id.imgClose)
        val scoreBar = ViewBindingUtils.findChildViewById(R.id.progressScore, v) as ProgressBar?
            ?: missingView(R.id.progressScore)
        val correctText = ViewBindingUtils.findChildViewById(R.id.txtCorrect, v) as TextView?
            ?: missingView(R.id.txtCorrect)
        val incorrectText = ViewBindingUtils.findChildViewById(R.id.txtIncorrect, v) as TextView?
            ?: missingView(R.id.txtIncorrect)
        val unattemptedText = ViewBindingUtils.findChildViewById(R.id.txtUnattempted, v) as TextView?
            ?: missingView(R.id.txtUnattempted)
        val root = v as ConstraintLayout
        binding = ScoreBinding(root, homeButton, retryButton, closeImage, scoreBar, correctText, incorrectText,
            unattemptedText)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadRewardedAd(requireActivity())
        val root = view.findViewById<LinearLayout>(R.id.parentLayout)
        ThemeHelper.applyBgAndPrimaryColor(root, requireContext())

        // A score of up to 7 plays one sound, and 8 or more plays the other.
        if(getPlayerScore2()<=7){
            playSound(R.raw.congrats, requireContext())
        }else{
            playSound(R.raw.awesome, requireContext())
        }

        val sharedPreferences = requireActivity().getSharedPreferences("com.example.goodnewbible", Context.MODE_PRIVATE)
        // The flag defaults to true, so the prompt appears on every score screen until the user
        // picks the rate button. The other button leaves the flag as it is.
        val checkRate = sharedPreferences.getBoolean("rateApp", true)
        if (checkRate) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.rateTitle)
            builder.setMessage(R.string.rateMessage)
            builder.setPositiveButton(R.string.rateNow) { _: DialogInterface?, _: Int ->
                startActivity(storeIntent)
                sharedPreferences.edit().putBoolean("rateApp", false).apply()
            }
            builder.setNegativeButton(R.string.notNow) { _: DialogInterface?, _: Int -> }
            val alertDialog = builder.create()
            // The dialog cannot be dismissed by tapping outside or pressing Back, so the user must
            // pick one of its two buttons.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }

        val views = binding!!
        views.correctText.text = getPlayerScore2().toString()
        views.unattemptedText.text = unattemptedQuestions.toString()
        // The incorrect count is what remains of the ten questions. For example, a score of 6 with
        // 1 unattempted gives 3.
        views.incorrectText.text = (10 - getPlayerScore2() -unattemptedQuestions).toString()
        // Each correct answer is worth 10 on the bar, so 6 correct fills it to 60.
        views.scoreBar.progress = getPlayerScore2()*10

        // The codes 0 and 1 tell the shared listener which button was tapped.
        views.homeButton.setOnClickListener(ScoreButtonListener(this, 0))
        views.retryButton.setOnClickListener(ScoreButtonListener(this, 1))
        views.closeImage.setOnClickListener {
            if (rewardedAd != null) {
                // The show callback is empty, so showing the ad does not pop the back stack here.
                rewardedAd?.show(requireActivity()) {}
            }else{
                parentFragmentManager.popBackStack()
            }
        }
    }


    /**
     * Does nothing once rewardedAd is set or when the fragment has no context. Any result arrives
     * later through RewardAdLoadCallback.
     */
    private fun loadRewardedAd(activity: FragmentActivity) {
        if (rewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            context?.let {
                RewardedInterstitialAd.load(it, adUnitId, adRequest, RewardAdLoadCallback(this@ScoreFragment))
            }

        }
    }

    companion object {
        /**
         * These are the argument keys a caller must use when building this fragment's bundle.
         */
        const val playerScoreKey = "playerScore"
        const val unattemptedKey = "unattemptedQuestions"

    }
}
