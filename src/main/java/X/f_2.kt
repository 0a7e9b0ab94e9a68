/*
 * Adapts Room's open delegate to seven abstract hooks. Each Room callback wraps its
 * SQLiteConnection in a new E0.a_2 and forwards it to one hook, so a subclass overrides only a to
 * g and never touches the RoomOpenDelegate methods.
 */
package X

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

/** Room's open delegate under the short method names that BibleDatabaseCallback overrides. */
abstract class f_2(version: Int, identityHash: String, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    abstract fun a(connection: E0.a_2)
    abstract fun b(connection: E0.a_2)
    abstract fun c(connection: E0.a_2)
    abstract fun d(connection: E0.a_2)
    abstract fun e(connection: E0.a_2)
    abstract fun f(connection: E0.a_2)
    abstract fun g(connection: E0.a_2): v0.z_2

    /**
     * A fresh wrapper is made on every call, and no wrapper is kept between callbacks.
     */
    override fun createAllTables(connection: SQLiteConnection) = a(E0.a_2(connection))
    override fun dropAllTables(connection: SQLiteConnection) = b(E0.a_2(connection))
    override fun onCreate(connection: SQLiteConnection) = c(E0.a_2(connection))
    override fun onOpen(connection: SQLiteConnection) = d(E0.a_2(connection))
    override fun onPostMigrate(connection: SQLiteConnection) = e(E0.a_2(connection))
    override fun onPreMigrate(connection: SQLiteConnection) = f(E0.a_2(connection))
    /**
     * Room gets the result field of what g returns, not the v0.z_2 itself.
     */
    override fun onValidateSchema(connection: SQLiteConnection) = g(E0.a_2(connection)).result
}
