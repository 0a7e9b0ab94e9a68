package storage

import androidx.room.RoomDatabase

/** A Room database whose invalidation tracker drives the live book lists. */
abstract class TrackedDatabase : RoomDatabase() {
    fun tracker() = invalidationTracker

    /** Called by the open delegate's onOpen (BibleDatabaseCallback casts to each _Impl). */
    fun p(connection: E0.a_2) = internalInitInvalidationTracker(connection.connection)
}
