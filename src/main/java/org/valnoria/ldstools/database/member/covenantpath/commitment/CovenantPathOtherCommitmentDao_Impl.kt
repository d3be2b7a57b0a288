/*
 * Stores and reads CovenantPathOtherCommitment rows through a RoomDatabase. Every write runs
 * through CoroutinesRoom.execute inside its own transaction: inserts replace conflicting rows, a
 * partial update rewrites only the key and the dirty and syncing flags, and a fixed update sets
 * checked while marking the row dirty and not syncing. Reads bind a record id, run without a
 * transaction and copy each cursor row, column by column, into a new CovenantPathOtherCommitment.
 * Rows changed by the checked update then match the dirty-and-not-syncing queries until
 * updateSyncing writes new flags for them.
 */
package org.valnoria.ldstools.database.member.covenantpath.commitment

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitmentSyncingFlags

/**
 * Builds the three write helpers once in init and reuses them on every call, while each read
 * method acquires and binds a fresh query.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "LocalVariableName")
internal class CovenantPathOtherCommitmentDao_Impl(
  __db: RoomDatabase,
) : CovenantPathOtherCommitmentDao {
  /**
   * The single database that every adapter, statement, transaction and cursor in this class goes
   * through.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts on a key or unique constraint is removed and
   * written again in full, including its dirty and syncing flags.
   */
  private val __insertionAdapterOfCovenantPathOtherCommitment:
      EntityInsertionAdapter<CovenantPathOtherCommitment>

  /**
   * Writes only recordId, id, dirty and syncing, and leaves title, checked and sort as they are in
   * the matched row.
   */
  private val __updateAdapterOfCovenantPathOtherCommitmentSyncingFlagsAsCovenantPathOtherCommitment:
      EntityDeletionOrUpdateAdapter<CovenantPathOtherCommitmentSyncingFlags>

  /**
   * One compiled statement shared across calls; each use must acquire it and then release it in a
   * finally block, as the checked update does.
   */
  private val __preparedStmtOfUpdateOtherCommitmentCheckedForRecordAndId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCovenantPathOtherCommitment = object :
        EntityInsertionAdapter<CovenantPathOtherCommitment>(__db) {
      // The column order here fixes the bind indices 1 to 7 used in bind below, so changing one
      // means changing the other.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathOtherCommitment` (`recordId`,`id`,`title`,`checked`,`sort`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathOtherCommitment) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.id)
        statement.bindString(3, entity.title)
        // Booleans are stored as integers, so checked = true binds 1 and false binds 0; the reads
        // below map any non-zero value back to true.
        val _tmp: Int = if (entity.checked) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.sort.toLong())
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.syncing) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
      }
    }
    this.__updateAdapterOfCovenantPathOtherCommitmentSyncingFlagsAsCovenantPathOtherCommitment =
        object : EntityDeletionOrUpdateAdapter<CovenantPathOtherCommitmentSyncingFlags>(__db) {
      // The WHERE clause matches on recordId and id, and the SET clause writes the same two values
      // back, so the key never changes; OR ABORT stops the statement if a constraint fails.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CovenantPathOtherCommitment` SET `recordId` = ?,`id` = ?,`dirty` = ?,`syncing` = ? WHERE `recordId` = ? AND `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: CovenantPathOtherCommitmentSyncingFlags) {
        // Indices 1 to 4 fill the SET clause and 5 to 6 fill the WHERE clause, both from the same
        // entity, so a flags object can only update the row it names.
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.id)
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.syncing) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindString(5, entity.recordId)
        statement.bindString(6, entity.id)
      }
    }
    // Whatever the row held before, this statement always leaves it with dirty = 1 and syncing =
    // 0.
    this.__preparedStmtOfUpdateOtherCommitmentCheckedForRecordAndId = object :
        SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
            UPDATE CovenantPathOtherCommitment
            SET checked = ?,
                dirty   = 1,
                syncing = 0
            WHERE recordId = ? AND id = ?
        """
        return _query
      }
    }
  }

  /**
   * The whole array is written in one transaction; if any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back every row in the batch.
   */
  public override suspend fun insert(entity: Array<CovenantPathOtherCommitment>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathOtherCommitment.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Works like insert but takes a List; an empty list opens and commits a transaction that writes
   * nothing.
   */
  public override suspend fun insertAll(entities: List<CovenantPathOtherCommitment>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathOtherCommitment.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple adds up the rows changed for each element, so flags with no matching row add 0;
   * for example, three flags of which two match return 2.
   */
  public override suspend fun updateSyncing(syncingFlags: List<CovenantPathOtherCommitmentSyncingFlags>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      var _total: Int = 0
      __db.beginTransaction()
      try {
        _total +=
            __updateAdapterOfCovenantPathOtherCommitmentSyncingFlagsAsCovenantPathOtherCommitment.handleMultiple(syncingFlags)
        __db.setTransactionSuccessful()
        return _total
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds checked as 1 or 0, then recordId and id, in the order of the statement's placeholders.
   * The result is the number of rows changed, which is 0 when no row has that recordId and id.
   */
  public override suspend fun updateOtherCommitmentCheckedForRecordAndId(
    recordId: String,
    id: String,
    checked: Boolean,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdateOtherCommitmentCheckedForRecordAndId.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (checked) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, recordId)
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      // The outer finally releases the shared statement even when the update or the transaction
      // throws, so the next call can acquire it again.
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
        __preparedStmtOfUpdateOtherCommitmentCheckedForRecordAndId.release(_stmt)
      }
    }
  })

  /**
   * Binds the query once and reruns call whenever the CovenantPathOtherCommitment table is
   * invalidated, emitting a new list each time in ascending sort order. The bound statement stays
   * alive for the life of the flow and is released only from finalize.
   */
  public override fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathOtherCommitment>> {
    val _sql: String = "SELECT * FROM CovenantPathOtherCommitment WHERE recordId = ? ORDER BY sort"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathOtherCommitment"), object :
        Callable<List<CovenantPathOtherCommitment>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<CovenantPathOtherCommitment> {
        // Each run opens and closes its own cursor but keeps the statement, because later
        // emissions reuse it.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          val _columnIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // The cursor's row count sizes the list up front; a record with no rows yields an empty
          // list.
          val _result: MutableList<CovenantPathOtherCommitment> = ArrayList<CovenantPathOtherCommitment>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathOtherCommitment
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_columnIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfChecked)
            // Any non-zero stored value counts as true, so a stored 2 also reads as checked.
            _tmpChecked = _tmp != 0
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_columnIndexOfSort)
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathOtherCommitment(_tmpRecordId,_tmpId,_tmpTitle,_tmpChecked,_tmpSort,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns dirty rows whether or not their syncing flag is set; the query has no ORDER BY, so row
   * order is not defined. The one-shot statement is released in the finally block after the cursor
   * is closed.
   */
  public override suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathOtherCommitment> {
    val _sql: String = "SELECT * FROM CovenantPathOtherCommitment WHERE dirty != 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // Lets cancelling the calling coroutine also cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<CovenantPathOtherCommitment>> {
      public override fun call(): List<CovenantPathOtherCommitment> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          val _columnIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathOtherCommitment> = ArrayList<CovenantPathOtherCommitment>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathOtherCommitment
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_columnIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfChecked)
            _tmpChecked = _tmp != 0
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_columnIndexOfSort)
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathOtherCommitment(_tmpRecordId,_tmpId,_tmpTitle,_tmpChecked,_tmpSort,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Narrows findAllDirtyForRecord to rows whose syncing flag is 0, so rows marked as syncing are
   * left out.
   */
  public override suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathOtherCommitment> {
    val _sql: String = "SELECT * FROM CovenantPathOtherCommitment WHERE dirty != 0 AND syncing = 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<CovenantPathOtherCommitment>> {
      public override fun call(): List<CovenantPathOtherCommitment> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          val _columnIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathOtherCommitment> = ArrayList<CovenantPathOtherCommitment>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathOtherCommitment
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_columnIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfChecked)
            _tmpChecked = _tmp != 0
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_columnIndexOfSort)
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathOtherCommitment(_tmpRecordId,_tmpId,_tmpTitle,_tmpChecked,_tmpSort,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns null when the row is missing, clean or already syncing. Only the first cursor row is
   * read, so at most one row is returned for a recordId and id pair.
   */
  public override suspend fun findByIdAndDirtyNotSyncing(recordId: String, id: String):
      CovenantPathOtherCommitment? {
    val _sql: String = "SELECT * FROM CovenantPathOtherCommitment WHERE recordId = ? AND id = ? AND dirty != 0 AND syncing = 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    _argIndex = 2
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<CovenantPathOtherCommitment?> {
      public override fun call(): CovenantPathOtherCommitment? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          val _columnIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: CovenantPathOtherCommitment?
          if (_cursor.moveToFirst()) {
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_columnIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfChecked)
            _tmpChecked = _tmp != 0
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_columnIndexOfSort)
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _result = CovenantPathOtherCommitment(_tmpRecordId,_tmpId,_tmpTitle,_tmpChecked,_tmpSort,_tmpDirty,_tmpSyncing)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * No type converters are needed because every column maps directly to a String, Int or Boolean.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
