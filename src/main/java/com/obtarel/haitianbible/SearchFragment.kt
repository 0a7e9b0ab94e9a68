/*
 * Combines a verse search and a bookmark list on one screen. The search button trims the typed
 * word and observes the LiveData the view model returns for it, which feeds the results adapter. A
 * tapped result records its verse number in LevelRepository and navigates to the verses pager.
 * Bookmarks come from the view model's bookmarks LiveData after update, and a tap on one goes to
 * ActionHandler kind 11.
 */
package com.obtarel.haitianbible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.core.Bookmark
import app.bible.core.Verse
import app.books.ProviderSwitch
import app.levels.LevelRepository
import app.ui.adapter.ActionHandler
import bible.RowAdapter
import viewmodel.BibleViewModel

/** Searches verse text for a word (a result opens the pager at that verse) and lists the bookmarks. */
class SearchFragment : Fragment() {
    val viewModel: BibleViewModel by viewModels { ProviderSwitch(this, 15).invoke() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, group, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Results have no long-tap handler, so long taps on them are not consumed.
        val results = RowAdapter(2, RowAdapter::verseLine, { open(it as Verse) })
        // Bookmarks keep the book as a name, so the row text uses it directly, for example "John
        // 3:16  text".
        val bookmarks = RowAdapter(4, { (it as Bookmark).let { b -> "${b.b} ${b.c}:${b.v}  ${b.t}" } }, ActionHandler(this, 11))
        list(view, R.id.results).adapter = results
        list(view, R.id.bookmarkList).adapter = bookmarks
        view.findViewById<View>(R.id.searchButton).setOnClickListener {
            val word = view.findViewById<EditText>(R.id.searchEditText).text.toString().trim()
            // Each press observes the LiveData that search returns, with the view's lifecycle as
            // owner.
            viewModel.search(word).observe(viewLifecycleOwner) { results.submitList(it) }
        }
        viewModel.bookmarks.observe(viewLifecycleOwner) { bookmarks.submitList(it) }
        viewModel.update()
    }

    private fun list(view: View, id: Int) =
        view.findViewById<RecyclerView>(id).apply { layoutManager = LinearLayoutManager(requireContext()) }

    private fun open(verse: Verse) {
        // Only the verse number is stored here; the book and chapter travel as navigation
        // arguments.
        LevelRepository.selectedVerse = verse.verse
        findNavController().navigate(R.id.versesFragment, bundleOf("bookNumber" to verse.book, "chapterNumber" to verse.chapter))
    }
}
