/*
 * Shows the chapter numbers of one book as a five-column grid. The book number and title come from
 * the arguments. Chapters are read from the DAO on the IO dispatcher and passed to ActionHandler
 * kind 0 with the view model. The observer on viewModel.data submits every list it publishes to
 * the adapter.
 */
package com.obtarel.haitianbible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.core.OptionListener
import app.books.BookListViewModelFactory
import app.ui.adapter.ActionHandler
import app.ui.adapter.ContentViewModel
import app.ui.adapter.OptionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The chapter numbers of book "bookName" (its number), titled "realName"; a tap opens that chapter. */
class BookContentFragment : Fragment() {
    var bookNumber = 0
    val viewModel: ContentViewModel by viewModels {
        BookListViewModelFactory((requireContext().applicationContext as BibleApplication).repository, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, group, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A missing "bookName" argument reads as 0.
        bookNumber = requireArguments().getInt("bookName")
        requireActivity().title = requireArguments().getString("realName")
        val adapter = OptionAdapter(OptionListener(this))
        (view as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 5)
        view.adapter = adapter
        viewModel.data.observe(viewLifecycleOwner) { adapter.submitList(it as List<Any>) }
        // The DAO blocks, so the query runs on the IO dispatcher. This launch follows the
        // fragment's lifecycle, not the view's.
        lifecycleScope.launch {
            ActionHandler(viewModel, 0).invoke(withContext(Dispatchers.IO) { viewModel.repository.dao.chapters(bookNumber) })
        }
    }
}
