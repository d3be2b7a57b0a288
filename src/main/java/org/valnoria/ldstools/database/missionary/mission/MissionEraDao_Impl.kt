/*
 * Implements MissionEraDao on a Room database, turning each MissionEra into a row of the
 * MissionEra table and back. Writes go through one shared insert adapter or one shared delete
 * statement, and each write runs inside a transaction on Room's coroutine executor. Suspend reads
 * bind their parameters, read a cursor and release their query in the same call. Flow reads bind
 * once and rerun the same query whenever the MissionEra table changes, so they release it only
 * when the query object is finalized. Every read maps rows by column name, converts dates through
 * DateTimeConverters and stores the proxy flag as 1 or 0.
 */
package org.valnoria.ldstools.database.missionary.mission

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import java.util.concurrent.Callable

/**
 * Every read that returns whole entities repeats the same mapping: uuid and name become non-null
 * values, startDate and endDate go through DateTimeConverters (a SQL NULL is passed on as null),
 * spouseUuid may be null, and proxy is any non-zero integer. A column change must be made in the
 * insert adapter and in every mapping block.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ArrayInDataClass", "RedundantVisibilityModifier")
public class MissionEraDao_Impl(
  __db: RoomDatabase,
) : MissionEraDao {
  /**
   * The database that all statements, transactions and invalidation tracking in this class run
   * against.
   */
  private val __db: RoomDatabase

  /**
   * Created once and reused by both insert and insertAll, so the two write paths always bind
   * columns in the same order.
   */
  private val __insertAdapterOfMissionEra: EntityInsertionAdapter<MissionEra>

  /**
   * A single compiled DELETE shared across calls. Each use must pair acquire with release, as
   * deleteAllByProxy does in its outer finally.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    // The column list in the query and the bind indexes 1 to 7 below must stay in step. OR REPLACE
    // means a new row that collides with an existing primary or unique key replaces that row
    // instead of failing.
    this.__insertAdapterOfMissionEra = object : EntityInsertionAdapter<MissionEra>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MissionEra` (`uuid`,`name`,`startDate`,`endDate`,`leaderUuid`,`spouseUuid`,`proxy`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MissionEra) {
        // The inline class exposes a nullable String. A null here aborts the insert with
        // IllegalStateException, and the enclosing transaction then rolls back.
        val _tmpUuid: String? = entity.uuid.value
        if (_tmpUuid == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column.")
        } else {
          statement.bindString(1, _tmpUuid)
        }
        statement.bindString(2, entity.name)
        // A null converter result is stored as SQL NULL, and the read paths turn SQL NULL back
        // into a null PartialDate.
        val _tmpStartDate: String? = DateTimeConverters.fromPartialDateToString(entity.startDate)
        if (_tmpStartDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpStartDate)
        }
        val _tmpEndDate: String? = DateTimeConverters.fromPartialDateToString(entity.endDate)
        if (_tmpEndDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpEndDate)
        }
        // leaderUuid is bound without a null branch, unlike spouseUuid, so the entity types it as
        // non-null.
        statement.bindString(5, entity.leaderUuid)
        val _tmpSpouseUuid: String? = entity.spouseUuid
        if (_tmpSpouseUuid == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpSpouseUuid)
        }
        // The Boolean is stored as an integer, so true becomes 1 and false becomes 0. Reads treat
        // any non-zero value as true.
        val _tmp: Int = if (entity.proxy) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM MissionEra WHERE proxy = ?"
    }
  }

  /**
   * The true flag asks Room to run this in its transaction context. All the varargs entities are
   * inserted in one transaction, so if any bind or insert throws, setTransactionSuccessful is
   * skipped and none of them are kept.
   */
  public override suspend fun insert(vararg entity: MissionEra): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The adapter loops over the array and binds each entity into the same compiled statement.
        __insertAdapterOfMissionEra.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Behaves the same as insert but takes a Collection, so an empty collection commits an empty
   * transaction and changes nothing.
   */
  public override suspend fun insertAll(entities: Collection<MissionEra>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfMissionEra.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows removed. For example, with three proxy rows and two non-proxy rows,
   * deleteAllByProxy(true) binds 1 and returns 3.
   */
  public override suspend fun deleteAllByProxy(proxy: Boolean): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // The shared statement is acquired before binding, and the outer finally releases it even
      // when the delete or the transaction throws. Without that release, later calls could not
      // reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        // The transaction is nested inside the acquire/release pair, so it ends before the
        // statement goes back for reuse.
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
  })

  /**
   * The Flow reruns this count every time Room reports that the MissionEra table was written,
   * emitting the fresh total.
   */
  public override fun findCountFlow(): Flow<Int> {
    val _sql: String = "SELECT COUNT(1) FROM MissionEra"
    // Acquired once per Flow rather than per emission. It is released only in finalize below,
    // because every rerun reuses it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MissionEra"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT always yields one row, so the 0 fallback only guards against a cursor with no
          // rows.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the query when the callable is garbage collected, since each emission needs the
      // query kept alive and no single call can release it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Sorts by the stored text of startDate, then endDate, then name, so the order follows however
   * DateTimeConverters formats PartialDate as a string. SQLite places rows with NULL dates first.
   */
  public override fun findAllFlow(): Flow<List<MissionEra>> {
    val _sql: String = "SELECT * FROM MissionEra ORDER BY startDate, endDate, name"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MissionEra"), object :
        Callable<List<MissionEra>> {
      public override fun call(): List<MissionEra> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are looked up by name once per query instead of once per row. A missing column
          // throws here, before any row is read.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          // The row count only sizes the list up front; an empty table yields an empty list, not
          // null.
          val _result: MutableList<MissionEra> = ArrayList<MissionEra>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MissionEra
            val _tmpUuid: MissionEraUuid
            // The uuid column is read without a null check because the insert path never stores a
            // null there.
            _tmpUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfUuid))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            // The converter receives null for a SQL NULL date, so its null handling decides what
            // the entity holds.
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpSpouseUuid: String?
            if (_cursor.isNull(_cursorIndexOfSpouseUuid)) {
              _tmpSpouseUuid = null
            } else {
              _tmpSpouseUuid = _cursor.getString(_cursorIndexOfSpouseUuid)
            }
            val _tmpProxy: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
            // Any non-zero stored value means true. For example, 1 gives true and 0 gives false.
            _tmpProxy = _tmp_2 != 0
            _item =
                MissionEra(_tmpUuid,_tmpName,_tmpStartDate,_tmpEndDate,_tmpLeaderUuid,_tmpSpouseUuid,_tmpProxy)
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
   * The uuid is bound once when the Flow is created. Each table change reruns the lookup, and the
   * Flow emits null whenever no row has that uuid, for example after the era is deleted.
   */
  public override fun findByUuidFlow(uuid: MissionEraUuid): Flow<MissionEra?> {
    val _sql: String = "SELECT * FROM MissionEra WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The parameter is non-null, so no null check is needed here, unlike the suspend findByUuid.
    _statement.bindString(_argIndex, uuid.value)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MissionEra"), object :
        Callable<MissionEra?> {
      public override fun call(): MissionEra? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MissionEra?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: MissionEraUuid
            _tmpUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfUuid))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpSpouseUuid: String?
            if (_cursor.isNull(_cursorIndexOfSpouseUuid)) {
              _tmpSpouseUuid = null
            } else {
              _tmpSpouseUuid = _cursor.getString(_cursorIndexOfSpouseUuid)
            }
            val _tmpProxy: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_2 != 0
            _result =
                MissionEra(_tmpUuid,_tmpName,_tmpStartDate,_tmpEndDate,_tmpLeaderUuid,_tmpSpouseUuid,_tmpProxy)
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
   * Runs once on Room's query executor and returns null when no row matches. A null argument
   * throws IllegalStateException before any query runs.
   */
  public override suspend fun findByUuid(uuid: MissionEraUuid?): MissionEra? {
    val _sql: String = "SELECT * FROM MissionEra WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, uuid.value)
    }
    // The signal lets Room cancel the running SQLite query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction. A single SELECT already sees a consistent snapshot.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MissionEra?> {
      public override fun call(): MissionEra? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MissionEra?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: MissionEraUuid
            _tmpUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfUuid))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpSpouseUuid: String?
            if (_cursor.isNull(_cursorIndexOfSpouseUuid)) {
              _tmpSpouseUuid = null
            } else {
              _tmpSpouseUuid = _cursor.getString(_cursorIndexOfSpouseUuid)
            }
            val _tmpProxy: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_2 != 0
            _result =
                MissionEra(_tmpUuid,_tmpName,_tmpStartDate,_tmpEndDate,_tmpLeaderUuid,_tmpSpouseUuid,_tmpProxy)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // One-shot queries release their statement right after reading, inside the finally, so a
          // failure while mapping still frees it.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns only the uuid column. For example, proxy = false binds 0 and lists the uuids of every
   * non-proxy era, in the order SQLite returns them, since the query has no ORDER BY.
   */
  public override suspend fun findAllIdsByProxy(proxy: Boolean): List<MissionEraUuid> {
    val _sql: String = "SELECT uuid FROM MissionEra WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<MissionEraUuid>> {
      public override fun call(): List<MissionEraUuid> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MissionEraUuid> = ArrayList<MissionEraUuid>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MissionEraUuid
            val _tmp_1: MissionEraUuid
            // The single selected column sits at index 0, so no name lookup is needed.
            _tmp_1 = MissionEraUuid(_cursor.getString(0))
            _item = _tmp_1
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
   * Returns a three-way answer: null when no era has this uuid, otherwise true or false from the
   * stored flag.
   */
  public override suspend fun isMissionEraProxy(uuid: MissionEraUuid?): Boolean? {
    val _sql: String = "SELECT proxy FROM MissionEra WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, uuid.value)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // A stored 1 gives true, a stored 0 gives false, and a missing value stays null.
            _result = _tmp?.let { it != 0 }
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
   * LIMIT 1 with no ORDER BY leaves the choice of row to SQLite. The Flow emits null while the
   * table is empty and a row again after the next insert.
   */
  public override fun findFirstFlow(): Flow<MissionEra?> {
    val _sql: String = "SELECT * FROM MissionEra LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MissionEra"), object :
        Callable<MissionEra?> {
      public override fun call(): MissionEra? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MissionEra?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: MissionEraUuid
            _tmpUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfUuid))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpSpouseUuid: String?
            if (_cursor.isNull(_cursorIndexOfSpouseUuid)) {
              _tmpSpouseUuid = null
            } else {
              _tmpSpouseUuid = _cursor.getString(_cursorIndexOfSpouseUuid)
            }
            val _tmpProxy: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_2 != 0
            _result =
                MissionEra(_tmpUuid,_tmpName,_tmpStartDate,_tmpEndDate,_tmpLeaderUuid,_tmpSpouseUuid,_tmpProxy)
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
   * Asks for a count rather than a row, so a table of 3 eras gives true and an empty table gives
   * false.
   */
  public override suspend fun hasMissionEras(): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM MissionEra"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // The fallback to false only applies if the COUNT query somehow returned no row.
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
   * Finds the era a returned missionary belongs to by matching the given value against
   * ReturnedMissionary.individualUuid through the missionEraUuid join. It returns null when there
   * is no such missionary or their era row is absent, and the first row if several match.
   */
  public override suspend fun findByMissionaryUuid(missionaryUuid: ReturnedMissionaryUuid?):
      MissionEra? {
    // Selecting MissionEra.* keeps the column names of the MissionEra table, so the name-based
    // index lookups below still resolve.
    val _sql: String =
        "SELECT MissionEra.* FROM MissionEra JOIN ReturnedMissionary ON MissionEra.uuid = ReturnedMissionary.missionEraUuid WHERE ReturnedMissionary.individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null argument is rejected with IllegalStateException before the query is acquired for
    // binding.
    if (missionaryUuid == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ReturnedMissionaryUuid' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, missionaryUuid.value)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MissionEra?> {
      public override fun call(): MissionEra? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MissionEra?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: MissionEraUuid
            _tmpUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfUuid))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpSpouseUuid: String?
            if (_cursor.isNull(_cursorIndexOfSpouseUuid)) {
              _tmpSpouseUuid = null
            } else {
              _tmpSpouseUuid = _cursor.getString(_cursorIndexOfSpouseUuid)
            }
            val _tmpProxy: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_2 != 0
            _result =
                MissionEra(_tmpUuid,_tmpName,_tmpStartDate,_tmpEndDate,_tmpLeaderUuid,_tmpSpouseUuid,_tmpProxy)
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
   * Returns each era that has at least one returned missionary whose optedInDate is strictly later
   * than the given date, sorted like findAllFlow.
   */
  public override suspend fun findAllWithNewReturnedMissionariesByDate(date: LocalDate):
      List<MissionEra> {
    // DISTINCT collapses duplicates, so an era joined to two matching missionaries is listed once.
    // The > comparison runs on the stored strings, so the result depends on DateTimeConverters
    // using a format that sorts in date order.
    val _sql: String =
        "\n            SELECT DISTINCT MissionEra.* \n            FROM MissionEra \n                JOIN ReturnedMissionary ON MissionEra.uuid = ReturnedMissionary.missionEraUuid \n            WHERE ReturnedMissionary.optedInDate > ?\n            ORDER BY MissionEra.startDate, MissionEra.endDate, MissionEra.name\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // If the converter yields null, NULL is bound. In SQL, optedInDate > NULL is never true, so
    // the query then returns an empty list.
    val _tmp: String? = DateTimeConverters.fromLocalDateKtToString(date)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<MissionEra>> {
      public override fun call(): List<MissionEra> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          // The cursor count here counts rows after DISTINCT, so the list has one slot per era.
          val _result: MutableList<MissionEra> = ArrayList<MissionEra>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MissionEra
            val _tmpUuid: MissionEraUuid
            _tmpUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfUuid))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStartDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDate)
            }
            // This method uses _tmp for the bound date parameter, so the per-row temporaries are
            // numbered one higher than in the other mappers.
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpEndDate: PartialDate?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpSpouseUuid: String?
            if (_cursor.isNull(_cursorIndexOfSpouseUuid)) {
              _tmpSpouseUuid = null
            } else {
              _tmpSpouseUuid = _cursor.getString(_cursorIndexOfSpouseUuid)
            }
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                MissionEra(_tmpUuid,_tmpName,_tmpStartDate,_tmpEndDate,_tmpLeaderUuid,_tmpSpouseUuid,_tmpProxy)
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
   * Returns the uuid of every era, in no guaranteed order, and an empty list when the table is
   * empty.
   */
  public override suspend fun findAllMissionEraUuids(): List<MissionEraUuid> {
    val _sql: String = "SELECT uuid FROM MissionEra"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<MissionEraUuid>> {
      public override fun call(): List<MissionEraUuid> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MissionEraUuid> = ArrayList<MissionEraUuid>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MissionEraUuid
            val _tmp: MissionEraUuid
            _tmp = MissionEraUuid(_cursor.getString(0))
            _item = _tmp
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
   * Observable form of isMissionEraProxy. It emits null while no row has this uuid, and emits
   * again after each write to the MissionEra table, even if the flag did not change.
   */
  public override fun isProxyFlow(uuid: MissionEraUuid): Flow<Boolean?> {
    val _sql: String = "SELECT proxy FROM MissionEra WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid.value)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MissionEra"), object : Callable<Boolean?>
        {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp?.let { it != 0 }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released when the callable is garbage collected, as in the other Flow queries, because
      // every rerun reuses the bound query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reports that this implementation needs no type converter instances supplied from outside. The
   * date conversions call DateTimeConverters directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
