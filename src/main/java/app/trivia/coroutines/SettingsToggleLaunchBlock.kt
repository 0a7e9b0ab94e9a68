/*
 * Ties the consent collection to the settings fragment's lifecycle, so that a fresh
 * SettingsToggleCollector runs only while the fragment is at least STARTED.
 */
package app.trivia.coroutines

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.haitianbible.trivia.ui.screens.SettingsFragment
import kotlinx.coroutines.CoroutineScope

internal class SettingsToggleLaunchBlock(
    private val rootView: View,
    private val toggle: SwitchCompat,
    private val fragment: SettingsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts the block each time STARTED is reached, cancels it on falling
        // below, and suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            SettingsToggleCollector(rootView, toggle, fragment)
        )
    }
}
