package E0

import androidx.sqlite.SQLiteConnection

/** The connection that Room hands to the open delegate. */
class a_2(@JvmField val connection: SQLiteConnection)
