/*
 * Inflates the achievement_card layout into this Material card and looks up its icon, title,
 * description, progress note and check views once at construction, so callers can fill the public
 * fields directly.
 */
package app.trivia.coroutines

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.obtarel.haitianbible.R
import com.google.android.material.card.MaterialCardView

class AchievementCardView(
    context: Context
) : MaterialCardView(context, null, 0) {

    val iconView: ImageView
    val titleView: TextView
    val descriptionView: TextView
    val noteView: TextView
    val checkView: ImageView

    init {
        // Attaches the layout to this card, which must happen before the findViewById lookups
        // below.
        LayoutInflater.from(context).inflate(R.layout.achievement_card, this, true)
        iconView = findViewById(R.id.achIcon)
        titleView = findViewById(R.id.achTitle)
        descriptionView = findViewById(R.id.achDescription)
        noteView = findViewById(R.id.achProgress)
        checkView = findViewById(R.id.achCheck)
    }
}
