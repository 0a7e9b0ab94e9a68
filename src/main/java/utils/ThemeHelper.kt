/*
 * Reads colours from the quiz_theme preferences. The background is always set, using quizBgWhite
 * when none is stored. The action bar colour is set only when one is stored.
 */
package utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obtarel.haitianbible.R

/** The quiz colours chosen in Quiz.Settings: the screen background and the action bar's primary colour. */
object ThemeHelper {
    const val PREFS = "quiz_theme"
    const val BACKGROUND = "background"
    const val PRIMARY = "primary"

    fun applyBgAndPrimaryColor(root: LinearLayout, context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        root.setBackgroundColor(prefs.getInt(BACKGROUND, ContextCompat.getColor(context, R.color.quizBgWhite)))
        // The contains check keeps getInt's fallback of 0 from being used as a colour.
        if (prefs.contains(PRIMARY)) {
            (context as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(ColorDrawable(prefs.getInt(PRIMARY, 0)))
        }
    }
}
