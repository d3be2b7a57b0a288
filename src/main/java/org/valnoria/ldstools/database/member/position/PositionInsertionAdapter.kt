/*
 * Binds one PositionEntity into the INSERT OR REPLACE that EntityInsertionAdapter keeps and reuses
 * for each entity. Strings and longs bind directly. setApart and the partial activeDate are
 * converted into nullable columns so that unknown values stay NULL.
 */
package org.valnoria.ldstools.database.member.position

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Writes a PositionEntity into the 11 columns of the INSERT OR REPLACE statement. Bind indexes
 * must follow the column order in createQuery.
 */
class PositionInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<PositionEntity>(
    database
) {
    /**
     * On a clash with a unique key, OR REPLACE deletes the stored position and inserts this one,
     * so saving a position again overwrites it.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Position` (`uuid`,`individualUuid`,`individualUnitNumber`,`type`,`name`,`unitName`,`unitNumber`,`setApart`,`activeYear`,`activeMonth`,`activeDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: PositionEntity) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.individualUnitNumber)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.unitName)
        statement.bindLong(7, entity.unitNumber)
        // A nullable Boolean is stored as 1, 0 or SQL NULL, so "unknown" stays distinct from
        // false.
        val _tmpSetApart: Int? = entity.setApart?.let { if (it) 1 else 0 }
        if (_tmpSetApart == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpSetApart.toLong())
        }
        // A partial date is split across three columns. Each missing part is stored as NULL, for
        // example year 2020 with no month or day becomes 2020, NULL, NULL.
        val _tmpActiveDate: MemberPartialDateImpl? = entity.activeDate
        if (_tmpActiveDate != null) {
            // Each part is checked on its own, so any mix of present and missing parts is stored
            // exactly as the date object holds it.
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
            // With no date at all, all three columns become NULL. Binding them explicitly keeps no
            // stale values on a reused statement.
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
        }
    }
}
