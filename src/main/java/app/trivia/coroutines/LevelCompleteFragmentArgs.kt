/*
 * Rebuilds the level-complete screen's navigation arguments from a Bundle, and falls back to a
 * score of 0 when the "score" key is absent.
 */
package app.trivia.coroutines

import android.os.Bundle
import androidx.navigation.NavArgs

data class LevelCompleteFragmentArgs(
    val score: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelCompleteFragmentArgs {
            // The Bundle gets this class's loader before any value is read from it.
            bundle.setClassLoader(
                LevelCompleteFragmentArgs::class.java.classLoader
            )
            // Testing the key first makes a missing score and a stored 0 give the same result.
            val score = if (bundle.containsKey("score")) {
                bundle.getInt("score")
            } else 0
            return LevelCompleteFragmentArgs(score)
        }
    }
}
