/*
 * Holds three LiveData streams for data, error and status; each public property is the same object
 * as its mutable counterpart, so observers see writes made through either name.
 */
package app.ui.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.bible.data.LocalBibleSource

class ContentViewModel(val repository: LocalBibleSource) : ViewModel() {
    val mutableData = MutableLiveData<Any?>()
    val data: MutableLiveData<Any?> = mutableData

    val mutableError = MutableLiveData<Any?>()
    val error: MutableLiveData<Any?> = mutableError

    val mutableStatus = MutableLiveData<Any?>()
    val status: MutableLiveData<Any?> = mutableStatus
}
