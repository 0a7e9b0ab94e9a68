/*
 * Wraps a Room TableInfo so that an expected table and one read from disk compare by TableInfo's
 * own equality.
 */
package B0

import androidx.room.util.TableInfo

/** A TableInfo; equality and text are TableInfo's own. */
class n_2(val info: TableInfo) {
    /**
     * Unwraps each k_2 to its column and keeps the map keys.
     */
    constructor(name: String, columns: Map<String, k_2>, foreignKeys: Set<TableInfo.ForeignKey>, indices: Set<TableInfo.Index>) :
        this(TableInfo(name, columns.mapValues { it.value.column }, foreignKeys, indices))

    override fun equals(other: Any?) = other is n_2 && info == other.info
    override fun hashCode() = info.hashCode()
    override fun toString() = info.toString()
}
