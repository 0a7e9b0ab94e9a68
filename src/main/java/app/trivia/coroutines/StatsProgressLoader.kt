/*
 * Redraws the stats screen from the main view model's purchases flow. On each emitted list, it
 * clears the root LinearLayout and adds one AchievementCardView per item, in list order. Each card
 * gets a title, a description, an icon chosen by the item's AchievementKey, and then either
 * unlocked or locked styling. collectLatest cancels an older list's block when a newer one
 * arrives, but only at suspension points. This block has none, so each list is drawn in full.
 */
package app.trivia.coroutines

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.trivia.ui.screens.StatsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun StatsFragment.loadStatsProgress() = mainViewModel.value.purchasesFlow.collectLatest { purchases ->
    val root = binding!!.root as LinearLayout
    // Removes the cards from the previous emission so they are not shown twice.
    root.removeAllViews()
    for (item in purchases) {
        val card = AchievementCardView(requireContext())
        card.titleView.text = item.title
        // This when has no else branch, so it must cover every AchievementKey value. ICON_1 uses
        // the white trophy, and ICON_10 and ICON_11 use the plain and selected trophy.
        card.iconView.setImageResource(when (item.icon) {
            AchievementKey.ICON_1 -> R.drawable.ic_trophy_white
            AchievementKey.ICON_2 -> R.drawable.ic_level_2
            AchievementKey.ICON_3 -> R.drawable.ic_level_3
            AchievementKey.ICON_4 -> R.drawable.ic_level_4
            AchievementKey.ICON_5 -> R.drawable.ic_level_5
            AchievementKey.ICON_6 -> R.drawable.ic_level_6
            AchievementKey.ICON_7 -> R.drawable.ic_level_7
            AchievementKey.ICON_8 -> R.drawable.ic_home
            AchievementKey.ICON_9 -> R.drawable.ic_home_selected
            AchievementKey.ICON_10 -> R.drawable.ic_trophy
            AchievementKey.ICON_11 -> R.drawable.ic_trophy_selected
        })
        card.descriptionView.text = item.description
        val unlocked = item.unlocked
        // An unlocked card gets a cyan background, a green icon tint and colored text, with the
        // check mark shown and the progress note hidden.
        if (unlocked) {
            card.setCardBackgroundColor(ContextCompat.getColor(card.context, R.color.cyan))
            card.iconView.setColorFilter(ContextCompat.getColor(card.context, R.color.green))
            card.titleView.setTextColor(ContextCompat.getColor(card.context, R.color.orange))
            card.descriptionView.setTextColor(ContextCompat.getColor(card.context, R.color.purple))
            card.checkView.visibility = View.VISIBLE
            card.noteView.visibility = View.GONE
        } else {
            card.setCardBackgroundColor(ContextCompat.getColor(card.context, R.color.white))
            card.iconView.setColorFilter(ContextCompat.getColor(card.context, R.color.purple))
            card.titleView.setTextColor(ContextCompat.getColor(card.context, R.color.purple))
            card.descriptionView.setTextColor(ContextCompat.getColor(card.context, R.color.purple))
            card.checkView.visibility = View.GONE
            // A locked card shows the progress note only when the item has one; a null progress
            // leaves just the title and description.
            val note = item.progress
            if (note != null) {
                card.noteView.text = note
                card.noteView.visibility = View.VISIBLE
            } else {
                card.noteView.visibility = View.GONE
            }
        }
        // Reads the same root again for each card and appends the card at the end.
        val parent = binding!!.root as LinearLayout
        parent.addView(card)
    }
}
