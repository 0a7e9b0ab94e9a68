/*
 * Creates the view models for the book screens from one repository: kind 0 makes
 * BookListViewModel, and any other kind makes ContentViewModel.
 */
package app.books

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.adapter.ContentViewModel
import app.bible.data.LocalBibleSource

class BookListViewModelFactory(
    private val repository: LocalBibleSource,
    private val kind: Int,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            // isAssignableFrom lets a supertype pass, so asking for ViewModel::class.java also
            // returns a BookListViewModel. An unrelated class throws.
            0 -> if (modelClass.isAssignableFrom(BookListViewModel::class.java))
                BookListViewModel(repository) as T
            else
                throw IllegalArgumentException("Unknown ViewModel class")

            else -> if (modelClass.isAssignableFrom(ContentViewModel::class.java))
                ContentViewModel(repository) as T
            else
                throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
