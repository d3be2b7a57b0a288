/*
 * Runs the moved-in queries by binding the date and unit arguments into a pooled Room statement
 * and wrapping a cursor-reading Callable in a Room Flow. Each method builds the SQL, binds seven
 * positional values and hands the Callable to CoroutinesRoom.createFlow, which runs it again
 * whenever the individual, household or unit table is invalidated. The Callable reads fixed column
 * positions into MovedInRecord objects and folds the three move-in parts into a
 * MemberPartialDateImpl. One statement serves every run of its Flow and goes back to the pool only
 * when the Callable is finalized.
 */
package org.valnoria.ldstools.database.member.membermovedin

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.membermovedin.MovedInRecord

/**
 * Silences warnings for shadowed names, unchecked casts and deprecated calls used in the bodies
 * below.
 */
@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION"])
public class MemberMovedInDao_Impl(
  __db: RoomDatabase,
) : MemberMovedInDao {
  /**
   * Every query runs against this database, and its invalidation tracker drives both Flows.
   */
  private val db: RoomDatabase

  /**
   * The constructor's database is assigned once here; the class keeps no other state.
   */
  init {
    this.db = __db
  }

  /**
   * Returns households in every unit whose parentUnitNumber is unitNumber that moved in on or
   * after year/month/day, ordered by sort name only.
   */
  public override fun findMovedInRecordsForParentUnitOrderByDateFlow(
    unitNumber: Long,
    year: Int,
    month: Int,
    day: Int,
  ): Flow<List<MovedInRecord>> {
    // This SQL has to keep the same column order and placeholder order as the code below, because
    // both the binding and the cursor reads go by position, not by name.
    val _sql: String = """
            SELECT h.unitNumber,
                   i.householdUuid,
                   i.uuid AS individualUuid,
                   h.familyName AS familyName,
                   i.displayName AS individualDisplayName,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 1
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS headCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'ADULT'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS adultCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'YOUTH'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS youthCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'CHILD'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS childCount,
                   h.address,
                   h.lat,
                   h.lng,
                   i.priorUnitNumber,
                   i.moveInYear,
                   i.moveInMonth,
                   i.moveInDay
            FROM individual i
                     JOIN household h on i.householdUuid = h.uuid
                     JOIN unit u on h.unitNumber = u.unitNumber
            WHERE (
                    i.moveInYear > ? OR
                    (i.moveInYear = ? AND i.moveInMonth > ?) OR
                    (i.moveInYear = ? AND i.moveInMonth = ? AND i.moveInDay >= ?)
                )
              AND u.parentUnitNumber = ?
            GROUP BY i.moveInYear, i.moveInMonth, i.moveInDay, i.householdUuid
            ORDER BY CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END
        """
    // Acquires a pooled statement sized for exactly seven arguments; adding or removing a ? in the
    // SQL means changing this count and the bindings below together.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    // Placeholders are bound left to right as they appear: year, then year and month for the
    // second clause, then year, month and day for the third, then unitNumber. For month 6, day 15,
    // unit 42 and year Y, the slots hold Y, Y, 6, Y, 6, 15, 42.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, day.toLong())
    _argIndex = 7
    _statement.bindLong(_argIndex, unitNumber)
    // inTransaction is false, and the three table names are what the invalidation tracker watches.
    // A change to any of them runs call() again and emits a fresh list, while changes to other
    // tables do not.
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "household", "unit"), object :
        Callable<List<MovedInRecord>> {
      // Every new run of call() reuses the statement, so it can go back to the pool only once the
      // Callable itself is unreachable and collected.
      protected fun finalize() {
        _statement.release()
      }

      // Runs the bound query and turns each cursor row into one MovedInRecord, keeping the row
      // order set by the SQL.
      public override fun call(): List<MovedInRecord> {
        // The false and null arguments turn off cursor copying and pass no cancellation signal for
        // this read.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Column positions follow the SELECT list: 0 to 4 are unit number through display name,
          // 5 to 8 the four counts, 9 to 11 address and coordinates, 12 the prior unit, and 13 to
          // 15 the move-in parts.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualUuid: Int = 2
          val _cursorIndexOfFamilyName: Int = 3
          val _cursorIndexOfIndividualDisplayName: Int = 4
          val _cursorIndexOfHeadCount: Int = 5
          val _cursorIndexOfAdultCount: Int = 6
          val _cursorIndexOfYouthCount: Int = 7
          val _cursorIndexOfChildCount: Int = 8
          val _cursorIndexOfAddress: Int = 9
          val _cursorIndexOfLat: Int = 10
          val _cursorIndexOfLng: Int = 11
          val _cursorIndexOfPriorUnitNumber: Int = 12
          val _cursorIndexOfMoveInYear: Int = 13
          val _cursorIndexOfMoveInMonth: Int = 14
          val _cursorIndexOfMoveInDay: Int = 15
          // The list is presized with the cursor's row count; an empty result yields an empty
          // list, not null.
          val _result: MutableList<MovedInRecord> = ArrayList<MovedInRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MovedInRecord
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIndividualDisplayName: String
            _tmpIndividualDisplayName = _cursor.getString(_cursorIndexOfIndividualDisplayName)
            val _tmpHeadCount: Int
            // COUNT never yields NULL, so the counts are read without a null check; a household
            // with no same-day heads gives 0.
            _tmpHeadCount = _cursor.getInt(_cursorIndexOfHeadCount)
            val _tmpAdultCount: Int
            _tmpAdultCount = _cursor.getInt(_cursorIndexOfAdultCount)
            val _tmpYouthCount: Int
            _tmpYouthCount = _cursor.getInt(_cursorIndexOfYouthCount)
            val _tmpChildCount: Int
            _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount)
            // Nullable columns are tested with isNull first because getDouble and getLong return 0
            // for NULL, which would make a missing coordinate or prior unit look like a real zero.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpPriorUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPriorUnitNumber)) {
              _tmpPriorUnitNumber = null
            } else {
              _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
            }
            val _tmpMoveInYear: Int?
            if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
              _tmpMoveInYear = null
            } else {
              _tmpMoveInYear = _cursor.getInt(_cursorIndexOfMoveInYear)
            }
            val _tmpMoveInMonth: Int?
            if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
              _tmpMoveInMonth = null
            } else {
              _tmpMoveInMonth = _cursor.getInt(_cursorIndexOfMoveInMonth)
            }
            val _tmpMoveInDay: Int?
            if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
              _tmpMoveInDay = null
            } else {
              _tmpMoveInDay = _cursor.getInt(_cursorIndexOfMoveInDay)
            }
            // The move-in parts stay nullable here. A row can pass the filter with a NULL day when
            // its year or month is later than the given one, and its record still carries that
            // year and month.
            val _tmpMoveInDate: MemberPartialDateImpl = MemberPartialDateImpl(_tmpMoveInYear,
                _tmpMoveInMonth, _tmpMoveInDay)
            // The arguments go to MovedInRecord by position, so their order must match its
            // constructor parameters.
            _item =
                MovedInRecord(_tmpUnitNumber,_tmpHouseholdUuid,_tmpIndividualUuid,_tmpFamilyName,_tmpIndividualDisplayName,_tmpHeadCount,_tmpAdultCount,_tmpYouthCount,_tmpChildCount,_tmpAddress,_tmpLat,_tmpLng,_tmpPriorUnitNumber,_tmpMoveInDate)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally releases the cursor even if a read or a constructor call throws.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns households whose own unit is unitNumber that moved in on or after year/month/day,
   * newest move-in date first and then by sort name.
   */
  public override fun findMovedInRecordsForUnitOrderByDateFlow(
    unitNumber: Long,
    year: Int,
    month: Int,
    day: Int,
  ): Flow<List<MovedInRecord>> {
    // This SQL differs from the parent-unit SQL only in the unit condition and the ORDER BY. The
    // selected columns and placeholder positions are identical, so the same binding and reading
    // code applies.
    val _sql: String = """
            SELECT h.unitNumber,
                   i.householdUuid,
                   i.uuid AS individualUuid,
                   h.familyName AS familyName,
                   i.displayName AS individualDisplayName,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 1
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS headCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'ADULT'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS adultCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'YOUTH'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS youthCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'CHILD'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS childCount,
                   h.address,
                   h.lat,
                   h.lng,
                   i.priorUnitNumber,
                   i.moveInYear,
                   i.moveInMonth,
                   i.moveInDay
            FROM individual i
                     JOIN household h on i.householdUuid = h.uuid
                     JOIN unit u on h.unitNumber = u.unitNumber
            WHERE (
                    i.moveInYear > ? OR
                    (i.moveInYear = ? AND i.moveInMonth > ?) OR
                    (i.moveInYear = ? AND i.moveInMonth = ? AND i.moveInDay >= ?)
                )
              AND u.unitNumber = ?
            GROUP BY i.moveInYear, i.moveInMonth, i.moveInDay, i.householdUuid
            ORDER BY i.moveInYear DESC, i.moveInMonth DESC, i.moveInDay DESC, CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END
        """
    // Seven arguments again, bound in the same year, year, month, year, month, day, unit order as
    // in the parent-unit method.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, day.toLong())
    _argIndex = 7
    _statement.bindLong(_argIndex, unitNumber)
    // The same three tables are watched, so edits to a household or unit row, not only to
    // individuals, also emit the list again.
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "household", "unit"), object :
        Callable<List<MovedInRecord>> {
      // The statement returns to the pool only when this Callable is collected, as in the
      // parent-unit method.
      protected fun finalize() {
        _statement.release()
      }

      // Reads the same sixteen columns at the same fixed positions. The rows arrive already sorted
      // newest date first, and the loop keeps that order.
      public override fun call(): List<MovedInRecord> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualUuid: Int = 2
          val _cursorIndexOfFamilyName: Int = 3
          val _cursorIndexOfIndividualDisplayName: Int = 4
          val _cursorIndexOfHeadCount: Int = 5
          val _cursorIndexOfAdultCount: Int = 6
          val _cursorIndexOfYouthCount: Int = 7
          val _cursorIndexOfChildCount: Int = 8
          val _cursorIndexOfAddress: Int = 9
          val _cursorIndexOfLat: Int = 10
          val _cursorIndexOfLng: Int = 11
          val _cursorIndexOfPriorUnitNumber: Int = 12
          val _cursorIndexOfMoveInYear: Int = 13
          val _cursorIndexOfMoveInMonth: Int = 14
          val _cursorIndexOfMoveInDay: Int = 15
          val _result: MutableList<MovedInRecord> = ArrayList<MovedInRecord>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MovedInRecord
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpIndividualDisplayName: String
            _tmpIndividualDisplayName = _cursor.getString(_cursorIndexOfIndividualDisplayName)
            val _tmpHeadCount: Int
            // Counts come from the per-household same-day subqueries and are never NULL.
            _tmpHeadCount = _cursor.getInt(_cursorIndexOfHeadCount)
            val _tmpAdultCount: Int
            _tmpAdultCount = _cursor.getInt(_cursorIndexOfAdultCount)
            val _tmpYouthCount: Int
            _tmpYouthCount = _cursor.getInt(_cursorIndexOfYouthCount)
            val _tmpChildCount: Int
            _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpPriorUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPriorUnitNumber)) {
              _tmpPriorUnitNumber = null
            } else {
              _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
            }
            val _tmpMoveInYear: Int?
            if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
              _tmpMoveInYear = null
            } else {
              _tmpMoveInYear = _cursor.getInt(_cursorIndexOfMoveInYear)
            }
            val _tmpMoveInMonth: Int?
            if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
              _tmpMoveInMonth = null
            } else {
              _tmpMoveInMonth = _cursor.getInt(_cursorIndexOfMoveInMonth)
            }
            val _tmpMoveInDay: Int?
            if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
              _tmpMoveInDay = null
            } else {
              _tmpMoveInDay = _cursor.getInt(_cursorIndexOfMoveInDay)
            }
            // The partial date is built from whatever move-in parts the row has, and each of them
            // may be null.
            val _tmpMoveInDate: MemberPartialDateImpl = MemberPartialDateImpl(_tmpMoveInYear,
                _tmpMoveInMonth, _tmpMoveInDay)
            _item =
                MovedInRecord(_tmpUnitNumber,_tmpHouseholdUuid,_tmpIndividualUuid,_tmpFamilyName,_tmpIndividualDisplayName,_tmpHeadCount,_tmpAdultCount,_tmpYouthCount,_tmpChildCount,_tmpAddress,_tmpLat,_tmpLng,_tmpPriorUnitNumber,_tmpMoveInDate)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed in finally so that an exception while reading does not leave it
          // open.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Reports no type converters, since every column read here is a plain String, Long, Int or
   * Double.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
