/*
 * Implements CustomListMemberDao against the listMember table, which holds each list's members
 * with an ordering number. The init block builds the insert and update adapters and three reusable
 * shared statements once. Every write then runs through CoroutinesRoom.execute inside its own
 * transaction, and both reads share queryStrings. addIndividual appends a member after the current
 * highest order, and updateListOrder rewrites the orders of pairs that already exist. The delete
 * methods leave any gaps in the numbering as they are.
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
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.member.entities.list.CustomListMember

@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "removal")
public class CustomListMemberDao_Impl(
  __db: RoomDatabase,
) : CustomListMemberDao {
  private val db: RoomDatabase

  private val insertionAdapterOfCustomListMember: EntityInsertionAdapter<CustomListMember>

  private val updateAdapterOfCustomListMember: EntityDeletionOrUpdateAdapter<CustomListMember>

  private val preparedStmtOfAddIndividual: SharedSQLiteStatement

  private val preparedStmtOfRemoveIndividual: SharedSQLiteStatement

  private val preparedStmtOfDeleteForList: SharedSQLiteStatement
  init {
    this.db = __db
    this.insertionAdapterOfCustomListMember = object : EntityInsertionAdapter<CustomListMember>(__db) {
      // OR REPLACE means that inserting a pair that already exists overwrites its listMemberOrder
      // rather than failing.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `listMember` (`listUuid`,`individualUuid`,`listMemberOrder`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: CustomListMember) {
        statement.bindString(1, entity.listUuid)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.listMemberOrder.toLong())
      }
    }
    this.updateAdapterOfCustomListMember = object : EntityDeletionOrUpdateAdapter<CustomListMember>(__db) {
      // Rows are matched by the primary key (listUuid, individualUuid).
      public override fun createQuery(): String = "UPDATE OR ABORT `listMember` SET `listUuid` = ?,`individualUuid` = ?,`listMemberOrder` = ? WHERE `listUuid` = ? AND `individualUuid` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: CustomListMember) {
        statement.bindString(1, entity.listUuid)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.listMemberOrder.toLong())
        statement.bindString(4, entity.listUuid)
        statement.bindString(5, entity.individualUuid)
      }
    }
    this.preparedStmtOfAddIndividual = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The subselect appends at the end: orders 0, 1 and 4 give the new member 5. For an empty
        // list MAX yields NULL, which COALESCE turns into 0. With no conflict clause, adding a
        // pair that is already in the list aborts with a constraint error.
        val _query: String = "Insert into listMember (listUuid, individualUuid, listMemberOrder) values (?, ?, (SELECT COALESCE(MAX(listMemberOrder) + 1, 0) FROM listMember WHERE listUuid = ?))"
        return _query
      }
    }
    this.preparedStmtOfRemoveIndividual = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "Delete from listMember where listUuid = ? and individualUuid = ?"
        return _query
      }
    }
    this.preparedStmtOfDeleteForList = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "Delete from listMember where listUuid = ?"
        return _query
      }
    }
  }

  /**
   * All members in the call are written in one transaction, so a failure on any of them rolls back
   * the rest.
   */
  public override suspend fun insert(vararg customListMember: CustomListMember): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfCustomListMember.insert(customListMember)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(customListMembers: List<CustomListMember>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfCustomListMember.insert(customListMembers)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun updateListOrder(customListMembers: List<CustomListMember>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // Each element updates the row with its own key, and an element whose pair is not in the
        // table changes nothing. Since the key columns are rewritten with the same values, only
        // listMemberOrder really changes.
        updateAdapterOfCustomListMember.handleMultiple(customListMembers)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun addIndividual(listUuid: String, individualUuid: String): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The shared statement is one compiled statement reused across calls. The release in the
      // outer finally returns it even if the insert throws.
      val _stmt: SupportSQLiteStatement = preparedStmtOfAddIndividual.acquire()
      // listUuid is bound twice: once as the value and once to find the list's next order number.
      _stmt.bindString(1, listUuid)
      _stmt.bindString(2, individualUuid)
      _stmt.bindString(3, listUuid)
      try {
        db.beginTransaction()
        try {
          _stmt.executeInsert()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfAddIndividual.release(_stmt)
      }
    }
  })

  public override suspend fun removeIndividual(listUuid: String, individualUuid: String): Int = CoroutinesRoom.execute(db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfRemoveIndividual.acquire()
      _stmt.bindString(1, listUuid)
      _stmt.bindString(2, individualUuid)
      try {
        db.beginTransaction()
        try {
          // Returns 1 when the pair was in the list and 0 otherwise. The gap it leaves is kept:
          // removing order 1 from 0, 1, 2 leaves 0 and 2, and the next addIndividual gets 3.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfRemoveIndividual.release(_stmt)
      }
    }
  })

  public override suspend fun deleteForList(listUuid: String): Int = CoroutinesRoom.execute(db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteForList.acquire()
      _stmt.bindString(1, listUuid)
      try {
        db.beginTransaction()
        try {
          // Returns how many members the list had, or 0 when the list was empty or unknown.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfDeleteForList.release(_stmt)
      }
    }
  })

  public override suspend fun findAllIndividualUuidsByListUuid(listUuid: String): List<String> {
    // acquire takes a pooled query with one argument slot; queryStrings hands it back to the pool.
    val _statement: RoomSQLiteQuery = acquire("Select individualUuid from listMember where listUuid = ?", 1)
    _statement.bindString(1, listUuid)
    return queryStrings(_statement)
  }

  public override suspend fun findAllListUuidsByIndividualUuid(individualUuid: String): List<String> {
    val _statement: RoomSQLiteQuery = acquire("Select listUuid from listMember where individualUuid = ?", 1)
    _statement.bindString(1, individualUuid)
    return queryStrings(_statement)
  }

  /**
   * Runs a one-column query off the main thread and releases the statement once read.
   */
  private suspend fun queryStrings(_statement: RoomSQLiteQuery): List<String> {
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            // Each query selects a single column, so column 0 is the only value in each row.
            _result.add(_cursor.getString(0))
          }
          return _result
        } finally {
          _cursor.close()
          // The statement goes back to the pool here, so callers must not touch it after this call
          // returns.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Empty because every column is a plain string or integer.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
