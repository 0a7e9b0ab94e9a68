// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package work

class WorkManagerCore {
    val workDatabase = WorkDatabase()
    val configuration = Any()
    val schedulers = emptyList<Any>()

    class WorkDatabase {
        fun runInTransaction(body: () -> Any?) {}
    }
}

object Scheduling {
    fun schedule(config: Any, db: WorkManagerCore.WorkDatabase, schedulers: List<Any>) {}
}
