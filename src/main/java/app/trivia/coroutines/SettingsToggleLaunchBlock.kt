package app.trivia.coroutines

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.l0_2
import com.obtarel.haitianbible.trivia.ui.screens.SettingsFragment
import kotlinx.coroutines.CoroutineScope

internal class SettingsToggleLaunchBlock(
    private val rootView: View,
    private val toggle: SwitchCompat,
    private val fragment: SettingsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The scope goes unused; the fragment is the first argument and also travels inside the
        // collector.
        l0_2.h(
            fragment,
            SettingsToggleCollector(rootView, toggle, fragment)
        )
    }
}
