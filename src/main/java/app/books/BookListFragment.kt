/*
 * Shows a list of books in a RecyclerView, with an empty-state text and a progress bar, and reads
 * the list from BookListViewModel. onCreateView builds the binding by hand, and onViewCreated
 * wires the adapter and the LiveData observers. Each observer passes its value to a
 * BookListHandler whose kind picks the action. The binding is shared with those handlers and
 * exists only between onCreateView and onDestroyView, so handlers must run only while the view
 * exists.
 */
package app.books

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bible.BookAdapter
import com.obtarel.haitianbible.trivia.R
import common.Holder
import views.ViewLookup

class BookListFragment : Fragment() {

    var binding: Holder? = null
    private lateinit var bookAdapter: BookAdapter

    /**
     * Computed once, without locking. The inner supplier returns this fragment and the outer one
     * casts it, so the store owner is the fragment itself.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        ValueSupplier(ValueSupplier(this, 0), 1) as () -> ViewModelStoreOwner
    )
    /**
     * Store and creation extras both come from the lazy owner, so the ViewModel is scoped to this
     * fragment. The factory comes from ProviderSwitch with kind 0.
     */
    val viewModel: BookListViewModel by createViewModelLazy(
        BookListViewModel::class,
        ViewModelStoreSupplier(owner, 0) as () -> ViewModelStore,
        ViewModelStoreSupplier(owner, 1) as () -> CreationExtras,
        ProviderSwitch(this, 0) as () -> ViewModelProvider.Factory,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_book_list, group, false)
        // missingId always holds the ID of the lookup about to run, so the exception names the
        // first absent child. For example, if the text is found but the progress bar is not, the
        // second ID is reported.
        var missingId = 2131362134
        val emptyText = ViewLookup.findChild(2131362134, view) as TextView?
        if (emptyText != null) {
            missingId = 2131362394
            val progressBar = ViewLookup.findChild(2131362394, view) as ProgressBar?
            if (progressBar != null) {
                missingId = 2131362413
                val recyclerView = ViewLookup.findChild(2131362413, view) as RecyclerView?
                if (recyclerView != null) {
                    // The root must be a CoordinatorLayout, or this cast throws.
                    val root = view as CoordinatorLayout
                    binding = Holder(root, emptyText, progressBar, recyclerView)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // Clean up viewBinding reference
    }

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)
        val handler = BookListHandler(this, 0)
        bookAdapter = BookAdapter(handler)
        (binding!!.fourth as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bookAdapter
        }

        // A missing argument, or one that is not a BookType, falls back to ALL_BOOKS.
        val bookType = arguments?.getSerializable("book_type") as? BookType ?: BookType.ALL_BOOKS
        // Only one of the three lists is observed, chosen by the enum's ordinal.
        when (bookType.ordinal) {
            0 -> viewModel.allBooks.observe(viewLifecycleOwner, ObserverAdapter(0, BookListHandler(this, 1)))
            1 -> viewModel.typeOneBooks.observe(viewLifecycleOwner, ObserverAdapter(0, BookListHandler(this, 2)))
            2 -> viewModel.typeTwoBooks.observe(viewLifecycleOwner, ObserverAdapter(0, BookListHandler(this, 3)))
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverAdapter(0, BookListHandler(this, 4)))
        viewModel.snackbarMessage.observe(viewLifecycleOwner, ObserverAdapter(0, BookListHandler(this, 5)))
    }

    fun showBooks(books: List<Book>?) {
        // Null is ignored and leaves the current views unchanged.
        books ?: return

        // An empty list hides the RecyclerView without calling submitList, so the adapter keeps
        // its old items while hidden.
        if (books.isEmpty()) {
            (binding!!.second as TextView).visibility = View.VISIBLE
            (binding!!.fourth as RecyclerView).visibility = View.GONE
        } else {
            (binding!!.second as TextView).visibility = View.GONE
            (binding!!.fourth as RecyclerView).visibility = View.VISIBLE
            bookAdapter.submitList(books)
        }
    }
}
