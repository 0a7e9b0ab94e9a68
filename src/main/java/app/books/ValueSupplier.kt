/*
 * Returns a value chosen by kind from target, where each kind expects a different target type: the
 * fragment, its store owner, a file-backed store, an array, a TLS connection, a work manager or a
 * dialog fragment. Kind 1 and any kind above 6 unwrap another ValueSupplier and cast its result to
 * ViewModelStoreOwner. A target of the wrong type for its kind throws ClassCastException.
 */
package app.books

import androidx.lifecycle.ViewModelStoreOwner
import com.obtarel.haitianbible.trivia.ui.screens.WrongAnswerDialogFragment
import connection.TlsConnection
import input.InputItem
import output.OutputItem
import persist.FileBackedStore
import tasks.TaskAction
import work.Scheduling
import work.WorkManagerCore
import java.io.File
import java.security.cert.X509Certificate

/** Supplies a value chosen by [kind] from [target]. */
class ValueSupplier(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> target as BookListFragment
            1 -> (target as ValueSupplier).invoke() as ViewModelStoreOwner
            // Adds the store file's absolute path to the shared set under its lock and returns the
            // File. If the path is already in the set, check throws IllegalStateException.
            2 -> with(target as FileBackedStore<*>) {
                ((fileProducer as (() -> File)).invoke() as File).apply {
                    absolutePath.also { absolutePath ->
                        // Only one store may be active per file
                        synchronized(FileBackedStore.activeFilesLock) {
                            check(FileBackedStore.activeFiles.add(absolutePath)) {
                                "There are multiple DataStores active for the same file: $this. You should " +
                                        "either maintain your DataStore as a singleton or confirm that there " +
                                        "is no two DataStore's active on the same file (by confirming that " +
                                        "the scope is cancelled)."
                            }
                        }

                    }
                }
            }

            // The result holds one null slot per input, so three inputs give an array of three
            // nulls.
            3 -> (target as Array<InputItem>).run { arrayOfNulls<OutputItem>(size) }
            4 -> (target as TlsConnection).run {
                // Throws if no handshake is set. Every peer certificate must be an
                // X509Certificate, or the cast throws.
                handshake!!.peerCertificates().map { it as X509Certificate }
            }

            // A task action runs inside a database transaction first. Then scheduling runs with
            // the manager's configuration, database and schedulers, and the branch returns Unit.
            5 -> (target as WorkManagerCore).let { workManager ->
                workManager.workDatabase.runInTransaction(
                    ProviderSwitch(TaskAction(26, workManager.workDatabase, workManager), 23)
                )
                Scheduling.schedule(
                    workManager.configuration,
                    workManager.workDatabase,
                    workManager.schedulers
                )
                Unit
            }

            6 -> target as WrongAnswerDialogFragment
            else -> (target as ValueSupplier).invoke() as ViewModelStoreOwner
        }
    }
}
