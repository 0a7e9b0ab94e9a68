/*
 * Shows a book's chapters in a ViewPager2, starting from the book and chapter in the arguments.
 * Those arguments are read in onCreate, before any view exists. The view model's chapters LiveData
 * is observed through ObserverDelegate kind 12, which passes it on to ActionHandler kind 12.
 */
package com.obtarel.haitianbible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.bible.core.Verse
import app.books.ProviderSwitch
import app.ui.adapter.ActionHandler
import app.ui.adapter.ObserverDelegate
import bible.BookNames
import viewmodel.BibleViewModel

/** The chapter pager of a book ("bookNumber"), opened at "chapterNumber"; a long tap on a verse keeps it. */
class VersesFragment : Fragment() {
    var bookNumber = 0
    /**
     * Falls back to 1 when the argument is missing; showTitle reads it.
     */
    var chapterNumber = 1
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var viewPager: ViewPager2
    val viewModel: BibleViewModel by viewModels { ProviderSwitch(this, 16).invoke() as ViewModelProvider.Factory }

    /** Keeps a long-tapped verse as a favourite. */
    val selection: (Any?) -> Any? = {
        viewModel.keep(it as Verse)
        Toast.makeText(requireContext(), R.string.kept, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        bookNumber = requireArguments().getInt("bookNumber")
        chapterNumber = requireArguments().getInt("chapterNumber", 1)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        viewPager = inflater.inflate(R.layout.fragment_verses, group, false) as ViewPager2
        return viewPager
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        showTitle()
        viewModel.chapters(bookNumber).observe(viewLifecycleOwner, ObserverDelegate(12, ActionHandler(this, 12)))
    }

    fun showTitle() {
        // Book name plus chapter, so book 43 with chapter 3 gives "John 3".
        requireActivity().title = "${BookNames.nameOf(bookNumber)} $chapterNumber"
    }
}
