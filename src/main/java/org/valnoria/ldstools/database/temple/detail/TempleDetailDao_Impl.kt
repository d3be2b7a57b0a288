/*
 * Implements TempleDetailDao on a Room database for the TempleDetail table. Writes go through
 * prebuilt insert and update adapters and shared delete statements inside transactions. Reads bind
 * a unit number into a query and map the cursor row back to a TempleDetail or a single column.
 * Suspend reads run once through CoroutinesRoom.execute, while the Flow and LiveData reads re-run
 * their query each time TempleDetail is invalidated. TempleStatus is stored as its constant's name
 * through the private mapping pair at the bottom, booleans as 1 or 0, and lastUpdated as a string
 * from DateTimeConverters.
 */
package org.valnoria.ldstools.database.temple.detail

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.temple.converter.TempleEnumConverters
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail

/**
 * Holds one RoomDatabase and builds every adapter and shared statement against it in init, so all
 * methods of an instance share that database and its invalidation tracker.
 */
@Suppress("ClassName", "DEPRECATION", "LocalVariableName")
public class TempleDetailDao_Impl(
  __db: RoomDatabase,
) : TempleDetailDao {
  private val __db: RoomDatabase

  /**
   * Turns each TempleDetail into one INSERT OR REPLACE; the column list in createQuery and the
   * bind indexes 1 to 15 below must stay in step.
   */
  private val __insertionAdapterOfTempleDetail: EntityInsertionAdapter<TempleDetail>

  /**
   * Binds the same 15 columns as the insert adapter, plus unitNumber again as parameter 16 for the
   * WHERE clause.
   */
  private val __updateAdapterOfTempleDetail: EntityDeletionOrUpdateAdapter<TempleDetail>

  /**
   * Compiled once and reused; each use must acquire it and then release it, so the statement can
   * be handed out again.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDeleteTempleDetail: SharedSQLiteStatement

  /**
   * Used only by findTempleStatusFlow, which yields a different TempleStatus type than the private
   * mapping functions at the bottom.
   */
  private val templeEnumConverters: TempleEnumConverters = TempleEnumConverters()

  /**
   * Runs before any method can be called, so every adapter and statement exists by the first
   * query.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfTempleDetail = object : EntityInsertionAdapter<TempleDetail>(__db) {
      // OR REPLACE means a row that conflicts on a unique or primary key replaces the existing row
      // instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TempleDetail` (`unitNumber`,`name`,`sortName`,`address`,`lat`,`lng`,`status`,`phone`,`email`,`clothingRental`,`cafeteria`,`vending`,`patronHousing`,`distributionCenter`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes start at 1 and follow the order of the column list in createQuery.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TempleDetail) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.sortName)
        // Nullable columns bind NULL explicitly, so a null value never reaches bindString or
        // bindDouble.
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpAddress)
        }
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpLng)
        }
        // status is non-null and is stored as the constant's name; for example OPENING_SOON
        // becomes "OPENING_SOON", and stringToTempleStatus reverses this on read.
        statement.bindString(7, templeStatusToString(entity.status))
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpEmail)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        val _tmp: Int = if (entity.clothingRental) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.cafeteria) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.vending) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.patronHousing) 1 else 0
        statement.bindLong(13, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.distributionCenter) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        // lastUpdated is written as the string DateTimeConverters produces; when the converter
        // returns null, the column gets NULL.
        val _tmp_5: String? = DateTimeConverters.fromOffsetDateTimeToString(entity.lastUpdated)
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_5)
        }
      }
    }
    this.__updateAdapterOfTempleDetail = object : EntityDeletionOrUpdateAdapter<TempleDetail>(__db) {
      // With OR ABORT, a constraint violation fails this statement. An entity whose unitNumber
      // matches no row changes nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `TempleDetail` SET `unitNumber` = ?,`name` = ?,`sortName` = ?,`address` = ?,`lat` = ?,`lng` = ?,`status` = ?,`phone` = ?,`email` = ?,`clothingRental` = ?,`cafeteria` = ?,`vending` = ?,`patronHousing` = ?,`distributionCenter` = ?,`lastUpdated` = ? WHERE `unitNumber` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TempleDetail) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.sortName)
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpAddress)
        }
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpLng)
        }
        statement.bindString(7, templeStatusToString(entity.status))
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpEmail)
        }
        val _tmp: Int = if (entity.clothingRental) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.cafeteria) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.vending) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.patronHousing) 1 else 0
        statement.bindLong(13, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.distributionCenter) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmp_5: String? = DateTimeConverters.fromOffsetDateTimeToString(entity.lastUpdated)
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_5)
        }
        // Parameter 16 is the WHERE key. Parameter 1 sets unitNumber from the same entity, so the
        // key column is rewritten with its own value.
        statement.bindLong(16, entity.unitNumber)
      }
    }
    // Removes every row; deleteAll() returns the number of rows this statement removed.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM TempleDetail"
        return _query
      }
    }
    this.__preparedStmtOfDeleteTempleDetail = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM TempleDetail WHERE unitNumber = ?"
        return _query
      }
    }
  }

  /**
   * All rows passed in are written inside one transaction. If any insert throws, endTransaction
   * runs without success and none of the rows remain.
   */
  public override suspend fun insert(vararg templeDetail: TempleDetail):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleDetail.insert(templeDetail)
        // Reached only when every insert has succeeded; without this call endTransaction rolls the
        // writes back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transactional write as insert, but it takes a List instead of varargs.
   */
  public override suspend fun insertAll(templeDetails: List<TempleDetail>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleDetail.insert(templeDetails)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates the row matched by temple.unitNumber. The affected-row count from handle is dropped,
   * so a missing row does not reach the caller.
   */
  public override suspend fun updateTemple(temple: TempleDetail): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfTempleDetail.handle(temple)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows deleted; for example, an empty table gives 0.
   */
  public override suspend fun deleteAll(): Int = CoroutinesRoom.execute(__db, true, object :
      Callable<Int> {
    public override fun call(): Int {
      // The outer try releases the shared statement even when the transaction throws, so later
      // calls can acquire it again.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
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
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * A null unitNumber binds NULL. In SQL, unitNumber = NULL is never true, so that call deletes
   * nothing and returns 0.
   */
  public override suspend fun deleteTempleDetail(unitNumber: Long?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTempleDetail.acquire()
      var _argIndex: Int = 1
      if (unitNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, unitNumber)
      }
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
        // Release happens after endTransaction, so the statement is returned only once the
        // transaction is closed.
        __preparedStmtOfDeleteTempleDetail.release(_stmt)
      }
    }
  })

  /**
   * One-shot lookup that runs off the calling thread with a cancellation signal, so cancelling the
   * coroutine can cancel the query.
   */
  public override suspend fun findByUnitNumber(unitNumber: Long): TempleDetail? {
    val _sql: String = "SELECT * FROM TempleDetail WHERE unitNumber = ?"
    // acquire takes a query object from Room's pool sized for one argument; it must be released
    // exactly once after use.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<TempleDetail?>
        {
      public override fun call(): TempleDetail? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name rather than by position, so the column order of SELECT *
          // does not matter; a missing column throws.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfClothingRental: Int = getColumnIndexOrThrow(_cursor,
              "clothingRental")
          val _cursorIndexOfCafeteria: Int = getColumnIndexOrThrow(_cursor, "cafeteria")
          val _cursorIndexOfVending: Int = getColumnIndexOrThrow(_cursor, "vending")
          val _cursorIndexOfPatronHousing: Int = getColumnIndexOrThrow(_cursor,
              "patronHousing")
          val _cursorIndexOfDistributionCenter: Int = getColumnIndexOrThrow(_cursor,
              "distributionCenter")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor,
              "lastUpdated")
          val _result: TempleDetail?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpStatus: TempleStatus
            // status is read without a null check and passed to stringToTempleStatus, which throws
            // for any string outside its six known names.
            _tmpStatus = stringToTempleStatus(_cursor.getString(_cursorIndexOfStatus))
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            // Any non-zero integer becomes true: 1 or 2 give true, and 0 gives false.
            val _tmpClothingRental: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfClothingRental)
            _tmpClothingRental = _tmp != 0
            val _tmpCafeteria: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfCafeteria)
            _tmpCafeteria = _tmp_1 != 0
            val _tmpVending: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfVending)
            _tmpVending = _tmp_2 != 0
            val _tmpPatronHousing: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfPatronHousing)
            _tmpPatronHousing = _tmp_3 != 0
            val _tmpDistributionCenter: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDistributionCenter)
            _tmpDistributionCenter = _tmp_4 != 0
            val _tmpLastUpdated: OffsetDateTime?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            // A NULL lastUpdated column reaches the converter as null.
            _tmpLastUpdated = DateTimeConverters.fromStringToOffsetDateTime(_tmp_5)
            // The argument order must match the TempleDetail constructor; it mirrors the column
            // order used by both adapters.
            _result = TempleDetail(_tmpUnitNumber,_tmpName,_tmpSortName,_tmpAddress,_tmpLat,_tmpLng,_tmpStatus,_tmpPhone,_tmpEmail,_tmpClothingRental,_tmpCafeteria,_tmpVending,_tmpPatronHousing,_tmpDistributionCenter,_tmpLastUpdated)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The query object is released here because this lookup runs only once. The Flow and
          // LiveData methods keep theirs until finalize instead.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the row for unitNumber, or null when none exists, and emits again after each write that
   * invalidates TempleDetail.
   */
  public override fun findByUnitNumberFlow(unitNumber: Long): Flow<TempleDetail?> {
    val _sql: String = "SELECT * FROM TempleDetail WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // arrayOf("TempleDetail") names the table whose changes cause call() to run again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleDetail"), object :
        Callable<TempleDetail?> {
      public override fun call(): TempleDetail? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfClothingRental: Int = getColumnIndexOrThrow(_cursor,
              "clothingRental")
          val _cursorIndexOfCafeteria: Int = getColumnIndexOrThrow(_cursor, "cafeteria")
          val _cursorIndexOfVending: Int = getColumnIndexOrThrow(_cursor, "vending")
          val _cursorIndexOfPatronHousing: Int = getColumnIndexOrThrow(_cursor,
              "patronHousing")
          val _cursorIndexOfDistributionCenter: Int = getColumnIndexOrThrow(_cursor,
              "distributionCenter")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor,
              "lastUpdated")
          val _result: TempleDetail?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpStatus: TempleStatus
            _tmpStatus = stringToTempleStatus(_cursor.getString(_cursorIndexOfStatus))
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpClothingRental: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfClothingRental)
            _tmpClothingRental = _tmp != 0
            val _tmpCafeteria: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfCafeteria)
            _tmpCafeteria = _tmp_1 != 0
            val _tmpVending: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfVending)
            _tmpVending = _tmp_2 != 0
            val _tmpPatronHousing: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfPatronHousing)
            _tmpPatronHousing = _tmp_3 != 0
            val _tmpDistributionCenter: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDistributionCenter)
            _tmpDistributionCenter = _tmp_4 != 0
            val _tmpLastUpdated: OffsetDateTime?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToOffsetDateTime(_tmp_5)
            _result = TempleDetail(_tmpUnitNumber,_tmpName,_tmpSortName,_tmpAddress,_tmpLat,_tmpLng,_tmpStatus,_tmpPhone,_tmpEmail,_tmpClothingRental,_tmpCafeteria,_tmpVending,_tmpPatronHousing,_tmpDistributionCenter,_tmpLastUpdated)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed on each run, because the bound statement must survive
          // repeated runs of call().
          _cursor.close()
        }
      }

      // The bound query is released only when this callable is garbage-collected, since the flow
      // re-executes it on every table change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observes the name column. A null value can mean either no matching row or a NULL name, because
   * both map to null.
   */
  public override fun findNameByUnitNumberLiveData(unitNumber: Long): LiveData<String?> {
    val _sql: String = "SELECT name FROM TempleDetail WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The invalidation tracker re-runs call() when TempleDetail changes while the LiveData is
    // active.
    return __db.invalidationTracker.createLiveData(arrayOf("TempleDetail"), false, object :
        Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // Index 0 is the only selected column, name.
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

  /**
   * Same query and mapping as findNameByUnitNumberLiveData, but delivered as a Flow instead of
   * LiveData.
   */
  public override fun findNameByUnitFlow(unitNumber: Long): Flow<String?> {
    val _sql: String = "SELECT name FROM TempleDetail WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleDetail"), object :
        Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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

  /**
   * Emits the nullable phone column; a missing row and a NULL phone both yield null.
   */
  public override fun findPhoneNumberByUnitNumberFlow(unitNumber: Long): Flow<String?> {
    val _sql: String = "SELECT phone FROM TempleDetail WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleDetail"), object :
        Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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

  /**
   * Returns null both when no row exists and when lastUpdated is NULL, so the result alone cannot
   * tell the two cases apart.
   */
  public override suspend fun findLastUpdatedTime(unitNumber: Long): OffsetDateTime? {
    val _sql: String = "SELECT lastUpdated FROM templeDetail WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<OffsetDateTime?> {
      public override fun call(): OffsetDateTime? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: OffsetDateTime?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // The converter receives null for a NULL column and decides the result for that case
            // itself.
            _result = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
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
   * Returns the TempleStatus from the entities.detail package, converted by templeEnumConverters,
   * rather than the sync TempleStatus that the entity adapters use.
   */
  public override fun findTempleStatusFlow(unitNumber: Long):
      Flow<org.valnoria.ldstools.database.temple.entities.detail.TempleStatus?> {
    val _sql: String = "SELECT status FROM TempleDetail WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleDetail"), object :
        Callable<org.valnoria.ldstools.database.temple.entities.detail.TempleStatus?> {
      public override fun call(): org.valnoria.ldstools.database.temple.entities.detail.TempleStatus? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: org.valnoria.ldstools.database.temple.entities.detail.TempleStatus?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // Unlike stringToTempleStatus, this passes the nullable column value straight to
            // templeEnumConverters, so that converter decides how null or unrecognised strings
            // map.
            _result = templeEnumConverters.fromStringToTempleStatus(_tmp)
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

  /**
   * COUNT(1) returns one row even with no matches, so the result is whether the count is non-zero:
   * 1 matching row gives true and 0 gives false.
   */
  public override suspend fun hasTemple(unitNumber: Long): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM TempleDetail WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes the rows whose unitNumber appears in the list with a single statement and returns the
   * number of rows removed.
   */
  public override suspend fun deleteAll(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // The SQL is built on each call because the number of placeholders depends on the list size.
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM TempleDetail WHERE unitNumber in (")
      val _inputSize: Int = unitNumbers.size
      // For three ids this yields "DELETE FROM TempleDetail WHERE unitNumber in (?,?,?)", and the
      // loop below binds the ids as parameters 1, 2 and 3 in list order.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // compileStatement is used instead of a shared statement because the SQL text can differ
      // between calls.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Maps each constant to its exact name. The result must be assigned on every path, so adding a
   * constant to TempleStatus requires a new branch here before the code compiles.
   */
  private fun templeStatusToString(_value: TempleStatus): String {
    val _result: String
    when (_value) {
      TempleStatus.OPERATING -> _result = "OPERATING"
      TempleStatus.ANNOUNCED -> _result = "ANNOUNCED"
      TempleStatus.CONSTRUCTION -> _result = "CONSTRUCTION"
      TempleStatus.RENOVATION -> _result = "RENOVATION"
      TempleStatus.OPENING_SOON -> _result = "OPENING_SOON"
      TempleStatus.CLOSED -> _result = "CLOSED"
    }
    return _result
  }

  /**
   * Inverse of templeStatusToString. Matching is case-sensitive, so "operating" throws
   * IllegalArgumentException, and the exception surfaces from whichever read method reached that
   * row.
   */
  private fun stringToTempleStatus(_value: String): TempleStatus {
    val _result: TempleStatus
    when (_value) {
      "OPERATING" -> _result = TempleStatus.OPERATING
      "ANNOUNCED" -> _result = TempleStatus.ANNOUNCED
      "CONSTRUCTION" -> _result = TempleStatus.CONSTRUCTION
      "RENOVATION" -> _result = TempleStatus.RENOVATION
      "OPENING_SOON" -> _result = TempleStatus.OPENING_SOON
      "CLOSED" -> _result = TempleStatus.CLOSED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
    return _result
  }

  /**
   * Returns an empty list. The converters this class uses are either created in its own field or
   * called directly on DateTimeConverters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
