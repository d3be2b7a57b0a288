/*
 * Binds an Ordination entity to an INSERT OR REPLACE over its eighteen columns for Room's
 * insertion adapter. Enum-like and office fields become strings through converter methods on the
 * OrdinationDao_Impl passed in, and dates go through DateTimeConverters. Nullable fields bind SQL
 * NULL instead of a value. Each bind's placeholder index must match the column's position in
 * createQuery.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination

class OrdinationInsertAdapter(
    scope: RoomDatabase,
    private val __db: OrdinationDao_Impl,
) :
    EntityInsertionAdapter<Ordination>(scope) {
    /**
     * The column order here fixes the bind indices below: unitNumber is 1, date is 7 and error is
     * 18. Adding a column needs a new ? and a matching bind.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Ordination` (`unitNumber`,`individualUuid`,`type`,`individualId`,`displayName`,`sortName`,`date`,`officiatorMrn`,`officiatorOption`,`officiatorPriesthood`,`officiatorName`,`officiatorBirthData`,`originator`,`source`,`timestamp`,`online`,`workerId`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Ordination) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.individualUuid)
        val _tmp: String = __db.ordinanceTypeToString(entity.type)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.individualId)
        statement.bindString(5, entity.displayName)
        statement.bindString(6, entity.sortName)
        // A null date, or one the converter maps to null, stores NULL in column 7.
        val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp_1 == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmp_1)
        }
        statement.bindString(8, entity.officiatorMrn)
        val _tmp_2: String = __db.officiatorOptionToString(entity.officiatorOption)
        statement.bindString(9, _tmp_2)
        // Only a non-null office reaches the converter; a null priesthood stores NULL in column
        // 10.
        val _tmp_3: PriesthoodOffice? = entity.officiatorPriesthood
        if (_tmp_3 == null) {
            statement.bindNull(10)
        } else {
            val _tmp_4: String = __db.priesthoodOfficeToString(_tmp_3)
            statement.bindString(10, _tmp_4)
        }
        if (entity.officiatorName == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.officiatorName)
        }
        // The partial birth date follows the same rule: a null conversion result binds NULL at
        // index 12.
        val _tmp_5: String? = DateTimeConverters.fromPartialDateToString(entity.officiatorBirthData)
        if (_tmp_5 == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmp_5)
        }
        val _tmp_6: String = __db.recordOriginatorToString(entity.originator)
        statement.bindString(13, _tmp_6)
        val _tmp_7: String = __db.recordSourceToString(entity.source)
        statement.bindString(14, _tmp_7)
        // The timestamp goes through the DAO's converter instance rather than the static
        // DateTimeConverters calls; a null result stores NULL.
        val _tmp_8: Long? = __db._dateTimeConverters.fromInstantToLong(entity.timestamp)
        if (_tmp_8 == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmp_8)
        }
        // SQLite has no boolean type, so online is stored as 1 or 0; true becomes 1L.
        statement.bindLong(16, if (entity.online) 1L else 0L)
        // A null workerId leaves the row unclaimed, which the DAO's workerId IS NULL queries rely
        // on.
        if (entity.workerId == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, entity.workerId)
        }
        // A null error binds NULL, which the DAO's error IS NOT NULL filters treat as having no
        // error.
        val _tmp_9: RecordValidationType? = entity.error
        if (_tmp_9 == null) {
            statement.bindNull(18)
        } else {
            val _tmp_10: String = __db.recordValidationTypeToString(_tmp_9)
            statement.bindString(18, _tmp_10)
        }
    }
}
