package com.obtarel.haitianbible.Quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.obtarel.haitianbible.R

/**
 * The quiz's own host (the navigation destination levelChooserFragment): its view is the container
 * R.id.fragmentContainerQuiz and starts with the level list. The quiz screens replace each other
 * in it through this fragment's child manager, which the navigation's FragmentNavigator does not
 * watch (it rejects fragments added to its own manager by hand).
 */
class QuizHostFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) childFragmentManager.commit { add(R.id.fragmentContainerQuiz, LevelChooserFragment()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.fragmentContainerQuiz }
}
