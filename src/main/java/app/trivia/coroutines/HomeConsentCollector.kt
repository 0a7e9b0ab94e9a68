package app.trivia.coroutines

import android.widget.TextView
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.trivia.ui.screens.HomeFragment
import kotlin.coroutines.Continuation

/** Shows on the home screen whether the ads are personalised, as the consent says. */
class HomeConsentCollector(
    private val fragment: HomeFragment,
    continuation: Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(consent: Boolean) {
        fragment.view?.findViewById<TextView>(R.id.consentText)
            ?.setText(if (consent) R.string.ads_personalised else R.string.ads_not_personalised)
    }
}
