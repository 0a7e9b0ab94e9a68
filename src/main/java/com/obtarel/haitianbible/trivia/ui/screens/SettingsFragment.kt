/*
 * Shows the consent switch of fragment_settings. A click passes the switch's new state to
 * MainViewModel.setConsent. A block launched on the view's lifecycle receives the view, the switch
 * and this fragment.
 */
package com.obtarel.haitianbible.trivia.ui.screens

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.trivia.MainViewModel
import app.trivia.coroutines.SettingsToggleLaunchBlock
import app.trivia.coroutines.SettingsViewModelLookup
import com.obtarel.haitianbible.R
import kotlinx.coroutines.launch

/** Trivia settings: the ads consent switch. */
@Suppress("UNCHECKED_CAST")
class SettingsFragment : Fragment(R.layout.fragment_settings) {
    /**
     * Typed as plain ViewModel, so the click listener casts the value back to MainViewModel.
     */
    val viewModelLazy: Lazy<ViewModel> = createViewModelLazy(
        MainViewModel::class,
        SettingsViewModelLookup(this, 0) as () -> ViewModelStore,
        SettingsViewModelLookup(this, 1) as () -> CreationExtras,
        SettingsViewModelLookup(this, 2) as () -> ViewModelProvider.Factory
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toggle = view.findViewById<SwitchCompat>(R.id.consentSwitch)
        // isChecked is read after the click has toggled it, so setConsent gets the new state.
        toggle.setOnClickListener { (viewModelLazy.value as MainViewModel).setConsent(toggle.isChecked) }
        // viewLifecycleOwner's scope is cancelled in onDestroyView, so the block stops with this
        // view.
        viewLifecycleOwner.lifecycleScope.launch(block = SettingsToggleLaunchBlock(view, toggle, this))
    }
}
