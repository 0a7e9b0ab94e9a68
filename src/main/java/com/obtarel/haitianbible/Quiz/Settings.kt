/*
 * Lets the user pick the quiz background and primary colours. Each of the four buttons writes its
 * resolved colour under the background or primary key in ThemeHelper's preferences. The colours
 * are then applied again at once, so the screen changes without a restart.
 */
package com.obtarel.haitianbible.Quiz

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obtarel.haitianbible.R
import utils.ThemeHelper

/** Picks the quiz colours that ThemeHelper.applyBgAndPrimaryColor applies. */
class Settings : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quiz_settings)
        val root = findViewById<LinearLayout>(R.id.settingsRoot)
        ThemeHelper.applyBgAndPrimaryColor(root, this)
        // Each triple holds a button id, the preference key that button sets, and the colour
        // resource to store.
        for ((id, key, color) in listOf(
            Triple(R.id.bgWhite, ThemeHelper.BACKGROUND, R.color.quizBgWhite),
            Triple(R.id.bgCream, ThemeHelper.BACKGROUND, R.color.quizBgCream),
            Triple(R.id.primaryBlue, ThemeHelper.PRIMARY, R.color.quizPrimaryBlue),
            Triple(R.id.primaryGreen, ThemeHelper.PRIMARY, R.color.quizPrimaryGreen)
        )) {
            findViewById<View>(id).setOnClickListener {
                // Saves the resolved colour value, not the resource id; apply updates the
                // in-memory preferences at once and writes to disk later.
                getSharedPreferences(ThemeHelper.PREFS, Context.MODE_PRIVATE).edit()
                    .putInt(key, ContextCompat.getColor(this, color)).apply()
                ThemeHelper.applyBgAndPrimaryColor(root, this)
            }
        }
    }
}
