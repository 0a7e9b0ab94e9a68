package storage

import androidx.room.RoomDatabase

/** A Room database whose invalidation tracker drives the live book lists. */
abstract class TrackedDatabase : RoomDatabase() {
    fun tracker() = invalidationTracker
}
