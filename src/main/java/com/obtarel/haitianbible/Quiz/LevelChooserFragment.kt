/*
 * Shows the quiz level list and opens a question screen for the chosen level. onCreateView checks
 * that the layout has its required views and keeps the root and the list in a binding.
 * onViewCreated then themes the screen, gives the list a vertical layout and an adapter, and
 * starts LevelLoader with that adapter in a coroutine. When the adapter reports a tap with status
 * true, this fragment is replaced by QuestionFragment, which gets the one-based level number under
 * the key it reads.
 */
package com.obtarel.haitianbible.Quiz

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quiz.LevelLoader

import bindings.ShopButtonsBinding

import com.obtarel.haitianbible.R

import helpers.ViewBindingUtils

import kotlinx.coroutines.launch

import utils.LevelAdapter
import utils.ThemeHelper
import utils.displayActionBarItem

import viewmodel.LevelViewModel

class LevelChooserFragment : Fragment() {
    private var binding: ShopButtonsBinding? = null
    /**
     * Scoped to the host activity, so any fragment in that activity that asks for LevelViewModel
     * the same way gets the same instance.
     */
    val viewModel: LevelViewModel by activityViewModels { app.books.ProviderSwitch(this, 17)() as androidx.lifecycle.ViewModelProvider.Factory }
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.shop_menu, menu)
        menu.findItem(R.id.shopCoins)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the settings item as handled, and any other item falls through
            // to the default handling.
            R.id.setting -> {
                val intent = Intent(requireActivity(), Settings::class.java)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireContext().displayActionBarItem()
        val v =inflater.inflate(R.layout.shop_buttons,container, false)
        // Local helper that stops view creation with the resource name of the first absent view,
        // so a layout missing any of these IDs fails here rather than later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        // Every view the binding relies on has to be present in the layout
        ViewBindingUtils.findChildViewById(R.id.parentLayout, v) as LinearLayout? ?: missingView(R.id.parentLayout)
        val list = ViewBindingUtils.findChildViewById(R.id.recyclerView, v) as RecyclerView?
            ?: missingView(R.id.recyclerView)
        ViewBindingUtils.findChildViewById(R.id.searchButton, v) as Button? ?: missingView(R.id.searchButton)
        ViewBindingUtils.findChildViewById(R.id.searchEditText, v) as EditText? ?: missingView(R.id.searchEditText)
        val root = v as ConstraintLayout
      // Only the root and the list are kept, and the other lookups serve only as presence checks.
      binding = ShopButtonsBinding(root, list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view.findViewById<LinearLayout>(R.id.parentLayout)
        ThemeHelper.applyBgAndPrimaryColor(root, requireContext())
        recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The callback gets a zero-based position and a flag. Nothing happens unless the flag is
        // true, and position 0 becomes level 1.
        val adapter = LevelAdapter { i, status ->
            if(status) {
                val selectedLevel = i + 1
                val bundle = Bundle()
                bundle.putInt("SelectedLevel", selectedLevel)
                val fragmentB = QuestionFragment()
                fragmentB.arguments = bundle
                parentFragmentManager.commit {
                    // The order is enter, exit, pop-enter and pop-exit, so going back slides the
                    // other way.
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                    replace(R.id.fragmentContainerQuiz,fragmentB)
                    // The back-stack entry lets Back return to this chooser.
                    addToBackStack(null)
                }
            }
        }
        recyclerView.adapter = adapter
        // This runs in the fragment's lifecycle scope, not the view's, so the load is cancelled
        // when the fragment is destroyed.
        lifecycle.coroutineScope.launch {
            LevelLoader(this@LevelChooserFragment, adapter)
        }
    }
}
