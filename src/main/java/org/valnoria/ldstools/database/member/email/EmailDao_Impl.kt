/*
 * Implements EmailDao for rows of the Email table, which the write queries match by
 * individualUuid, unitNumber and email address. Writes go through four helpers built once in init:
 * an insert adapter, an update adapter and two shared SQL statements. Each write runs inside a
 * database transaction, through CoroutinesRoom.execute flagged as transactional. Reads take a
 * pooled RoomSQLiteQuery and bind the UUID or UUID list on the caller's thread. They then run it
 * once as a suspend call, or wrap it in a Flow that re-runs whenever the Email table is written.
 * The type and privacy columns hold text that MemberEnumConverters turns back into enums.
 */
package org.valnoria.ldstools.database.member.email

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.email.EmailEntity
import org.valnoria.ldstools.repo.member.email.Email

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class EmailDao_Impl(
  private val __db: RoomDatabase,
) : EmailDao {
  /**
   * Binds whole EmailEntity objects into an INSERT OR REPLACE, reusing one compiled statement
   * across calls.
   */
  private val __insertionAdapterOfEmailEntity: EntityInsertionAdapter<EmailEntity>

  /**
   * Binds each entity twice, once as the new values and once as the WHERE key, so only the row
   * with that same key is touched.
   */
  private val __updateAdapterOfEmailEntity: EntityDeletionOrUpdateAdapter<EmailEntity>

  /**
   * A shared statement hands out its compiled statement through acquire, and the statement must be
   * returned through release after every use.
   */
  private val __preparedStmtOfDeleteEmail: SharedSQLiteStatement

  private val __preparedStmtOfUpdateEmailPrivacy: SharedSQLiteStatement

  /**
   * Built once per DAO, so later calls reuse the same adapters and statements instead of compiling
   * their SQL again.
   */
  init {
    this.__insertionAdapterOfEmailEntity = EmailEntityInsertionAdapter(__db)
    this.__updateAdapterOfEmailEntity = EmailEntityUpdateAdapter(__db)
    this.__preparedStmtOfDeleteEmail = DeleteEmailStatement(__db)
    this.__preparedStmtOfUpdateEmailPrivacy = UpdateEmailPrivacyStatement(__db)
  }

  /**
   * The whole vararg array goes to the adapter inside one transaction, so either every row is
   * written or none is; a row whose key already exists is replaced rather than rejected.
   */
  override suspend fun insert(vararg email: EmailEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the transaction back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfEmailEntity.insert(email)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * List form of insert; an empty list opens and commits a transaction that writes nothing.
   */
  override suspend fun insertAll(emails: List<EmailEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfEmailEntity.insert(emails)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Rows are matched by the entity's own individualUuid, unitNumber and email, so only type and
   * privacy can change. When no row matches, nothing is written and no error is raised, because
   * the count returned by handle is dropped.
   */
  override suspend fun updateEmail(emails: EmailEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfEmailEntity.handle(emails)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows removed, which is 0 when no row matches all three values.
   */
  override suspend fun deleteEmail(
    individualUuid: String,
    unitNumber: Long,
    email: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Bind indices follow the placeholder order in DeleteEmailStatement: 1 is the UUID, 2 the
      // unit number and 3 the address.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteEmail.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, email)
      // The outer finally releases the statement even when the transaction throws, so the next
      // caller can acquire it again.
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
        __preparedStmtOfDeleteEmail.release(_stmt)
      }
    }
  })

  /**
   * Returns nothing, so a call that matches no row completes silently.
   */
  override suspend fun updateEmailPrivacy(
    individualUuid: String,
    unitNumber: Long,
    email: String,
    privacyLevel: PrivacyLevel,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Privacy goes to index 1 because its placeholder sits in the SET clause, ahead of the three
      // WHERE placeholders.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateEmailPrivacy.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = MemberEnumConverters.fromPrivacyLevelToString(privacyLevel)
      // A null from the converter is stored as SQL NULL rather than as text.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 3
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 4
      _stmt.bindString(_argIndex, email)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateEmailPrivacy.release(_stmt)
      }
    }
  })

  /**
   * The query has no ORDER BY, so addresses come back in whatever order SQLite yields them; an
   * unknown UUID gives an empty list.
   */
  override suspend fun findEmailAddressesByIndividualUuid(individualUuid: String): List<String> {
    val _sql: String = "SELECT email FROM Email WHERE individualUuid = ?"
    // The pooled query is sized for one argument and is released in the finally block once this
    // single run ends.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // The signal lets cancelling the calling coroutine also cancel the query that is running.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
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
   * The query is re-run each time Room reports a write to the Email table, even when the write
   * touched other individuals.
   */
  override fun findEmailAddressesByIndividualUuidFlow(individualUuid: String): Flow<List<String>> {
    val _sql: String = "SELECT email FROM Email WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Email"), object : Callable<List<String>> {
      public override fun call(): List<String> {
        // The cursor is closed after every run, but the bound statement is kept for the next
        // re-run.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is garbage-collected, because the Flow
      // may call it any number of times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * appendPlaceholders writes one ? per UUID, separated by commas. A list of three gives IN
   * (?,?,?), and the loop below binds indices 1 to 3 in list order. An empty list gives IN (),
   * which SQLite treats as matching nothing, so the result is empty. Repeating a UUID in the list
   * does not repeat its rows. The list can be no longer than SQLite's limit on bound parameters.
   */
  override suspend fun findEmailsByIndividualUuidList(individualUuidList: List<String>): List<Email> {
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, individualUuidList.size)
    val _sql: String = "SELECT email, type, privacy FROM Email WHERE individualUuid IN ($_stringBuilder)"
    val _argCount: Int = 0 + individualUuidList.size
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in individualUuidList) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Email>> {
      public override fun call(): List<Email> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Email> = mutableListOf()
          while (_cursor.moveToNext()) {
            // Cursor indices follow the SELECT list: 0 is email, 1 is type and 2 is privacy.
            val _item_1: Email
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(0)
            val _tmpType: EmailType?
            val _tmp: String?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(1)
            }
            _tmpType = MemberEnumConverters.fromStringToEmailType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(2)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(2)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            _item_1 = Email(_tmpEmail,_tmpType,_tmpPrivacy)
            _result.add(_item_1)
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
   * Single-UUID form of findEmailsByIndividualUuidList, with the same column mapping and one bound
   * argument.
   */
  override suspend fun findEmailsByIndividualUuid(individualUuid: String): List<Email> {
    val _sql: String = "SELECT email, type, privacy FROM Email WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Email>> {
      public override fun call(): List<Email> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Email> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Email
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(0)
            val _tmpType: EmailType?
            val _tmp: String?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(1)
            }
            _tmpType = MemberEnumConverters.fromStringToEmailType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(2)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(2)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            _item = Email(_tmpEmail,_tmpType,_tmpPrivacy)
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
   * Address-only form of the IN query. When several listed UUIDs share an address, that address
   * appears once for each matching row.
   */
  override suspend fun findEmailAddressesByIndividualUuidList(individualUuidList: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, individualUuidList.size)
    val _sql: String = "SELECT email FROM Email WHERE individualUuid IN ($_stringBuilder)"
    val _argCount: Int = 0 + individualUuidList.size
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in individualUuidList) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item_1: String
            _item_1 = _cursor.getString(0)
            _result.add(_item_1)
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
   * Flow form of findEmailsByIndividualUuid. The row mapping runs again on every re-emission, and
   * the statement lives until finalize.
   */
  override fun findEmailsByIndividualUuidFlow(individualUuid: String): Flow<List<Email>> {
    val _sql: String = "SELECT email, type, privacy FROM Email WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Email"), object : Callable<List<Email>> {
      public override fun call(): List<Email> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Email> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Email
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(0)
            val _tmpType: EmailType?
            val _tmp: String?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(1)
            }
            _tmpType = MemberEnumConverters.fromStringToEmailType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(2)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(2)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            _item = Email(_tmpEmail,_tmpType,_tmpPrivacy)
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
   * LIMIT 1 without an ORDER BY leaves SQLite to choose which row comes first. When the UUID has
   * no email, call throws IllegalStateException, and the collector receives that exception from
   * the Flow.
   */
  override fun findFirstEmailByIndividualUuidFlow(individualUuid: String): Flow<Email> {
    val _sql: String = "SELECT email, type, privacy FROM Email WHERE individualUuid = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Email"), object : Callable<Email> {
      public override fun call(): Email {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Email
          if (_cursor.moveToFirst()) {
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(0)
            val _tmpType: EmailType?
            val _tmp: String?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(1)
            }
            _tmpType = MemberEnumConverters.fromStringToEmailType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(2)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(2)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            _result = Email(_tmpEmail,_tmpType,_tmpPrivacy)
          } else {
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.repo.member.email.Email>.")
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
   * COUNT(1) always yields exactly one row, so the result is whether that count is nonzero: 2
   * matching rows give true, and none gives 0 and so false. The else branch covers only a cursor
   * that has no row at all.
   */
  override fun hasEmailFlow(individualUuid: String): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM Email WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Email"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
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
   * The list is empty because MemberEnumConverters is called directly rather than supplied to Room
   * as a converter instance.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
