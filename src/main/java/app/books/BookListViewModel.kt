/*
 * Holds the book-list state: three query-backed book lists from the tracked database, a loading
 * flag and an error message.
 */
package app.books

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import shared.QueryCallable
import app.bible.data.LocalBibleSource
import storage.TrackedDatabase

class BookListViewModel(repository: LocalBibleSource) : ViewModel() {
    /**
     * The first item of the repository's holder must be a TrackedDatabase, or construction throws.
     */
    private val database: TrackedDatabase = repository.holder.first as TrackedDatabase

    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    /**
     * This is the same object as errorMessage, so a value set on either one reaches observers of
     * both.
     */
    val snackbarMessage: MutableLiveData<String?> = errorMessage

    // Book lists that refresh whenever the "verses" table changes
    val allBooks = database.tracker().createLiveData(arrayOf("verses"), QueryCallable(25))
    val typeOneBooks = database.tracker().createLiveData(arrayOf("verses"), QueryCallable(24))
    val typeTwoBooks = database.tracker().createLiveData(arrayOf("verses"), QueryCallable(26))
}
