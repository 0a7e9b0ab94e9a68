package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obtarel.haitianbible.BibleDao

/** Builds LevelViewModel when asked for it, and BibleViewModel for every other class. */
class BibleViewModelFactory(private val context: Context, private val dao: BibleDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (if (modelClass == LevelViewModel::class.java) LevelViewModel(dao) else BibleViewModel(dao)) as T
}
