package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment
import model.User

internal class ShopScoreCollector(
    private val fragment: ShopFragment
) : suspend (User?) -> Unit {

    override suspend operator fun invoke(state: User?) {
        // A null user leaves the field empty; binding!! throws once the view is gone.
        fragment.binding!!.coinsText.text = state?.coins?.toString().orEmpty()
    }
}
