package B0

import androidx.room.util.TableInfo

/** A TableInfo.Column, with the arguments in the order BibleDatabaseCallback passes them. */
class k_2(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) {
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}
