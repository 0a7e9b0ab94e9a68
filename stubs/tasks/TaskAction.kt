// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package tasks

import work.WorkManagerCore

class TaskAction(val kind: Int, val db: WorkManagerCore.WorkDatabase, val workManager: WorkManagerCore) : Runnable {
    override fun run() {}
}
