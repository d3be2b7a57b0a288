/*
 * Implements PersonalMinisteringAssignmentDao on a RoomDatabase in the same way as the minister
 * DAO. One insertion adapter binds entities into an INSERT OR REPLACE, and one shared DELETE
 * statement is acquired, run in a transaction and released on each call. Both writes run on Room's
 * write path inside explicit transactions.
 */
package org.valnoria.ldstools.database.member.personalministering

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringAssignment

@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
class PersonalMinisteringAssignmentDao_Impl(
  __db: RoomDatabase,
) : PersonalMinisteringAssignmentDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfPersonalMinisteringAssignment:
      EntityInsertionAdapter<PersonalMinisteringAssignment>

  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfPersonalMinisteringAssignment = object :
        EntityInsertionAdapter<PersonalMinisteringAssignment>(__db) {
      // With OR REPLACE, a row that clashes on a primary or unique key is deleted and the new row
      // is inserted in its place.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `personalMinisteringAssignment` (`companionshipUuid`,`assignmentUuid`,`assignmentType`,`type`,`proxy`) VALUES (?,?,?,?,?)"

      // Binds companionshipUuid, assignmentUuid, assignmentType, type and proxy to placeholders 1
      // to 5, in that order.
      override fun bind(statement: SupportSQLiteStatement, entity: PersonalMinisteringAssignment) {
        statement.bindString(1, entity.companionshipUuid)
        statement.bindString(2, entity.assignmentUuid)
        val _tmp: String? =
            MemberEnumConverters.fromMinisteringAssignmentTypeToString(entity.assignmentType)
        // A null converter result is stored as SQL NULL.
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmp_1: String? = MemberEnumConverters.fromMinisteringTypeToString(entity.type)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        // proxy becomes 1 or 0, the same encoding that deleteAllByProxy binds, so true matches
        // rows stored as 1.
        val _tmp_2: Int = if (entity.proxy) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
      }
    }
    this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM personalMinisteringAssignment WHERE proxy = ?"
    }
  }

  /**
   * The transaction wraps the whole array, so a failing row rolls back the rows inserted before
   * it.
   */
  override suspend fun insert(companion: Array<PersonalMinisteringAssignment>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPersonalMinisteringAssignment.insert(companion)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  override suspend fun insertAll(companions: List<PersonalMinisteringAssignment>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPersonalMinisteringAssignment.insert(companions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  /**
   * Binds the flag as 1 or 0, runs the delete in a transaction and returns the affected row count
   * from executeUpdateDelete. The statement is released in the outer finally even if the delete
   * throws.
   */
  override suspend fun deleteAllByProxy(proxy: Boolean) : Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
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
        __preparedStmtOfDeleteAllByProxy.release(_stmt)
      }
    }
  }
  )

  /**
   * Reports an empty list of required converter classes.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
