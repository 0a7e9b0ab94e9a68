/*
 * Handles values from the book list. A Book opens its content screen, a list goes to showBooks, a
 * Boolean toggles the progress bar, and a non-null message is shown once in a Snackbar. Every
 * branch except the first reads the fragment's binding.
 */
package app.books

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import bible.BookNames
import com.obtarel.haitianbible.trivia.R
import com.google.android.material.snackbar.Snackbar

/** Callback for the book list; [kind] selects what is done with the value. */
class BookListHandler(
    private val fragment: BookListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Book
                val bookNumber = value.id
                // Commas are removed before trimming, so " A, B " becomes "A B".
                val bookNameReal = BookNames.nameOf(bookNumber)
                    .replace(",", "")
                    .trim()

                val controller = fragment.findNavController()
                val bundle = Bundle().apply {
                    // The bookName key carries the book's number, and realName carries the cleaned
                    // name.
                    putInt("bookName", bookNumber)
                    putString("realName", bookNameReal)
                }
                controller.navigate(R.id.action_bookListFragment_to_bookContentFragment, bundle)
            }

            1, 2, 3 -> fragment.showBooks(value as List<Book>?)
            4 -> (fragment.binding!!.third as ProgressBar).visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
            else -> (value as String?)
                ?.also {
                    Snackbar.make(fragment.binding!!.first as CoordinatorLayout, it, Snackbar.LENGTH_LONG)
                        .show()
                    // errorMessage is the same LiveData as snackbarMessage, so clearing it stops
                    // the message from replaying to a new observer. The null that follows is
                    // skipped by ?.also.
                    fragment.viewModel.errorMessage.value = null
                }

        }
    }
}
