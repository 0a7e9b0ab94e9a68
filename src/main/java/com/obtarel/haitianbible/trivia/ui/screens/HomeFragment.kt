/*
 * Builds the trivia start menu. onCreate fills four click callbacks and starts a state coroutine.
 * onCreateView inflates fragment_home and gives each of the four buttons a listener that knows
 * this fragment and the button's position. Start resets the round on the game view model and opens
 * the game screen, while options, info and exit go to settings, to stats or back.
 */
package com.obtarel.haitianbible.trivia.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.trivia.GameViewModel
import app.trivia.MainViewModel
import app.trivia.coroutines.HomeFragmentClickListener
import app.trivia.coroutines.HomeFragmentViewModelProvider
import app.trivia.coroutines.homeStateLaunchCoroutine
import com.obtarel.haitianbible.R
import kotlinx.coroutines.launch

/** Trivia start menu: start a round, options, info, exit; shows the ad consent. */
class HomeFragment : Fragment() {
    /**
     * Filled in onCreate, which runs before onCreateView attaches the button listeners.
     */
    var onStartClick: (() -> Unit)? = null
    var onOptionClick: (() -> Unit)? = null
    var onInfoClick: (() -> Unit)? = null
    var onExitClick: (() -> Unit)? = null

    /**
     * Not created until .value is read. The start callback is this file's only such read.
     */
    val gameViewModel: Lazy<GameViewModel> = createViewModelLazy(
        GameViewModel::class,
        HomeFragmentViewModelProvider(this, 0) as () -> ViewModelStore,
        HomeFragmentViewModelProvider(this, 1) as () -> CreationExtras,
        HomeFragmentViewModelProvider(this, 2) as () -> ViewModelProvider.Factory,
    )
    /**
     * Indexes 3 to 5 on the same provider class supply this view model's store, extras and
     * factory.
     */
    val mainViewModel: Lazy<MainViewModel> = createViewModelLazy(
        MainViewModel::class,
        HomeFragmentViewModelProvider(this, 3) as () -> ViewModelStore,
        HomeFragmentViewModelProvider(this, 4) as () -> CreationExtras,
        HomeFragmentViewModelProvider(this, 5) as () -> ViewModelProvider.Factory,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newRound is called before navigate, so the round is already reset when the game screen
        // is created.
        onStartClick = {
            gameViewModel.value.newRound()
            findNavController().navigate(R.id.gameFragment)
        }
        onOptionClick = { findNavController().navigate(R.id.settingsFragment) }
        onInfoClick = { findNavController().navigate(R.id.statsFragment) }
        // Leaves by popping this destination rather than opening a new one.
        onExitClick = { findNavController().popBackStack() }
        lifecycleScope.launch { homeStateLaunchCoroutine() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // The position in this list is the kind passed to the listener: 0 start, 1 options, 2
        // info, 3 exit. Reordering the list changes the kind each button sends.
        listOf(R.id.startButton, R.id.optionsButton, R.id.infoButton, R.id.exitButton).forEachIndexed { kind, id ->
            view.findViewById<View>(id).setOnClickListener(HomeFragmentClickListener(this, kind))
        }
        return view
    }
}
