package storage

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Runs sql with args bound in order (an Int as an integer, anything else as text) and maps every row. */
fun <T> SQLiteConnection.rows(sql: String, vararg args: Any, row: (SQLiteStatement) -> T): List<T> {
    val statement = prepare(sql)
    try {
        args.forEachIndexed { i, arg ->
            if (arg is Int) statement.bindLong(i + 1, arg.toLong()) else statement.bindText(i + 1, arg.toString())
        }
        val rows = mutableListOf<T>()
        while (statement.step()) rows.add(row(statement))
        return rows
    } finally {
        statement.close()
    }
}
