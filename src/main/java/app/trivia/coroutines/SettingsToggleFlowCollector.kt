/*
 * Mirrors each consent value onto the settings switch.
 */
package app.trivia.coroutines

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.obtarel.haitianbible.trivia.ui.screens.SettingsFragment

/** Shows each consent value on the switch. */
internal class SettingsToggleFlowCollector(
    private val rootView: View,
    private val toggle: SwitchCompat,
    private val fragment: SettingsFragment
) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(consent: Boolean) {
        // When the value differs, setting isChecked also fires the switch's change listener, if
        // one is set.
        toggle.isChecked = consent
    }
}
