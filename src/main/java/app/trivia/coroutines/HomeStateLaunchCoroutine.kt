package app.trivia.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.haitianbible.trivia.ui.screens.HomeFragment

/**
 * Coroutine para lançar o coletor de estado.
 */
suspend fun HomeFragment.homeStateLaunchCoroutine() {
    // Only the consent collector runs inside this wrapper.
    repeatOnLifecycle(Lifecycle.State.STARTED) { homeStateCollector() }
}
