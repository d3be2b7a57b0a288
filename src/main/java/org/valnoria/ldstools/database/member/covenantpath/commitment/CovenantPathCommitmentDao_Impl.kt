/*
 * Implements the commitment DAO on a RoomDatabase. A single insertion adapter turns each entity
 * into an INSERT OR REPLACE, and both insert methods run it inside one transaction on Room's
 * coroutine executor. The read binds recordId into a pooled query once and hands Room a Callable
 * that it reruns whenever the CovenantPathCommitment table is invalidated. Dates go through
 * DateTimeConverters in both directions, and a null date is stored as SQL NULL.
 */
package org.valnoria.ldstools.database.member.covenantpath.commitment

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathCommitment

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CovenantPathCommitmentDao_Impl(
  __db: RoomDatabase,
) : CovenantPathCommitmentDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCovenantPathCommitment:
      EntityInsertionAdapter<CovenantPathCommitment>

  init {
    this.__db = __db
    // The adapter is built once per DAO and reused by every insert. Its bind positions must match
    // the column order in createQuery, so adding a column means changing both.
    this.__insertionAdapterOfCovenantPathCommitment = object :
        EntityInsertionAdapter<CovenantPathCommitment>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathCommitment` (`recordId`,`title`,`invitationDate`,`sortOrder`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathCommitment)
          {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.title)
        val _tmp: LocalDate? = entity.invitationDate
        val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(_tmp)
        // invitationDate is nullable. When the converter returns null, parameter 3 is bound as SQL
        // NULL instead of a string.
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        // The statement only offers bindLong for integers, so the Int is widened.
        statement.bindLong(4, entity.sortOrder.toLong())
      }
    }
  }

  /**
   * The explicit begin and end wrap the whole array. If any row throws, endTransaction runs
   * without setTransactionSuccessful and every row in the call is rolled back.
   */
  public override suspend fun insert(entity: Array<CovenantPathCommitment>): Unit = CoroutinesRoom.execute(__db,
      true) {
      __db.beginTransaction()
      try {
          __insertionAdapterOfCovenantPathCommitment.insert(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }

  /**
   * This follows the same transaction pattern as insert, for a List. An empty list commits a
   * transaction that writes nothing.
   */
  public override suspend fun insertAll(entities: List<CovenantPathCommitment>): Unit =
      CoroutinesRoom.execute(__db, true) {
      __db.beginTransaction()
      try {
          __insertionAdapterOfCovenantPathCommitment.insert(entities)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }

  public override fun findAllByRecordIdFlow(recordId: String):
      Flow<List<CovenantPathCommitment>> {
    // recordId is bound once, outside the callable, so every re-query on invalidation reuses the
    // same argument.
    val _sql: String = "SELECT * FROM CovenantPathCommitment WHERE recordId = ? ORDER BY sortOrder"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // false runs the query outside a transaction. The table-name array is what Room watches to
    // decide when to rerun the callable.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathCommitment"), object :
        Callable<List<CovenantPathCommitment>> {
      public override fun call(): List<CovenantPathCommitment> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are looked up by name on each run, so a renamed or missing column throws
          // instead of reading the wrong field.
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfInvitationDate: Int = getColumnIndexOrThrow(_cursor, "invitationDate")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<CovenantPathCommitment> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathCommitment
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpInvitationDate: LocalDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInvitationDate)
            }
            _tmpInvitationDate = DateTimeConverters.fromStringToLocalDate(_tmp)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item =
                CovenantPathCommitment(_tmpRecordId,_tmpTitle,_tmpInvitationDate,_tmpSortOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when a read or the converter throws.
          _cursor.close()
        }
      }

      // The query statement is reused by every flow emission, so it is released only when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
