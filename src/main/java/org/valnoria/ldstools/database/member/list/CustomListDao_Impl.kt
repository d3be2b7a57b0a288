/*
 * Implements CustomListDao on the `list` table through Room. Writes use either an entity adapter
 * or a shared prepared statement, and each write runs in its own transaction. Reads either run
 * once on a coroutine or return a Flow that reruns whenever the tables it names change. Each row
 * carries a deleted flag: markDeleted sets it and the display queries filter on it. Each row also
 * carries a dirty flag: the update methods set it to whatever the caller passes, and
 * findAllChanged reads back the rows where it is set. A shared statement is acquired, bound, run
 * and released within one call; a one-shot query is released after its cursor is read, and a Flow
 * query is released only when its Callable is finalized.
 */
package org.valnoria.ldstools.database.member.list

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
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.list.CustomList
import org.valnoria.ldstools.database.member.entities.list.DisplayList
import org.valnoria.ldstools.database.member.entities.list.SelectedList
import org.valnoria.ldstools.database.member.entities.list.UpdateOrderList

@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "removal")
public class CustomListDao_Impl(
  __db: RoomDatabase,
) : CustomListDao {
  /**
   * The database every adapter, statement and query in this class is bound to; transactions are
   * begun and ended on it.
   */
  private val db: RoomDatabase

  /**
   * Used by insert and insertAll; the OR REPLACE clause makes a row that hits a uniqueness
   * conflict replace the existing row instead of failing.
   */
  private val insertionAdapterOfCustomList: EntityInsertionAdapter<CustomList>

  /**
   * Used only by updateListOrder; it writes uuid, listOrder and dirty, so name and deleted are
   * left as they are.
   */
  private val updateAdapterOfUpdateOrderListAsCustomList: EntityDeletionOrUpdateAdapter<UpdateOrderList>

  /**
   * Each SharedSQLiteStatement below compiles its SQL once and reuses it across calls; every use
   * must be bracketed by acquire and release, which the methods do in an outer finally.
   */
  private val preparedStmtOfDeleteList: SharedSQLiteStatement

  private val preparedStmtOfCreateList: SharedSQLiteStatement

  private val preparedStmtOfTouch: SharedSQLiteStatement

  private val preparedStmtOfUpdateListName: SharedSQLiteStatement

  private val preparedStmtOfMarkDeleted: SharedSQLiteStatement

  private val preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.db = __db
    this.insertionAdapterOfCustomList = object : EntityInsertionAdapter<CustomList>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `list` (`uuid`,`name`,`listOrder`,`deleted`,`dirty`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: CustomList) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.name)
        statement.bindLong(3, entity.listOrder.toLong())
        // Booleans are stored as 1 or 0, which is what the reads turn back into Boolean with
        // getInt != 0.
        val _tmp: Int = if (entity.deleted) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }
    this.updateAdapterOfUpdateOrderListAsCustomList = object : EntityDeletionOrUpdateAdapter<UpdateOrderList>(__db) {
      // uuid is set to the same value it is matched on, so in practice only listOrder and dirty
      // change for the matched row.
      public override fun createQuery(): String = "UPDATE OR ABORT `list` SET `uuid` = ?,`listOrder` = ?,`dirty` = ? WHERE `uuid` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: UpdateOrderList) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.listOrder.toLong())
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // The fourth placeholder is the WHERE key; it is bound from the same uuid as the first.
        statement.bindString(4, entity.uuid)
      }
    }
    this.preparedStmtOfDeleteList = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM list WHERE uuid = ?"
        return _query
      }
    }
    this.preparedStmtOfCreateList = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The VALUES list is positional, so it relies on the table's column order being uuid,
        // name, listOrder, deleted, dirty. listOrder becomes one past the current maximum,
        // counting soft-deleted rows: with orders 1, 2 and 5 the new list gets 6, and on an empty
        // table IFNULL(NULL, 0) + 1 gives 1. The new row starts not deleted and not dirty.
        val _query: String = "INSERT INTO list VALUES (?, ?, (SELECT IFNULL(MAX(listOrder), 0) + 1 FROM list), 0, 0)"
        return _query
      }
    }
    this.preparedStmtOfTouch = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE list SET dirty = ? WHERE uuid = ?"
        return _query
      }
    }
    this.preparedStmtOfUpdateListName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE list SET name = ?, dirty = ? WHERE uuid = ?"
        return _query
      }
    }
    this.preparedStmtOfMarkDeleted = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Soft delete: the row stays in the table with deleted = 1, so the display queries stop
        // showing it while findAllChanged can still return it if dirty is set.
        val _query: String = "UPDATE list SET deleted = 1, dirty = ? WHERE uuid = ?"
        return _query
      }
    }
    this.preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Removes every row, including soft-deleted and dirty ones.
        val _query: String = "DELETE FROM list"
        return _query
      }
    }
  }

  /**
   * All given lists are written in one transaction, so if any insert throws, none of them are
   * kept.
   */
  public override suspend fun insert(vararg customList: CustomList): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfCustomList.insert(customList)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Same as insert, but takes a List; an empty list still opens and commits a transaction.
   */
  public override suspend fun insertAll(customLists: List<CustomList>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfCustomList.insert(customLists)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * This is a blocking call, not a suspend one, so it runs on the caller's thread. handleMultiple
   * returns the total number of rows updated, so three entries whose uuids all exist give 3, and
   * an entry with an unknown uuid adds 0.
   */
  public override fun updateListOrder(updateListOrder: List<UpdateOrderList>): Int {
    // Throws if called from inside a suspending transaction, where a blocking call on this thread
    // could deadlock.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _result: Int = updateAdapterOfUpdateOrderListAsCustomList.handleMultiple(updateListOrder)
      db.setTransactionSuccessful()
      return _result
    } finally {
      db.endTransaction()
    }
  }

  public override suspend fun deleteList(uuid: String): Int = CoroutinesRoom.execute(db, true, object :
      Callable<Int> {
    public override fun call(): Int {
      // The statement is bound before the transaction opens; the outer finally returns it to the
      // shared slot even if the delete throws.
      val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteList.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, uuid)
      try {
        db.beginTransaction()
        try {
          // This is the number of rows removed: 1 when the uuid exists and 0 when it does not.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfDeleteList.release(_stmt)
      }
    }
  })

  /**
   * This is a blocking call that returns the new row's rowid from executeInsert; on the SQL side,
   * a failed insert leaves the transaction without setTransactionSuccessful, so it rolls back.
   */
  public override fun createList(uuid: String, name: String): Long {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfCreateList.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, uuid)
    _argIndex = 2
    _stmt.bindString(_argIndex, name)
    try {
      db.beginTransaction()
      try {
        val _result: Long = _stmt.executeInsert()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    } finally {
      preparedStmtOfCreateList.release(_stmt)
    }
  }

  /**
   * Sets dirty to the given value without changing any other column; the return is the count of
   * matched rows.
   */
  public override suspend fun touch(uuid: String, dirty: Boolean): Int = CoroutinesRoom.execute(db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfTouch.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (dirty) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, uuid)
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfTouch.release(_stmt)
      }
    }
  })

  /**
   * The bind order (name, dirty, uuid) must match the placeholder order in the UPDATE text.
   */
  public override suspend fun updateListName(
    uuid: String,
    name: String,
    dirty: Boolean,
  ): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateListName.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, name)
      _argIndex = 2
      val _tmp: Int = if (dirty) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      _stmt.bindString(_argIndex, uuid)
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfUpdateListName.release(_stmt)
      }
    }
  })

  /**
   * The dirty value is bound to the first placeholder and the uuid to the second; the return is 0
   * when no row has that uuid.
   */
  public override suspend fun markDeleted(uuid: String, dirty: Boolean): Int = CoroutinesRoom.execute(db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfMarkDeleted.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (dirty) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, uuid)
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfMarkDeleted.release(_stmt)
      }
    }
  })

  /**
   * Returns how many rows were deleted; on an empty table this is 0.
   */
  public override suspend fun deleteAll(): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteAll.acquire()
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  public override fun findAllByIndividualUuidFlow(individualUuid: String): Flow<List<String>> {
    // DISTINCT collapses the output to one entry per name, so two lists with the same name that
    // both contain the individual appear once.
    val _statement: RoomSQLiteQuery = acquire("SELECT DISTINCT list.name FROM list JOIN listMember ON list.uuid = listMember.listUuid WHERE deleted == 0 AND listMember.individualUuid = ? ORDER BY list.listOrder",
        1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // The Flow observes both list and listMember, so it emits again after a list is renamed,
    // reordered or soft-deleted, or after membership changes.
    return CoroutinesRoom.createFlow(db, false, arrayOf("list", "listMember"), object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            // Column 0 is list.name; getString returns whatever the cursor holds for that column.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound query must outlive each run of the Flow, so it is released only when this
      // Callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllDisplayFlow(): Flow<List<DisplayList>> {
    // memberCount counts distinct individuals of the list that also have a row in individual, so
    // listMember rows pointing at a missing individual do not count. For that reason individual is
    // among the observed tables.
    val _statement: RoomSQLiteQuery = acquire("""
        |
        |            SELECT list.uuid, 
        |                   list.name, 
        |                   (SELECT COUNT(DISTINCT individualUuid) FROM listMember JOIN individual ON listMember.individualUuid = individual.uuid WHERE listMember.listUuid = list.uuid) AS memberCount 
        |            FROM list
        |            WHERE deleted == 0 
        |            ORDER BY list.listOrder
        |        
        """.trimMargin(), 0)
    return CoroutinesRoom.createFlow(db, false, arrayOf("listMember", "individual", "list"), object :
        Callable<List<DisplayList>> {
      public override fun call(): List<DisplayList> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<DisplayList> = ArrayList<DisplayList>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayList
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpName: String
            _tmpName = _cursor.getString(1)
            val _tmpMemberCount: Int
            // The columns are read by position, matching the order uuid, name, memberCount in the
            // SELECT.
            _tmpMemberCount = _cursor.getInt(2)
            _item = DisplayList(_tmpUuid,_tmpName,_tmpMemberCount)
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

  /**
   * Unlike createList's subquery, this has no IFNULL, and soft-deleted rows count toward the
   * maximum; with orders 1, 2 and 4 the result is 5.
   */
  public override suspend fun findNextListOrderNumber(): Int {
    val _statement: RoomSQLiteQuery = acquire("SELECT MAX(listOrder) + 1 FROM list", 0)
    // The cancellation signal ties the running query to the coroutine, so cancelling the caller
    // can interrupt it.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            // This branch is reached only when the cursor has no first row.
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // The query runs only once here, so it is released right after the cursor is closed
          // rather than on finalize.
          _statement.release()
        }
      }
    })
  }

  public override fun findAllSelectedForIndividualUuidFlow(individualUuid: String): Flow<List<SelectedList>> {
    // selected is the number of listMember rows that link this list to the individual; every
    // non-deleted list is returned, whether or not it is selected.
    val _statement: RoomSQLiteQuery = acquire("""
        |
        |            SELECT list.uuid,
        |                   list.name,
        |                   (SELECT COUNT(1)
        |                    FROM listMember
        |                    WHERE listMember.listUuid = list.uuid AND listMember.individualUuid = ?) AS selected
        |            FROM list
        |            WHERE deleted == 0
        |            ORDER BY list.listOrder
        |        
        """.trimMargin(), 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("listMember", "list"), object : Callable<List<SelectedList>> {
      public override fun call(): List<SelectedList> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<SelectedList> = ArrayList<SelectedList>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SelectedList
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpName: String
            _tmpName = _cursor.getString(1)
            val _tmp: Int
            _tmp = _cursor.getInt(2)
            val _tmpSelected: Boolean
            // Any nonzero count means the individual is in the list, so duplicate membership rows,
            // for example a count of 2, still give true.
            _tmpSelected = if (_tmp != 0) true else false
            _item = SelectedList(_tmpUuid,_tmpName,_tmpSelected)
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

  /**
   * Emits null when no row matches or the name column is NULL. There is no deleted filter, so a
   * soft-deleted list still yields its name.
   */
  public override fun findNameByUuidFlow(uuid: String): Flow<String?> {
    val _statement: RoomSQLiteQuery = acquire("SELECT name FROM list WHERE uuid = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("list"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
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

  public override suspend fun findAllChanged(): List<CustomList> {
    // Returns every row whose dirty flag is set, soft-deleted ones included, in whatever order
    // SQLite returns them.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM list WHERE dirty != 0", 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<CustomList>> {
      public override fun call(): List<CustomList> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // With SELECT *, column positions depend on the table definition, so the indexes are
          // looked up by name; a missing column throws IllegalArgumentException.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfListOrder: Int = getColumnIndexOrThrow(_cursor, "listOrder")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _result: MutableList<CustomList> = ArrayList<CustomList>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CustomList
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpListOrder: Int
            _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder)
            val _tmpDeleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp != 0
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            _item = CustomList(_tmpUuid,_tmpName,_tmpListOrder,_tmpDeleted,_tmpDirty)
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
   * The caller must pass a uuid that exists; there is no null result for a missing row.
   */
  public override suspend fun findListByUuid(uuid: String): CustomList {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM list WHERE uuid = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<CustomList> {
      public override fun call(): CustomList {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfListOrder: Int = getColumnIndexOrThrow(_cursor, "listOrder")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _result: CustomList
          // Only the first row is read; if more than one row matched, the rest are ignored.
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpListOrder: Int
            _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder)
            val _tmpDeleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp != 0
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            _result = CustomList(_tmpUuid,_tmpName,_tmpListOrder,_tmpDeleted,_tmpDirty)
          } else {
            // error() throws IllegalStateException. Because this runs in the finally-guarded
            // block, the cursor and statement are still released.
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.database.member.entities.list.CustomList>.")
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * No type converters are registered because every column maps to a String, an Int or a Boolean
     * stored as an integer.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
