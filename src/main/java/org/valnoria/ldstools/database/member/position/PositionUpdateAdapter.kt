/*
 * Updates one Position row from a PositionEntity. The new values are bound the same way as in
 * PositionInsertionAdapter: setApart as 1, 0 or NULL, and activeDate split into year, month and
 * day columns. The row is found only when uuid, individualUuid and individualUnitNumber all match.
 */
package org.valnoria.ldstools.database.member.position

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Binds the UPDATE statement. Indexes 1–11 set the new values; indexes 12–14 feed the WHERE clause
 * and identify the row.
 */
class PositionUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<PositionEntity>(
    database
) {
    /**
     * OR ABORT rolls back only this statement when a constraint clash occurs, and raises an error.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `Position` SET `uuid` = ?,`individualUuid` = ?,`individualUnitNumber` = ?,`type` = ?,`name` = ?,`unitName` = ?,`unitNumber` = ?,`setApart` = ?,`activeYear` = ?,`activeMonth` = ?,`activeDay` = ? WHERE `uuid` = ? AND `individualUuid` = ? AND `individualUnitNumber` = ?"

    /**
     * The SET list writes back the same three key values that the WHERE clause matches, so in
     * effect only the other eight columns change on a matched row.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        entity: PositionEntity
    ) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.individualUnitNumber)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.unitName)
        statement.bindLong(7, entity.unitNumber)
        // Stored as 1 or 0, or NULL when setApart is unknown.
        val _tmpSetApart: Int? = entity.setApart?.let { if (it) 1 else 0 }
        if (_tmpSetApart == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpSetApart.toLong())
        }
        // Each part of the partial date goes in its own column; a missing part becomes NULL.
        val _tmpActiveDate: MemberPartialDateImpl? = entity.activeDate
        if (_tmpActiveDate != null) {
            // Each date part becomes its own column, for example year 2021 and month 5 with no day
            // are stored as 2021, 5, NULL.
            val _tmpYear: Int? = _tmpActiveDate.year
            if (_tmpYear == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmpYear.toLong())
            }
            val _tmpMonth: Int? = _tmpActiveDate.month
            if (_tmpMonth == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpMonth.toLong())
            }
            val _tmpDay: Int? = _tmpActiveDate.day
            if (_tmpDay == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpDay.toLong())
            }
        } else {
            // An entity with no date clears all three date columns, which removes any date stored
            // before.
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
        }
        // The key is read from the same entity, so a row whose key fields changed will not be
        // found and is left untouched.
        statement.bindString(12, entity.uuid)
        statement.bindString(13, entity.individualUuid)
        statement.bindLong(14, entity.individualUnitNumber)
    }
}
