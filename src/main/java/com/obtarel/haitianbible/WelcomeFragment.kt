/*
 * Builds the start screen from the trivia database's daily verse for today's month and day. The
 * lookup runs on the IO dispatcher inside the view's lifecycle scope. A found entry becomes one
 * VerseOfDay, which is passed together with its inspiration and prayer to ActionHandler kind 13.
 */
package com.obtarel.haitianbible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bible.core.VerseOfDay
import app.ui.adapter.ActionHandler
import com.obtarel.haitianbible.databinding.FragmentWelcomeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The start screen: today's verse with its inspiration and prayer; a day without an entry leaves it as it is. */
class WelcomeFragment : Fragment() {
    /**
     * Null outside the view's lifetime; onDestroyView clears it so the destroyed view is not held.
     */
    var binding: FragmentWelcomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome, group, false).also { binding = FragmentWelcomeBinding(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Locale.US keeps the digits ASCII, so 5 March gives "03-05", the "MM-dd" form of the day
        // column.
        val day = SimpleDateFormat("MM-dd", Locale.US).format(Date())
        val dao = (requireContext().applicationContext as BibleApplication).triviaDatabase.triviaDao()
        // Tied to the view, so leaving the screen cancels the lookup before the handler runs.
        viewLifecycleOwner.lifecycleScope.launch {
            val entry = withContext(Dispatchers.IO) { dao.dailyVerse(day) } ?: return@launch
            // The book is the reference without its chapter and verse ("1 John 4:8" -> "1 John").
            val verses = listOf(VerseOfDay(entry.reference.substringBeforeLast(' '), entry.reference, entry.verse))
            ActionHandler(this@WelcomeFragment, 13).invoke(Triple(entry.inspiration, entry.prayer, verses))
        }
    }
}
