package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.haitianbible.BibleDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The quiz levels that are open, kept in the quiz_level table. */
class LevelViewModel(private val dao: BibleDao) : ViewModel() {
    private var opening: Job? = null

    /** The open levels ("1", "2", ...), read after any level still being opened is saved. */
    suspend fun openLevels(): List<String> {
        opening?.join()
        return withContext(Dispatchers.IO) { dao.levels() }
    }

    fun openLevel(level: Int) {
        opening = viewModelScope.launch(Dispatchers.IO) { dao.openLevel(level.toString()) }
    }
}
