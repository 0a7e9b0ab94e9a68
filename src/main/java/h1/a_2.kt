/*
 * Removes Room's FTS sync triggers on the connection held inside the argument.
 */
package h1

import androidx.room.util.dropFtsSyncTriggers

object a_2 {
    @JvmStatic
    fun n(connection: E0.a_2) = dropFtsSyncTriggers(connection.connection)
}
