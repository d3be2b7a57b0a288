/*
 * Writes, deletes and streams rows of the TempleMilestone table through Room. Each milestone is
 * flattened into columns: its type is stored as the enum constant's name, and its partial date
 * becomes three nullable columns for year, month and day. Reads rebuild the entity by reversing
 * both mappings. Inserts and deletes run through CoroutinesRoom.execute inside a transaction. The
 * read returns a Flow that runs its query again whenever Room reports a change to TempleMilestone.
 */
package org.valnoria.ldstools.database.temple.milestone

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.MilestoneType
import org.valnoria.ldstools.database.temple.entities.date.TemplePartialDate
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class TempleMilestoneDao_Impl(
  __db: RoomDatabase,
) : TempleMilestoneDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods; INSERT OR REPLACE means a row that
   * breaks an existing row's constraint replaces that row instead of failing.
   */
  private val __insertionAdapterOfTempleMilestone: EntityInsertionAdapter<TempleMilestone>

  /**
   * Acquired and released on each delete, so one compiled DELETE is shared across calls.
   */
  private val __preparedStmtOfDeleteTempleMilestonesByUnitNumber: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTempleMilestone = object : EntityInsertionAdapter<TempleMilestone>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TempleMilestone` (`id`,`unitNumber`,`type`,`milestoneYear`,`milestoneMonth`,`milestoneDay`) VALUES (?,?,?,?,?,?)"

      // Binds values in the order of the INSERT column list: 1 id, 2 unitNumber, 3 type name, 4 to
      // 6 date parts. A missing date part is bound as SQL NULL, so a date that has only a year
      // stores the year and two NULLs.
      public override fun bind(statement: SupportSQLiteStatement, entity: TempleMilestone) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, __milestoneType_enumToString(entity.type))
        val _tmpYear: Int? = entity.date.year
        if (_tmpYear == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpYear.toLong())
        }
        val _tmpMonth: Int? = entity.date.month
        if (_tmpMonth == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMonth.toLong())
        }
        val _tmpDay: Int? = entity.date.day
        if (_tmpDay == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpDay.toLong())
        }
      }
    }
    this.__preparedStmtOfDeleteTempleMilestonesByUnitNumber = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM TempleMilestone WHERE unitNumber = ?"
    }
  }

  /**
   * Every row of the array goes in one transaction, so if any row fails the whole batch rolls
   * back; the true flag tells Room that this work runs in a transaction.
   */
  public override suspend fun insert(templeMilestone: Array<TempleMilestone>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleMilestone.insert(templeMilestone)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same single transaction as insert, taking a List instead of an array.
   */
  public override suspend fun insertAll(templeMilestones: List<TempleMilestone>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleMilestone.insert(templeMilestones)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns how many rows were deleted, which is 0 when the unit has no milestones.
   */
  public override suspend fun deleteTempleMilestonesByUnitNumber(unitNumber: Long): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTempleMilestonesByUnitNumber.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Runs even if the delete throws, so the shared statement can always be acquired again by
        // the next call.
        __preparedStmtOfDeleteTempleMilestonesByUnitNumber.release(_stmt)
      }
    }
  })

  /**
   * The unit number is bound once here, and the Callable reruns the query on each reported change,
   * emitting a new list. SQLite sorts NULL first in ascending order, so milestones with an unknown
   * year come before dated ones.
   */
  public override fun findAllMilestonesByUnitNumberFlow(unitNumber: Long): Flow<List<TempleMilestone>> {
    val _sql: String = "SELECT * FROM TempleMilestone WHERE unitNumber = ? ORDER BY milestoneYear, milestoneMonth, milestoneDay"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleMilestone"), object : Callable<List<TempleMilestone>> {
      public override fun call(): List<TempleMilestone> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "milestoneYear")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "milestoneMonth")
          val _cursorIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "milestoneDay")
          // The list is given the row count as its starting capacity, so it does not have to grow
          // while rows are added.
          val _result: MutableList<TempleMilestone> = ArrayList<TempleMilestone>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TempleMilestone
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: MilestoneType
            // An unknown type string throws IllegalArgumentException, which ends the flow with
            // that error.
            _tmpType = __milestoneType_stringToEnum(_cursor.getString(_cursorIndexOfType))
            val _tmpDate: TemplePartialDate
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
            _tmpDate = TemplePartialDate(_tmpYear, _tmpMonth, _tmpDay)
            _item = TempleMilestone(_tmpId,_tmpUnitNumber,_tmpType,_tmpDate)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query only when this Callable is finalized, because the flow may run it
      // again for as long as it is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Maps each constant to the same string that stringToEnum accepts, so a value read back is the
   * constant that was stored.
   */
  private fun __milestoneType_enumToString(_value: MilestoneType): String = when (_value) {
    MilestoneType.ANNOUNCED -> "ANNOUNCED"
    MilestoneType.GROUNDBREAKING -> "GROUNDBREAKING"
    MilestoneType.DEDICATION -> "DEDICATION"
  }

  private fun __milestoneType_stringToEnum(_value: String): MilestoneType = when (_value) {
    "ANNOUNCED" -> MilestoneType.ANNOUNCED
    "GROUNDBREAKING" -> MilestoneType.GROUNDBREAKING
    "DEDICATION" -> MilestoneType.DEDICATION
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Returns an empty list because the enum is converted by the private functions above rather than
   * by a registered converter.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
