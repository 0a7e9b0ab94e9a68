/*
 * Collects the consent flow of the settings screen's MainViewModel and passes each value to a
 * SettingsToggleFlowCollector that holds the root view and the switch.
 */
package app.trivia.coroutines

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.trivia.MainViewModel
import com.obtarel.haitianbible.trivia.ui.screens.SettingsFragment
import D5.h0_2
import kotlinx.coroutines.CoroutineScope

internal class SettingsToggleCollector(
    private val rootView: View,
    private val toggle: SwitchCompat,
    private val fragment: SettingsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reading viewModelLazy.value creates the view model on first use, and the cast throws if
        // it is not a MainViewModel.
        h0_2.i(
            (fragment.viewModelLazy.value as MainViewModel).consent,
            SettingsToggleFlowCollector(rootView, toggle, fragment)
        )
    }
}
