/*
 * Shows the end-of-round screen. onCreateView only inflates the layout. A coroutine block started
 * in onCreate receives this fragment, through which the lazy args and game view model can be
 * reached.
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
import app.trivia.GameViewModel
import app.trivia.coroutines.LevelCompleteFragmentArgs
import app.trivia.coroutines.LevelCompleteLifecycleBlock
import app.trivia.coroutines.LevelCompleteViewModelLookup
import com.obtarel.haitianbible.R
import kotlinx.coroutines.launch

/** The end of a round: its score (argument "score") and the user's coins. */
class LevelCompleteFragment : Fragment() {
    /**
     * Read on first use, not at construction. requireArguments throws IllegalStateException if no
     * arguments were set.
     */
    val args by lazy { LevelCompleteFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Indexes 0 to 2 of the lookup supply the store, extras and factory.
     */
    val gameViewModel: Lazy<GameViewModel> = createViewModelLazy(
        GameViewModel::class,
        LevelCompleteViewModelLookup(this, 0) as () -> ViewModelStore,
        LevelCompleteViewModelLookup(this, 1) as () -> CreationExtras,
        LevelCompleteViewModelLookup(this, 2) as () -> ViewModelProvider.Factory,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the fragment's lifecycle scope, so it continues across view recreation and stops
        // in onDestroy.
        lifecycleScope.launch(block = LevelCompleteLifecycleBlock(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_level_complete, container, false)
}
