/*
 * Holds one achievement's title, description, icon, unlock flag and optional progress text.
 */
package app.trivia.coroutines

import android.support.v4.media.session.a_2

data class Achievement(
    val title: String,
    val description: String,
    val icon: a_2,
    val isUnlocked: Boolean,
    val progress: String?
)
