/*
 * Binds one IndividualPhoto to an INSERT OR REPLACE on the photo table. Booleans are stored as 1
 * or 0, and version is stored as converted text.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualPhoto

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION"
)
class IndividualPhotoInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<IndividualPhoto>(database) {
    /**
     * SQLite table names ignore case, so `IndividualPhoto` is the same table the DAO queries as
     * individualPhoto. A conflicting row is replaced rather than rejected.
     */
    override fun createQuery(): String =
            "INSERT OR REPLACE INTO `IndividualPhoto` (`uuid`,`deleted`,`uploaded`,`uploading`,`version`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, value: IndividualPhoto) {
        statement.bindString(1, value.uuid)
        val _tmp: Int = if (value.deleted) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (value.uploaded) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (value.uploading) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        // A null conversion binds NULL. The DAO's readers throw on a NULL version, so such a row
        // cannot be read back.
        val _tmpVersion: String? = DateTimeConverters.fromOffsetDateTimeToString(value.version)
        if (_tmpVersion == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpVersion)
        }
    }
}
