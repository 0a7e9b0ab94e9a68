package app.trivia.coroutines

import D5.h0_2
import com.obtarel.haitianbible.trivia.ui.screens.HomeFragment

/**
 * Coroutine para colecionar o estado de consentimento.
 */
suspend fun HomeFragment.homeStateCollector() {
    // Reads consent from the main view model; the collector's second argument is null.
    h0_2.i(mainViewModel.value.consent, HomeConsentCollector(this, null))
}
