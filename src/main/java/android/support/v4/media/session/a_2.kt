package android.support.v4.media.session

import androidx.room.util.TableInfo

object a_2 {
    /** Reads the table as it stands on disk. */
    @JvmStatic
    fun a0(connection: E0.a_2, tableName: String) = B0.n_2(TableInfo.read(connection.connection, tableName))
}
