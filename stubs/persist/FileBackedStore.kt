// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package persist

import java.io.File

class FileBackedStore<T>(val fileProducer: () -> File) {
    companion object {
        val activeFilesLock = Any()
        val activeFiles = mutableSetOf<String>()
    }
}
