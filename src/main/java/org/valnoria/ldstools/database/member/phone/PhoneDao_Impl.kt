/*
 * Implements PhoneDao on a RoomDatabase by binding arguments into SQLite statements and turning
 * cursor rows into Phone objects. Every write runs inside an explicit begin/setSuccessful/end
 * transaction through CoroutinesRoom.execute. The delete and privacy statements are compiled once
 * as shared statements, and each call acquires one and releases it afterwards. Privacy and phone
 * type pass through MemberEnumConverters, and the supports list passes through a single
 * MemberTypeConverters instance, in both directions. Suspending reads run once with a cancellation
 * signal, while the two Flow reads run their query again each time the Phone table changes.
 */
package org.valnoria.ldstools.database.member.phone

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
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.PhoneType
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.converter.MemberTypeConverters
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.repo.member.phone.Phone

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PhoneDao_Impl(
  __db: RoomDatabase,
) : PhoneDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfPhoneEntity: EntityInsertionAdapter<PhoneEntity>

  /**
   * This one instance serves every bind and read in this class for converting the supports list to
   * and from its stored string.
   */
  private val __memberTypeConverters: MemberTypeConverters = MemberTypeConverters()

  private val __updateAdapterOfPhoneEntity: EntityDeletionOrUpdateAdapter<PhoneEntity>

  /**
   * Built once in init and shared by every deletePhone call. Each call must release it in a
   * finally block so the next call can acquire it.
   */
  private val __preparedStmtOfDeletePhone: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePhonePrivacy: SharedSQLiteStatement
  init {
    this.__db = __db
    // Writes all seven columns of the Phone table for each entity. insert and insertAll both use
    // this adapter.
    this.__insertionAdapterOfPhoneEntity = object : EntityInsertionAdapter<PhoneEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Phone` (`individualUuid`,`unitNumber`,`number`,`type`,`privacy`,`e164`,`supports`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PhoneEntity) {
        // Placeholders are numbered from 1 and follow the column order in createQuery, so the
        // column list and these bind indexes must change together.
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.number)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpType)
        }
        // Nullable values are bound as SQL NULL whenever the entity field, or its converted form,
        // is null. This keeps the bind index for each column fixed.
        val _tmp: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmpE164: String? = entity.e164
        if (_tmpE164 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpE164)
        }
        val _tmpSupports: List<Support>? = entity.supports
        // The supports list is stored as a single text column. A null result from the converter is
        // stored as NULL.
        val _tmp_1: String? = __memberTypeConverters.fromSupportListToString(_tmpSupports)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfPhoneEntity = object : EntityDeletionOrUpdateAdapter<PhoneEntity>(__db) {
      // The first seven placeholders set the new values and the last three select the row. A
      // changed key field therefore cannot find its old row, because the WHERE clause reads the
      // same entity. OR ABORT makes a constraint violation fail the statement.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Phone` SET `individualUuid` = ?,`unitNumber` = ?,`number` = ?,`type` = ?,`privacy` = ?,`e164` = ?,`supports` = ? WHERE `individualUuid` = ? AND `unitNumber` = ? AND `number` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PhoneEntity) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.number)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpType)
        }
        val _tmp: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmpE164: String? = entity.e164
        if (_tmpE164 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpE164)
        }
        val _tmpSupports: List<Support>? = entity.supports
        val _tmp_1: String? = __memberTypeConverters.fromSupportListToString(_tmpSupports)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
        // Indexes 8 to 10 feed the WHERE clause with the same individualUuid, unitNumber and
        // number bound at 1 to 3.
        statement.bindString(8, entity.individualUuid)
        statement.bindLong(9, entity.unitNumber)
        statement.bindString(10, entity.number)
      }
    }
    // The table name is written in lowercase here but as Phone elsewhere. SQLite matches table
    // names without regard to case.
    this.__preparedStmtOfDeletePhone = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM phone WHERE individualUuid = ? AND unitNumber = ? AND number = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdatePhonePrivacy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE phone SET privacy = ? WHERE individualUuid = ? AND unitNumber = ? AND number = ?"
        return _query
      }
    }
  }

  /**
   * The true flag asks CoroutinesRoom to run this callable as a transaction. The callable still
   * opens its own transaction, so all vararg entities are written together or none are.
   */
  public override suspend fun insert(vararg phone: PhoneEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each entity runs the same compiled INSERT OR REPLACE. Any exception skips
        // setTransactionSuccessful, so endTransaction rolls back every row from this call.
        __insertionAdapterOfPhoneEntity.insert(phone)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(phones: List<PhoneEntity>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Same as insert, but it takes a List. An empty list opens and commits a transaction that
        // writes nothing.
        __insertionAdapterOfPhoneEntity.insert(phones)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updatePhone(phone: PhoneEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds and runs the UPDATE for this one entity. The affected-row count it produces
        // is dropped, so an update that matches no row finishes silently.
        __updateAdapterOfPhoneEntity.handle(phone)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deletePhone(
    individualUuid: String,
    unitNumber: Long,
    number: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Arguments are bound before the transaction begins. The outer finally releases the shared
      // statement even if the delete or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePhone.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, number)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the count of deleted rows. It is returned only after the
          // transaction is marked successful, and the inner finally still commits it.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeletePhone.release(_stmt)
      }
    }
  })

  public override suspend fun updatePhonePrivacy(
    individualUuid: String,
    unitNumber: Long,
    number: String,
    privacyLevel: PrivacyLevel?,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePhonePrivacy.acquire()
      var _argIndex: Int = 1
      // The privacy value is converted first because it fills placeholder 1, in front of the three
      // key values in the WHERE clause.
      val _tmp: String? = MemberEnumConverters.fromPrivacyLevelToString(privacyLevel)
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
      _stmt.bindString(_argIndex, number)
      try {
        __db.beginTransaction()
        try {
          // The affected-row count is dropped, so updating a phone that does not exist does
          // nothing and raises no error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePhonePrivacy.release(_stmt)
      }
    }
  })

  public override suspend fun findPhoneByIndividualUuid(individualUuid: String): List<Phone> {
    val _sql: String = "SELECT number, type, privacy, e164, supports FROM Phone WHERE individualUuid = ?"
    // Acquires a pooled query object with room for one argument. The finally block after the read
    // must release it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // The signal lets CoroutinesRoom cancel the running query if the calling coroutine is
    // cancelled. The false flag runs the read outside a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Phone>> {
      public override fun call(): List<Phone> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The indexes are fixed at 0 to 4 because the SELECT names exactly number, type,
          // privacy, e164 and supports in that order. Reordering the SQL means changing these
          // values too.
          val _cursorIndexOfNumber: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfPrivacy: Int = 2
          val _cursorIndexOfE164: Int = 3
          val _cursorIndexOfSupports: Int = 4
          // getCount presizes the list to the number of result rows, so adding items never grows
          // the array.
          val _result: MutableList<Phone> = ArrayList<Phone>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Phone
            val _tmpNumber: String
            // number is read with getString and no null check, unlike the other four columns, and
            // fills the non-null number field of Phone.
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            val _tmpType: PhoneType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // NULL in the column reaches the converter as null, and the converter's result,
            // possibly null, becomes the Phone type.
            _tmpType = MemberEnumConverters.fromStringToPhoneType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrivacy)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            val _tmpE164: String?
            if (_cursor.isNull(_cursorIndexOfE164)) {
              _tmpE164 = null
            } else {
              _tmpE164 = _cursor.getString(_cursorIndexOfE164)
            }
            val _tmpSupports: List<Support>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSupports)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSupports)
            }
            // _tmpSupports is declared non-null, so a NULL column still produces a list from the
            // converter instead of null.
            _tmpSupports = __memberTypeConverters.fromStringToSupportList(_tmp_2)
            _item = Phone(_tmpNumber,_tmpType,_tmpPrivacy,_tmpE164,_tmpSupports)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Closing the cursor and releasing the statement both happen after every row is read, on
          // success and on failure alike.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findPhoneByIndividualUuidList(individualUuidList: List<String>):
      List<Phone> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The IN list is built at call time because the number of placeholders depends on the list
    // size. For 3 uuids the SQL ends with IN (?,?,?).
    _stringBuilder.append("SELECT number, type, privacy, e164, supports FROM Phone WHERE individualUuid IN (")
    val _inputSize: Int = individualUuidList.size
    // An empty list adds no placeholders and leaves IN (), which SQLite accepts and which matches
    // no rows, so the result is an empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One argument per uuid. Binding below starts at index 1 and walks the list in order, so the
    // values line up with the placeholders.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in individualUuidList) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Phone>> {
      public override fun call(): List<Phone> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfNumber: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfPrivacy: Int = 2
          val _cursorIndexOfE164: Int = 3
          val _cursorIndexOfSupports: Int = 4
          val _result: MutableList<Phone> = ArrayList<Phone>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Phone
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            val _tmpType: PhoneType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = MemberEnumConverters.fromStringToPhoneType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrivacy)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            val _tmpE164: String?
            if (_cursor.isNull(_cursorIndexOfE164)) {
              _tmpE164 = null
            } else {
              _tmpE164 = _cursor.getString(_cursorIndexOfE164)
            }
            val _tmpSupports: List<Support>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSupports)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSupports)
            }
            _tmpSupports = __memberTypeConverters.fromStringToSupportList(_tmp_2)
            _item_1 = Phone(_tmpNumber,_tmpType,_tmpPrivacy,_tmpE164,_tmpSupports)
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
   * The statement is bound once and reused each time the flow runs its query. It is released only
   * when the callable object is finalized, not after each run.
   */
  public override fun findPhoneByIndividualUuidFlow(individualUuid: String): Flow<List<Phone>> {
    val _sql: String = "SELECT number, type, privacy, e164, supports FROM Phone WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // arrayOf("Phone") is the set of tables being watched. Any committed change to Phone makes the
    // flow run call again and emit a new list, even when that change touched other individuals.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Phone"), object : Callable<List<Phone>> {
      public override fun call(): List<Phone> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfNumber: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfPrivacy: Int = 2
          val _cursorIndexOfE164: Int = 3
          val _cursorIndexOfSupports: Int = 4
          val _result: MutableList<Phone> = ArrayList<Phone>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Phone
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            val _tmpType: PhoneType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = MemberEnumConverters.fromStringToPhoneType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrivacy)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            val _tmpE164: String?
            if (_cursor.isNull(_cursorIndexOfE164)) {
              _tmpE164 = null
            } else {
              _tmpE164 = _cursor.getString(_cursorIndexOfE164)
            }
            val _tmpSupports: List<Support>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSupports)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSupports)
            }
            _tmpSupports = __memberTypeConverters.fromStringToSupportList(_tmp_2)
            _item = Phone(_tmpNumber,_tmpType,_tmpPrivacy,_tmpE164,_tmpSupports)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed after each run. The statement must stay bound for the next
          // time the table changes.
          _cursor.close()
        }
      }

      // The statement goes back to the pool only when the garbage collector finalizes this
      // callable, once the flow no longer holds it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findPhoneByNumberAndIndividualUuidFlow(phoneNumber: String,
      individualUuid: String): Flow<Phone?> {
    val _sql: String = "SELECT number, type, privacy, e164, supports FROM Phone WHERE number = ? AND individualUuid = ?"
    // Two arguments, bound in SQL order: phoneNumber first, then individualUuid.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, phoneNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    // Like the list Flow, this runs again on every change to Phone, and it emits the current row
    // or null each time.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Phone"), object : Callable<Phone?> {
      public override fun call(): Phone? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfNumber: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfPrivacy: Int = 2
          val _cursorIndexOfE164: Int = 3
          val _cursorIndexOfSupports: Int = 4
          val _result: Phone?
          if (_cursor.moveToFirst()) {
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            val _tmpType: PhoneType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = MemberEnumConverters.fromStringToPhoneType(_tmp)
            val _tmpPrivacy: PrivacyLevel?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrivacy)
            }
            _tmpPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
            val _tmpE164: String?
            if (_cursor.isNull(_cursorIndexOfE164)) {
              _tmpE164 = null
            } else {
              _tmpE164 = _cursor.getString(_cursorIndexOfE164)
            }
            val _tmpSupports: List<Support>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSupports)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSupports)
            }
            _tmpSupports = __memberTypeConverters.fromStringToSupportList(_tmp_2)
            _result = Phone(_tmpNumber,_tmpType,_tmpPrivacy,_tmpE164,_tmpSupports)
          } else {
            // An empty result emits null instead of throwing, so collectors see null when the
            // phone is deleted.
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

  public companion object {
    /**
     * Returns an empty list: this class creates MemberTypeConverters itself and calls
     * MemberEnumConverters directly, so it needs no converter instance from outside.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
