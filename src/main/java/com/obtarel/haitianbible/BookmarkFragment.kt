/*
 * Lists the favourite verses as text rows through RowAdapter. The view model's favourites LiveData
 * feeds the adapter, and update asks the view model to reload. A tap and a long tap both go to
 * ActionHandler kind 10.
 */
package com.obtarel.haitianbible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.books.ProviderSwitch
import app.ui.adapter.ActionHandler
import bible.RowAdapter
import viewmodel.BibleViewModel

/** The favourite verses; a tap or long tap on one asks whether to delete it. */
class BookmarkFragment : Fragment() {
    val viewModel: BibleViewModel by viewModels { ProviderSwitch(this, 14).invoke() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, group, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Diff type 2 compares rows as verses. Because the same handler is given for long taps,
        // every long tap is consumed.
        val rows = RowAdapter(2, RowAdapter::verseLine, ActionHandler(this, 10), ActionHandler(this, 10))
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = rows
        viewModel.favourites.observe(viewLifecycleOwner) { rows.submitList(it) }
        viewModel.update()
    }
}
