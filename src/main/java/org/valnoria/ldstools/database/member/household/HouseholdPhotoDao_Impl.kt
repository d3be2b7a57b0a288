/*
 * Implements HouseholdPhotoDao on a Room database, storing HouseholdPhoto rows with six columns:
 * uuid, unitNumber, deleted, uploaded, uploading and version. Writes go through an insertion
 * adapter and two shared delete statements that are built once in init. Each write runs inside a
 * transaction on Room's write path. Reads are either one-shot suspend queries or Flows that re-run
 * their query whenever a watched table changes. Every read maps cursor rows the same way: booleans
 * are stored as 0/1 integers, version is stored as text and converted with DateTimeConverters, and
 * a row whose version is null or fails to convert makes the read throw.
 */
package org.valnoria.ldstools.database.member.household

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.household.HouseholdPhoto

/**
 * Each reusable statement is bound and released inside the Callable that runs it, so the shared
 * state is only the database handle and the three prebuilt statements.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class HouseholdPhotoDao_Impl(
  __db: RoomDatabase,
) : HouseholdPhotoDao {
  /**
   * Database handle used for transactions, queries and the invalidation tracking behind the Flows.
   */
  private val __db: RoomDatabase

  /**
   * Prebuilt insert statement that insert() reuses for every element of the array it receives.
   */
  private val __insertionAdapterOfHouseholdPhoto: EntityInsertionAdapter<HouseholdPhoto>
  /**
   * Shared statement that deletes a row by uuid whatever its upload state. It must be acquired
   * before binding and released afterwards.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement
  /**
   * Shared statement that deletes a row only while it is still unuploaded, so uploaded rows are
   * kept.
   */
  private val __preparedStmtOfDeleteUnuploadedHouseholdPhoto: SharedSQLiteStatement
  init {
    this.__db = __db
    // INSERT OR REPLACE makes an insert that clashes on a unique or primary key overwrite the
    // existing row instead of failing.
    this.__insertionAdapterOfHouseholdPhoto = object : EntityInsertionAdapter<HouseholdPhoto>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `HouseholdPhoto` (`uuid`,`unitNumber`,`deleted`,`uploaded`,`uploading`,`version`) VALUES (?,?,?,?,?,?)"

      // Binding positions follow the column list in createQuery. For example, deleted=true,
      // uploaded=false and uploading=false bind 1, 0 and 0 to positions 3, 4 and 5.
      protected override fun bind(statement: SupportSQLiteStatement, entity: HouseholdPhoto) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        val _tmp: Int = if (entity.deleted) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.uploaded) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.uploading) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        // If the converter returns null, NULL is stored. Any read of that row later throws,
        // because every reader below requires a non-null version.
        val _tmp_3: String? = DateTimeConverters.fromOffsetDateTimeToString(entity.version)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_3)
        }
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM householdPhoto WHERE uuid = ?"
    }
    this.__preparedStmtOfDeleteUnuploadedHouseholdPhoto = object : SharedSQLiteStatement(__db) {
      // The uploaded = 0 test matches only rows whose uploaded flag was written as false. A row
      // with any other value is left in place and the call returns 0.
      public override fun createQuery(): String = "DELETE FROM householdPhoto WHERE uuid = ? AND uploaded = 0"
    }
  }

  /**
   * Inserts all given photos in one transaction. If any insert throws, endTransaction runs without
   * setTransactionSuccessful, so none of them are kept. An empty array commits an empty
   * transaction.
   */
  public override suspend fun insert(householdPhoto: Array<out HouseholdPhoto>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The transaction is opened inside call() so it runs on the thread CoroutinesRoom.execute
      // picks for the write.
      __db.beginTransaction()
      try {
        __insertionAdapterOfHouseholdPhoto.insert(householdPhoto)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows removed, which is 0 when no row has that uuid.
   */
  public override suspend fun delete(uuid: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The outer finally releases the shared statement even if the delete throws. Without that
      // release, later acquire() calls could not reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, uuid)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the count of affected rows, and that count becomes the
          // method's result after the commit is marked.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  /**
   * Same flow as delete(), with the extra uploaded = 0 condition. For an uploaded photo it returns
   * 0 and the row survives.
   */
  public override suspend fun deleteUnuploadedHouseholdPhoto(uuid: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteUnuploadedHouseholdPhoto.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, uuid)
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
        __preparedStmtOfDeleteUnuploadedHouseholdPhoto.release(_stmt)
      }
    }
  })

  /**
   * Returns a Flow that re-runs the query each time the householdPhoto table is invalidated. It
   * emits null whenever no row has that uuid. The bound statement is kept for the Flow's whole
   * life, because every re-run reuses it.
   */
  public override fun findByUuidFlow(uuid: String): Flow<HouseholdPhoto?> {
    val _sql: String = "SELECT * FROM householdPhoto WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("householdPhoto"), object : Callable<HouseholdPhoto?> {
      public override fun call(): HouseholdPhoto? {
        // Each run opens a fresh cursor on the same bound statement and closes it in finally. The
        // statement itself stays open for the next run.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
          val _columnIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _result: HouseholdPhoto?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpDeleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfDeleted)
            // Any nonzero integer reads as true, matching the 1/0 that bind() writes.
            _tmpDeleted = _tmp != 0
            val _tmpUploaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfUploaded)
            _tmpUploaded = _tmp_1 != 0
            val _tmpUploading: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfUploading)
            _tmpUploading = _tmp_2 != 0
            val _tmpVersion: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfVersion)
            }
            // A NULL column passes null to the converter. An unconvertible value may also come
            // back null, and both cases end in the error below.
            _tmpVersion = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            if (_tmpVersion == null) {
              // error() throws IllegalStateException. That fails this run: for the Flows the
              // exception reaches the collector, and for the suspend reads it reaches the caller.
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            _result = HouseholdPhoto(_tmpUuid, _tmpUnitNumber, _tmpDeleted, _tmpUploaded, _tmpUploading, _tmpVersion)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this Callable is finalized, since the Flow may call it
      // again at any time before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot version of findByUuidFlow. It returns null when the uuid is absent.
   */
  public override suspend fun findByUuid(uuid: String): HouseholdPhoto? {
    val _sql: String = "SELECT * FROM householdPhoto WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // The signal lets a cancelled coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<HouseholdPhoto?> {
      public override fun call(): HouseholdPhoto? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
          val _columnIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _result: HouseholdPhoto?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpDeleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfDeleted)
            _tmpDeleted = _tmp != 0
            val _tmpUploaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfUploaded)
            _tmpUploaded = _tmp_1 != 0
            val _tmpUploading: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfUploading)
            _tmpUploading = _tmp_2 != 0
            val _tmpVersion: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfVersion)
            }
            _tmpVersion = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            if (_tmpVersion == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            _result = HouseholdPhoto(_tmpUuid, _tmpUnitNumber, _tmpDeleted, _tmpUploaded, _tmpUploading, _tmpVersion)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is used once here, so it is released together with the cursor rather
          // than in a finalizer.
          _statement.release()
        }
      }
    })
  }

  /**
   * Finds the household photo linked to an individual: it joins on the individual's householdUuid
   * and filters by the individual's uuid and unitNumber. Both tables are watched, so relinking an
   * individual to another household re-emits. It emits null if the individual is missing, has no
   * matching photo, or the unitNumber differs.
   */
  public override fun findByIndividualUuidFlow(individualUuid: String, unitNumber: Long): Flow<HouseholdPhoto?> {
    // hp.* limits the result to householdPhoto columns, so the column lookups below cannot pick up
    // the Individual table's own uuid or unitNumber.
    val _sql: String =
        "SELECT hp.* FROM householdPhoto hp JOIN Individual i ON hp.uuid = i.householdUuid WHERE i.uuid = ? AND i.unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // Positional binding follows the placeholders: 1 is i.uuid and 2 is i.unitNumber.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("householdPhoto", "Individual"), object : Callable<HouseholdPhoto?> {
      public override fun call(): HouseholdPhoto? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
          val _columnIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _result: HouseholdPhoto?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpDeleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfDeleted)
            _tmpDeleted = _tmp != 0
            val _tmpUploaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfUploaded)
            _tmpUploaded = _tmp_1 != 0
            val _tmpUploading: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfUploading)
            _tmpUploading = _tmp_2 != 0
            val _tmpVersion: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfVersion)
            }
            _tmpVersion = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            if (_tmpVersion == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            _result = HouseholdPhoto(_tmpUuid, _tmpUnitNumber, _tmpDeleted, _tmpUploaded, _tmpUploading, _tmpVersion)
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
   * Returns every row with uploaded stored as 0, or an empty list if there is none.
   */
  public override suspend fun findUnuploadedPhotos(): List<HouseholdPhoto> {
    val _sql: String = "SELECT * FROM householdPhoto WHERE uploaded = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HouseholdPhoto>> {
      public override fun call(): List<HouseholdPhoto> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
          val _columnIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          // The cursor's row count presizes the list. For example, 3 matching rows allocate
          // capacity 3.
          val _result: MutableList<HouseholdPhoto> = ArrayList<HouseholdPhoto>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while (_cursor.moveToNext()) {
            val _item: HouseholdPhoto
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpDeleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfDeleted)
            _tmpDeleted = _tmp != 0
            val _tmpUploaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfUploaded)
            _tmpUploaded = _tmp_1 != 0
            val _tmpUploading: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfUploading)
            _tmpUploading = _tmp_2 != 0
            val _tmpVersion: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfVersion)
            }
            _tmpVersion = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            // A single row with a null version aborts the whole call. No partial list is returned.
            if (_tmpVersion == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            _item = HouseholdPhoto(_tmpUuid, _tmpUnitNumber, _tmpDeleted, _tmpUploaded, _tmpUploading, _tmpVersion)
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
   * Returns every row whose deleted flag is nonzero, in whatever order the query yields.
   */
  public override suspend fun findDeletedPhotos(): List<HouseholdPhoto> {
    // != 0 matches any nonzero value, consistent with how the readers turn integers into booleans.
    val _sql: String = "SELECT * FROM householdPhoto WHERE deleted != 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HouseholdPhoto>> {
      public override fun call(): List<HouseholdPhoto> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
          val _columnIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _result: MutableList<HouseholdPhoto> = ArrayList<HouseholdPhoto>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HouseholdPhoto
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpDeleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfDeleted)
            _tmpDeleted = _tmp != 0
            val _tmpUploaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfUploaded)
            _tmpUploaded = _tmp_1 != 0
            val _tmpUploading: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfUploading)
            _tmpUploading = _tmp_2 != 0
            val _tmpVersion: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfVersion)
            }
            _tmpVersion = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            if (_tmpVersion == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            _item = HouseholdPhoto(_tmpUuid, _tmpUnitNumber, _tmpDeleted, _tmpUploaded, _tmpUploading, _tmpVersion)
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
   * Returns an empty list, because the date conversions here are called directly on
   * DateTimeConverters and need no converter instances.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
