/*
 * Maps actionType 0 to 3 to the fragment's start, option, info and exit callbacks; other values do
 * nothing.
 */
package app.trivia.coroutines

import android.view.View
import com.obtarel.haitianbible.trivia.ui.screens.HomeFragment

/**
 * Ouvinte de clique para os botões da tela inicial.
 */
class HomeFragmentClickListener(
    private val holder: HomeFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Unset callbacks are skipped; the ad is shown even when onStartClick is null.
                holder.onStartClick?.invoke()
                (holder.gameViewModel.value).showAd(holder.requireActivity())
            }
            1 -> holder.onOptionClick?.invoke()
            2 -> holder.onInfoClick?.invoke()
            3 -> holder.onExitClick?.invoke()
            else -> {}
        }
    }
}
