package app.trivia.coroutines

import android.widget.Toast
import com.obtarel.haitianbible.trivia.ui.screens.ShopFragment

/** Shows the shop's messages (coins credited, errors) as a toast; a shown error is cleared. */
class ShopEventCollector(
    private val fragment: ShopFragment
) : suspend (String) -> Unit {

    override suspend operator fun invoke(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        fragment.viewModel.errorEvent.value = null
    }
}
