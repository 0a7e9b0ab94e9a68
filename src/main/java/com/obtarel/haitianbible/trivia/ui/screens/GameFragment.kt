/*
 * Runs the trivia game screen. onCreate starts three coroutines in the fragment's lifecycle scope,
 * and onCreateView inflates fragment_game and wraps its FrameLayout root in a binding. The answer
 * and hint callbacks forward to the view model, and the continue callback starts one more
 * coroutine. The binding exists only between onCreateView and onDestroyView, while the view model
 * and the coroutines follow the fragment's own lifecycle.
 */
package com.obtarel.haitianbible.trivia.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.trivia.GameViewModel
import app.trivia.coroutines.GameFragmentViewModelProvider
import app.trivia.coroutines.gameActionOneCoroutine
import app.trivia.coroutines.gameDataLoadCoroutine
import app.trivia.coroutines.gameRoundLaunchCoroutine
import app.trivia.coroutines.gameStateLaunchCoroutine
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.databinding.FragmentGameBinding
import kotlinx.coroutines.launch

/** Hosts a trivia round: GameEventEmitter draws the events of the activity's GameViewModel into the container. */
class GameFragment : Fragment() {
    /**
     * Null outside the view's lifetime. Readers must check it, since coroutines started in
     * onCreate can still run after the view is gone.
     */
    var binding: FragmentGameBinding? = null

    /**
     * Created on first read. The same provider class, given indexes 0, 1 and 2, is cast to the
     * store, extras and factory suppliers that createViewModelLazy needs.
     */
    private val viewModel: GameViewModel by createViewModelLazy(
        GameViewModel::class,
        GameFragmentViewModelProvider(this, 0) as () -> ViewModelStore,
        GameFragmentViewModelProvider(this, 1) as () -> CreationExtras,
        GameFragmentViewModelProvider(this, 2) as () -> ViewModelProvider.Factory,
    )

    fun gameViewModel(): GameViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, before any view exists, and cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch { gameStateLaunchCoroutine() }
        lifecycleScope.launch { gameRoundLaunchCoroutine() }
        lifecycleScope.launch { gameDataLoadCoroutine() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_game, container, false) as FrameLayout
        binding = FragmentGameBinding(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so nothing holds the old view after it is destroyed.
        binding = null
    }

    fun onAnswerSelected(answer: String) = viewModel.answer(answer)

    fun onHintClicked() = viewModel.hint()

    /** Goes on after a result or a hint; a timer may fire after the view is gone, then nothing happens. */
    fun onGameContinues() {
        view ?: return
        // This runs on the fragment's scope, so a later onDestroyView does not cancel it.
        lifecycleScope.launch { gameActionOneCoroutine() }
    }
}
