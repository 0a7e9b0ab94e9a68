/*
 * Runs one SQL statement, reading no rows, on the connection that E0.a_2 wraps.
 */
package c1

import androidx.sqlite.execSQL

object f_2 {
    @JvmStatic
    fun W(connection: E0.a_2, sql: String) = connection.connection.execSQL(sql)
}
