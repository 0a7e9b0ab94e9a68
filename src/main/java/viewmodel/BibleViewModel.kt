package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.bible.core.Bookmark
import app.bible.core.Verse
import com.obtarel.haitianbible.BibleDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The reading, favourites and search screens' data; every DAO call runs off the main thread. */
class BibleViewModel(val dao: BibleDao) : ViewModel() {
    val favourites = MutableLiveData<List<Verse>>()
    val bookmarks = MutableLiveData<List<Bookmark>>()

    fun chapters(book: Int): LiveData<List<Int>> = liveData(Dispatchers.IO) { emit(dao.chapters(book)) }
    fun verses(book: Int, chapter: Int): LiveData<List<Verse>> = liveData(Dispatchers.IO) { emit(dao.verses(book, chapter)) }
    fun search(word: String): LiveData<List<Verse>> = liveData(Dispatchers.IO) { emit(dao.search(word)) }

    fun keep(verse: Verse) = viewModelScope.launch(Dispatchers.IO) { dao.addBookmark(verse) }

    /** Deletes the sb_bookmarks row [deleteId] (if any), then reloads the favourites and the bookmarks. */
    fun update(deleteId: Int? = null) = viewModelScope.launch(Dispatchers.IO) {
        deleteId?.let { dao.deleteBookmark(it) }
        favourites.postValue(dao.favourites())
        bookmarks.postValue(dao.bookmarks())
    }
}
