/*
 * Implements the moved-out member DAO on Room with hand-bound SQLite statements. Writes go through
 * one shared insertion adapter that flattens a member's partial move-out date into three nullable
 * integer columns, and reads rebuild the date from those same columns. The two finders return
 * Flows that rerun their query whenever a watched table changes, each reusing one pooled statement
 * until its callable is finalized. Every write, including the deletes that build their IN lists at
 * call time, runs inside its own transaction through CoroutinesRoom.execute.
 */
package org.valnoria.ldstools.database.member.membermovedout

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments")
public class MemberMovedOutDao_Impl(
  db: RoomDatabase,
) : MemberMovedOutDao {
  /**
   * The one database that the insertion adapter and every query use.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and shared by both insert methods, so the INSERT statement and its binding
   * live in one place.
   */
  private val insertionAdapterOfMemberMovedOut: EntityInsertionAdapter<MemberMovedOut>
  init {
    this.db = db
    this.insertionAdapterOfMemberMovedOut = object : EntityInsertionAdapter<MemberMovedOut>(db) {
      // INSERT OR REPLACE first deletes any existing row that clashes on a uniqueness constraint,
      // then inserts. Re-inserting the same member therefore overwrites it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `memberMovedOut` (`uuid`,`unitNumber`,`displayName`,`nextUnitName`,`nextUnitNumber`,`moveOutYear`,`moveOutMonth`,`moveOutDay`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholder indexes 1 to 8 follow the column list in createQuery. Changing that list means
      // renumbering every bind here.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MemberMovedOut) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.displayName)
        val _tmpNextUnitName: String? = entity.nextUnitName
        if (_tmpNextUnitName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpNextUnitName)
        }
        val _tmpNextUnitNumber: Long? = entity.nextUnitNumber
        if (_tmpNextUnitNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpNextUnitNumber)
        }
        // The partial date has no column of its own, so year, month and day each go into a
        // nullable column. For example, a date of 2021 with no month or day is stored as 2021,
        // NULL, NULL.
        val _tmpMoveOutDate: MemberPartialDateImpl? = entity.moveOutDate
        if (_tmpMoveOutDate != null) {
          val _tmpYear: Int? = _tmpMoveOutDate.year
          if (_tmpYear == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpMoveOutDate.month
          if (_tmpMonth == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpMoveOutDate.day
          if (_tmpDay == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpDay.toLong())
          }
        } else {
          // A missing date writes NULL to all three columns, which is the shape the finders read
          // back as a null date.
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
        }
      }
    }
  }

  /**
   * Passing true runs the callable on Room's transaction executor. The explicit transaction means
   * the whole array is stored, or none of it if any row throws.
   */
  public override suspend fun insert(entity: Array<MemberMovedOut>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
      public override fun call() {
        db.beginTransaction()
        try {
          insertionAdapterOfMemberMovedOut.insert(entity)
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    })

  /**
   * Same as insert but takes a List, with one transaction covering the whole batch.
   */
  public override suspend fun insertAll(entities: List<MemberMovedOut>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
      public override fun call() {
        db.beginTransaction()
        try {
          insertionAdapterOfMemberMovedOut.insert(entities)
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    })

  public override fun findAllByUnitFlow(unitNumber: Long): Flow<List<MemberMovedOut>> {
    val _sql: String = "SELECT * FROM memberMovedOut WHERE unitNumber = ? ORDER BY moveOutYear DESC, moveOutMonth DESC, moveOutDay DESC"
    // Takes a pooled statement with one argument slot and binds the unit number once. Every
    // re-query of the Flow reuses this binding.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Re-emits whenever memberMovedOut is invalidated. The false flag means the read itself is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(db, false, arrayOf("memberMovedOut"), object : Callable<List<MemberMovedOut>> {
      public override fun call(): List<MemberMovedOut> {
        // Runs once per emission. The cursor is closed in finally even if mapping throws.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Columns are looked up by name, so a missing column throws at once instead of reading
          // the wrong index.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfNextUnitName: Int = getColumnIndexOrThrow(_cursor, "nextUnitName")
          val _cursorIndexOfNextUnitNumber: Int = getColumnIndexOrThrow(_cursor, "nextUnitNumber")
          val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "moveOutYear")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "moveOutMonth")
          val _cursorIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "moveOutDay")
          // Presized to the row count. No matching rows yields an empty list, not null.
          val _result: MutableList<MemberMovedOut> = ArrayList<MemberMovedOut>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberMovedOut
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpNextUnitName: String?
            if (_cursor.isNull(_cursorIndexOfNextUnitName)) {
              _tmpNextUnitName = null
            } else {
              _tmpNextUnitName = _cursor.getString(_cursorIndexOfNextUnitName)
            }
            val _tmpNextUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfNextUnitNumber)) {
              _tmpNextUnitNumber = null
            } else {
              _tmpNextUnitNumber = _cursor.getLong(_cursorIndexOfNextUnitNumber)
            }
            val _tmpMoveOutDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfDay)) {
              _tmpMoveOutDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfDay)
              }
              _tmpMoveOutDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // The constructor order is uuid, unit number, name, date, next unit name, next unit
            // number, which differs from the column order bound in insert.
            _item = MemberMovedOut(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpMoveOutDate,_tmpNextUnitName,_tmpNextUnitNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Hands the pooled statement back once the callable is garbage collected, because until then
      // the Flow may rerun the query at any time.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllByParentUnitFlow(unitNumber: Long): Flow<List<MemberMovedOut>> {
    // trimMargin strips everything up to the pipe on each line. The whitespace left around the SQL
    // does not affect SQLite.
    val _sql: String = """
            |
            |            SELECT memberMovedOut.*
            |            FROM memberMovedOut
            |                     JOIN unit ON unit.unitNumber = memberMovedOut.unitNumber
            |            WHERE unit.parentUnitNumber = ?
            |            ORDER BY moveOutYear DESC, moveOutMonth DESC, moveOutDay DESC
            |        
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Watches both tables, since a change to a unit's parentUnitNumber can add or drop members
    // even when memberMovedOut itself is untouched.
    return CoroutinesRoom.createFlow(db, false, arrayOf("memberMovedOut", "unit"), object : Callable<List<MemberMovedOut>> {
      public override fun call(): List<MemberMovedOut> {
        // Row mapping is identical to findAllByUnitFlow. Selecting memberMovedOut.* keeps the
        // joined unit columns out of the cursor, so "unitNumber" resolves to a single column.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfNextUnitName: Int = getColumnIndexOrThrow(_cursor, "nextUnitName")
          val _cursorIndexOfNextUnitNumber: Int = getColumnIndexOrThrow(_cursor, "nextUnitNumber")
          val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "moveOutYear")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "moveOutMonth")
          val _cursorIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "moveOutDay")
          val _result: MutableList<MemberMovedOut> = ArrayList<MemberMovedOut>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberMovedOut
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpNextUnitName: String?
            if (_cursor.isNull(_cursorIndexOfNextUnitName)) {
              _tmpNextUnitName = null
            } else {
              _tmpNextUnitName = _cursor.getString(_cursorIndexOfNextUnitName)
            }
            val _tmpNextUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfNextUnitNumber)) {
              _tmpNextUnitNumber = null
            } else {
              _tmpNextUnitNumber = _cursor.getLong(_cursorIndexOfNextUnitNumber)
            }
            val _tmpMoveOutDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfDay)) {
              _tmpMoveOutDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfDay)
              }
              _tmpMoveOutDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item = MemberMovedOut(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpMoveOutDate,_tmpNextUnitName,_tmpNextUnitNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun deleteMembersInUnitNumbersAndNotInUuids(uuids: List<String>,
      unitNumbers: List<Long>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
      public override fun call() {
        // The IN lists vary in length, so the SQL is rebuilt on every call. Two units and one uuid
        // give "IN (?,?) AND uuid NOT IN (?)".
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM memberMovedOut WHERE unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND uuid NOT IN (")
        val _inputSize_1: Int = uuids.size
        appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
        // Unit numbers take the first slots even though uuids is the first parameter, matching the
        // placeholder order in the SQL.
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Binding continues after the unit slots. With unitNumbers [10, 20] and uuids ["a"], 10
        // and 20 bind to slots 1 and 2, and "a" binds to slot 3.
        _argIndex = 1 + _inputSize
        for (_item_1: String in uuids) {
          _stmt.bindString(_argIndex, _item_1)
          _argIndex++
        }
        db.beginTransaction()
        try {
          // The affected-row count is discarded, because this method returns Unit.
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    })

  public override suspend fun deleteMembersNotInUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
      public override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        // With an empty list appendPlaceholders adds nothing, giving NOT IN (). SQLite treats that
        // as true for every row, so the whole table is deleted.
        _stringBuilder.append("DELETE FROM memberMovedOut WHERE unitNumber NOT IN (")
        val _inputSize: Int = unitNumbers.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        db.beginTransaction()
        try {
          // The deleted-row count is returned from inside try, after the transaction is marked
          // successful and before endTransaction commits it in finally.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      }
    })

  public override suspend fun deleteMembersForUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
      public override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        // An empty list produces IN (), which matches nothing, so no rows are deleted and 0 is
        // returned.
        _stringBuilder.append("DELETE FROM memberMovedOut WHERE unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      }
    })

  /**
   * No type converters are listed, because every column binds as a String or Long and the partial
   * date is split into its three columns by hand above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
