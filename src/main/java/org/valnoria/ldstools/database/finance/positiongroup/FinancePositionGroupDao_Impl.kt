/*
 * Room-style implementation of the position group DAO. An insertion adapter binds each group to
 * one INSERT OR REPLACE statement. The two suspend inserts run that adapter inside a write
 * transaction. The flow query reads all matching rows again each time Room reports the
 * FinancePositionGroup table as changed.
 */
package org.valnoria.ldstools.database.finance.positiongroup

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup

@Suppress("CAST_NEVER_SUCCEEDS", "removal")
public class FinancePositionGroupDao_Impl(
  __db: RoomDatabase,
) : FinancePositionGroupDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfFinancePositionGroup: EntityInsertionAdapter<FinancePositionGroup>
  init {
    this.__db = __db
    // The adapter compiles its statement through the database and binds each entity in turn into
    // the same statement.
    this.__insertionAdapterOfFinancePositionGroup = object : EntityInsertionAdapter<FinancePositionGroup>(__db) {
      // OR REPLACE: a group sent again with the same key overwrites the stored row.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `FinancePositionGroup` (`id`,`accountId`,`unitNumber`,`name`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: FinancePositionGroup) {
        // Positions 1 to 4 must match the column order written in createQuery: id, accountId,
        // unitNumber, name.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindLong(3, entity.unitNumber)
        statement.bindString(4, entity.name)
      }
    }
  }

  /**
   * CoroutinesRoom.execute with true runs the callable as a write; setTransactionSuccessful is
   * reached only if every row inserts, otherwise endTransaction in finally rolls the whole call
   * back.
   */
  public override suspend fun insert(vararg entity: FinancePositionGroup): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // All entities go in one transaction, e.g. if the third of five fails, the first two are
        // not kept.
        __insertionAdapterOfFinancePositionGroup.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction pattern as insert, but for a collection; an empty collection commits an empty
   * transaction.
   */
  public override suspend fun insertAll(entities: Collection<FinancePositionGroup>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFinancePositionGroup.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllPositionGroupsForExpenseFlow(expenseId: String): Flow<List<FinancePositionGroup>> {
    // acquire takes a pooled statement with one argument slot, which is filled with expenseId
    // before the flow is returned.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM FinancePositionGroup WHERE expenseId = ?", 1)
    _statement.bindString(1, expenseId)
    // The false argument means reads run outside a transaction; the table name array is what ties
    // re-emission to changes in FinancePositionGroup.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinancePositionGroup"), object : Callable<List<FinancePositionGroup>> {
      public override fun call(): List<FinancePositionGroup> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name on every read; getColumnIndexOrThrow throws if
          // the result lacks one of these columns.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          // The list is sized to the row count up front; no matching rows give an empty list.
          val _result: MutableList<FinancePositionGroup> = ArrayList<FinancePositionGroup>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item = FinancePositionGroup(
              _cursor.getLong(_cursorIndexOfId),
              _cursor.getLong(_cursorIndexOfAccountId),
              _cursor.getLong(_cursorIndexOfUnitNumber),
              _cursor.getString(_cursorIndexOfName),
            )
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close()
        }
      }

      // The statement is reused by every emission, so it is released only when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * No type converters are needed, since every column is read as a long or a string.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
