package app.trivia.coroutines

import androidx.lifecycle.l0_2
import com.obtarel.haitianbible.trivia.ui.screens.HomeFragment

/**
 * Coroutine para lançar o coletor de estado.
 */
suspend fun HomeFragment.homeStateLaunchCoroutine() {
    // Only the consent collector runs inside this wrapper.
    l0_2.h(this) { homeStateCollector() }
}
