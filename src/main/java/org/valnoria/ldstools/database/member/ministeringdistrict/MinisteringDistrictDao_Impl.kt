/*
 * Implements MinisteringDistrictDao on a Room database. It reads and writes rows of the
 * ministeringDistrict table, and joins that table with unit, individual, household,
 * MinisteringCompanion and SyncEtag. Writes use one insertion adapter and two shared delete
 * statements, all created in init. Deletes whose IN list length varies build a fresh statement on
 * each call instead. Every write runs in its own transaction through CoroutinesRoom.execute with
 * the transaction flag set. Reads bind their arguments into a pooled RoomSQLiteQuery, map cursor
 * columns into entities inside a Callable, and release both cursor and query in finally blocks.
 * The two Flow methods instead keep their query alive and re-run it whenever Room reports a change
 * to the tables they list.
 */
package org.valnoria.ldstools.database.member.ministeringdistrict

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query as queryDB
import androidx.sqlite.db.SupportSQLiteStatement

import java.time.OffsetDateTime
import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrict
import org.valnoria.ldstools.repo.member.ministering.MinisteringSupervisor

@Suppress("NAME_SHADOWING", "ClassName", "RedundantNullableReturnType", "EmptyRange",
        "NewApi", "unused", "LocalVariableName")
/**
 * Every adapter, shared statement and query below is bound to db, and db also opens and closes the
 * transaction that wraps each write.
 */
class `MinisteringDistrictDao_Impl`(
    internal val db: RoomDatabase,
) : MinisteringDistrictDao {
    /**
     * Writes one MinisteringDistrict per row. It is shared by insert and insertAll, so a change to
     * its column mapping affects both methods.
     */
    private val insertionAdapterOfMinisteringDistrict: EntityInsertionAdapter<MinisteringDistrict>

    /**
     * One compiled DELETE by type, handed out by acquire and returned by release, so repeated
     * calls reuse it instead of recompiling. Only deleteAllByType uses it.
     */
    private val preparedStmtOfDeleteAllByType: SharedSQLiteStatement

    /**
     * Same pattern as the type statement, but keyed on uuid; only deleteByUuid uses it.
     */
    private val preparedStmtOfDeleteByUuid: SharedSQLiteStatement

    /**
     * Only the objects are created here; each one compiles its SQL through db when it is first
     * acquired.
     */
    init {
        this.insertionAdapterOfMinisteringDistrict = object :
                EntityInsertionAdapter<MinisteringDistrict>(db) {
            // OR REPLACE means a district that conflicts with an existing row removes that row and
            // writes the new one, so a repeated write overwrites instead of failing. The column
            // order here fixes the bind indexes 1 to 6 used in bind.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `ministeringDistrict` (`uuid`,`type`,`name`,`supervisorUuid`,`unitNumber`,`syncTime`) VALUES (?,?,?,?,?,?)"

            // The adapter calls this once per entity. Each index must match the column's position
            // in createQuery; for example, index 4 is supervisorUuid and index 6 is syncTime.
            override fun bind(statement: SupportSQLiteStatement, entity: MinisteringDistrict) {
                statement.bindString(1, entity.uuid)
                // type is stored as the converter's string. If the converter yields null, column 2
                // becomes SQL NULL, and the entity readers below reject such a row with an error.
                val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(entity.type)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                statement.bindString(3, entity.name)
                // supervisorUuid is optional. A null is written as SQL NULL, and then
                // findSupervisorForDistrict's inner join finds no row for this district.
                val _tmpSupervisorUuid: String? = entity.supervisorUuid
                if (_tmpSupervisorUuid == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpSupervisorUuid)
                }
                // unitNumber is always bound; the unit-scoped finders and deletes match on this
                // column.
                statement.bindLong(5, entity.unitNumber)
                // syncTime goes through the same text converter the readers use, so this stored
                // string is what the ORDER BY syncTime queries sort on.
                val _tmpSyncTime: String? =
                    DateTimeConverters.fromOffsetDateTimeToString(entity.syncTime)
                if (_tmpSyncTime == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpSyncTime)
                }
            }
        }
        // Parameter 1 receives the converted type string, bound in deleteAllByType before each
        // run.
        this.preparedStmtOfDeleteAllByType = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM ministeringDistrict WHERE type = ?"
                return _query
            }
        }
        this.preparedStmtOfDeleteByUuid = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM ministeringDistrict WHERE uuid = ?"
                return _query
            }
        }
    }

    /**
     * setTransactionSuccessful is reached only after every element has been written, so an
     * exception on any element rolls back the whole array. An empty array commits an empty
     * transaction.
     */
    override suspend fun insert(district: Array<out MinisteringDistrict>): Unit = CoroutinesRoom.execute(db, true,
        object : Callable<Unit> {
      override fun call() {
        db.beginTransaction()
        try {
          // The adapter runs its one shared statement once per element, calling bind for each.
          insertionAdapterOfMinisteringDistrict.insert(district)
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    })

    /**
     * Same behaviour as insert, but takes a List: one transaction for all rows, and all or nothing
     * on failure.
     */
    override suspend fun insertAll(districts: List<MinisteringDistrict>): Unit = CoroutinesRoom.execute(db, true,
        object : Callable<Unit> {
      override fun call() {
        db.beginTransaction()
        try {
          insertionAdapterOfMinisteringDistrict.insert(districts)
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    })

    /**
     * Returns the number of rows removed, for example 0 when no district has the given type.
     */
    override suspend fun deleteAllByType(type: MinisteringType): Int = CoroutinesRoom.execute(db, true,
        object : Callable<Int> {
      override fun call(): Int {
        // The outer finally returns this shared statement through release even when the delete
        // throws, so the next call can acquire it again.
        val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteAllByType.acquire()
        // The type is bound before the transaction opens. If the converter returns null, the
        // clause becomes type = NULL, which SQL never treats as true, so nothing is deleted and 0
        // is returned.
        val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindString(1, _tmp)
        }
        try {
          db.beginTransaction()
          try {
            // executeUpdateDelete reports how many rows changed. Only a normal return reaches
            // setTransactionSuccessful, so a failure leaves the table untouched.
            val _result: Int = _stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
            return _result
          } finally {
            db.endTransaction()
          }
        } finally {
          preparedStmtOfDeleteAllByType.release(_stmt)
        }
      }
    })

    /**
     * Deletes the district with this uuid and returns how many rows were removed: 0 if none
     * matched, otherwise the number of matching rows.
     */
    public override suspend fun deleteByUuid(uuid: String): Int = CoroutinesRoom.execute(db, true,
        object : Callable<Int> {
      override fun call(): Int {
        val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteByUuid.acquire()
        _stmt.bindString(1, uuid)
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
          preparedStmtOfDeleteByUuid.release(_stmt)
        }
      }
    })

    /**
     * Arguments are bound on the calling coroutine; the Callable then runs the read. There is no
     * ORDER BY, so the list comes back in whatever order SQLite returns the rows.
     */
    override suspend fun findAllDistrictsForUnitAndType(unitNumber: Long, type: MinisteringType):
            List<MinisteringDistrict> {
        val _sql: String =
                "SELECT * FROM ministeringDistrict WHERE unitNumber = ? AND type = ?"
        // acquire takes a query with two argument slots from Room's pool. The release in finally
        // returns it, so the query must not be touched after call returns.
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        // The signal is passed to CoroutinesRoom.execute, which ties this read to cancellation of
        // the calling coroutine.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The false flag means no transaction is opened for this read.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<MinisteringDistrict>> {
      override fun call(): List<MinisteringDistrict> {
        // The false argument leaves the cursor uncopied, so it is read directly and has to be
        // closed in the finally block.
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          // Columns are located by name, so SELECT * keeps working if the table's column order
          // changes. A missing column throws IllegalArgumentException.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor,
              "type")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor,
              "name")
          val _cursorIndexOfSupervisorUuid: Int = getColumnIndexOrThrow(_cursor,
              "supervisorUuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfSyncTime: Int = getColumnIndexOrThrow(_cursor,
              "syncTime")
          // Sized to the row count. No matching rows gives an empty list, never null.
          val _result: MutableList<MinisteringDistrict> =
              ArrayList<MinisteringDistrict>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: MinisteringDistrict
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: MinisteringType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            // A NULL or unconvertible type aborts the whole read through error
            // (IllegalStateException) instead of skipping the row. Rows already collected are
            // discarded.
            val _tmp_2: MinisteringType? =
                MemberEnumConverters.fromStringToMinisteringType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_2
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSupervisorUuid: String?
            if (_cursor.isNull(_cursorIndexOfSupervisorUuid)) {
              _tmpSupervisorUuid = null
            } else {
              _tmpSupervisorUuid = _cursor.getString(_cursorIndexOfSupervisorUuid)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpSyncTime: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSyncTime)
            }
            // A NULL syncTime column reaches the converter as null, and whatever the converter
            // returns is stored as is.
            _tmpSyncTime = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            _item = MinisteringDistrict(_tmpUuid, _tmpType, _tmpName, _tmpSupervisorUuid,
                _tmpUnitNumber, _tmpSyncTime)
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
     * Returns the syncTime of the first row in ascending order for this unit and type, or null
     * when no district matches.
     */
    override suspend fun findOldestSyncTimeForUnitAndType(unitNumber: Long, type: MinisteringType):
            OffsetDateTime? {
        // ORDER BY compares the stored text, so "oldest" holds only while the converter's strings
        // sort in time order. SQLite sorts NULL before any value in ascending order, so a single
        // district with no syncTime makes that NULL the result passed to the converter.
        val _sql: String =
                "SELECT syncTime FROM ministeringDistrict WHERE unitNumber = ? AND type = ? ORDER BY syncTime LIMIT 1"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<OffsetDateTime?> {
      override fun call(): OffsetDateTime? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _result: OffsetDateTime?
          if (_cursor.moveToFirst()) {
            val _tmp_1: String?
            if (_cursor.isNull(0)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(0)
            }
            val _tmp_2: OffsetDateTime? =
                DateTimeConverters.fromStringToOffsetDateTime(_tmp_1)
            if (_tmp_2 == null) {
              _result = null
            } else {
              _result = _tmp_2
            }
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
     * Same as findOldestSyncTimeForUnitAndType, but searches the districts of every unit whose
     * parentUnitNumber equals the given number, that is, the child units of that unit.
     */
    override suspend fun findOldestSyncTimeForParentUnitAndType(unitNumber: Long,
            type: MinisteringType): OffsetDateTime? {
        // The inner join drops districts whose unitNumber has no row in unit. The bare type refers
        // to ministeringDistrict, since the unit columns read in findUnitForDistrictUuid include
        // none named type.
        val _sql: String =
                """
        |
        |            SELECT syncTime
        |            FROM ministeringDistrict
        |                     JOIN unit ON unit.unitNumber = ministeringDistrict.unitNumber
        |            WHERE unit.parentUnitNumber = ?
        |              AND type = ?
        |            ORDER BY syncTime
        |            LIMIT 1
        |        
        """.trimMargin()
        // Bind order follows the SQL: the parent unit number at 1 and the converted type at 2.
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<OffsetDateTime?> {
      override fun call(): OffsetDateTime? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _result: OffsetDateTime?
          if (_cursor.moveToFirst()) {
            val _tmp_1: String?
            if (_cursor.isNull(0)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(0)
            }
            val _tmp_2: OffsetDateTime? =
                DateTimeConverters.fromStringToOffsetDateTime(_tmp_1)
            if (_tmp_2 == null) {
              _result = null
            } else {
              _result = _tmp_2
            }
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
     * Returns the latest of up to three times for one district: the SyncEtag date for its own
     * unit, the SyncEtag date for its unit's parent, and the district's own syncTime. Returns null
     * if no district has this uuid.
     */
    override suspend fun findSyncTimeForUuid(uuid: String): OffsetDateTime? {
        // The CASE maps BROTHERS to MINISTERING_BROTHERS and SISTERS to MINISTERING_SISTERS. Any
        // other type yields NULL, so the join matches nothing and only the district's own syncTime
        // remains. UNION drops duplicate times. ORDER BY DESC sorts the three branches together as
        // text with NULL last, so the first row is the latest.
        val _sql: String =
                """
        |
        |            SELECT SyncEtag.date AS syncTime
        |            FROM SyncEtag
        |                     JOIN ministeringDistrict ON SyncEtag.unitNumber = ministeringDistrict.unitNumber
        |                AND SyncEtag.type =
        |                    CASE ministeringDistrict.type
        |                        WHEN 'BROTHERS' THEN 'MINISTERING_BROTHERS'
        |                        WHEN 'SISTERS' THEN 'MINISTERING_SISTERS'
        |                        END
        |            WHERE ministeringDistrict.uuid = ?
        |            UNION
        |            SELECT SyncEtag.date AS syncTime
        |            FROM SyncEtag
        |                     JOIN unit u on SyncEtag.unitNumber = u.parentUnitNumber
        |                     JOIN ministeringDistrict ON u.unitNumber = ministeringDistrict.unitNumber
        |                AND SyncEtag.type =
        |                    CASE ministeringDistrict.type
        |                        WHEN 'BROTHERS' THEN 'MINISTERING_BROTHERS'
        |                        WHEN 'SISTERS' THEN 'MINISTERING_SISTERS'
        |                        END
        |            WHERE ministeringDistrict.uuid = ?
        |            UNION
        |            SELECT syncTime AS syncTime
        |            FROM ministeringDistrict
        |            WHERE ministeringDistrict.uuid = ?
        |            ORDER BY syncTime DESC
        |        
        """.trimMargin()
        // The same uuid fills all three placeholders, one per UNION branch, in order 1, 2, 3.
        val _statement: RoomSQLiteQuery = acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        _argIndex = 2
        _statement.bindString(_argIndex, uuid)
        _argIndex = 3
        _statement.bindString(_argIndex, uuid)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<OffsetDateTime?> {
      override fun call(): OffsetDateTime? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _result: OffsetDateTime?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            val _tmp_1: OffsetDateTime? =
                DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            if (_tmp_1 == null) {
              _result = null
            } else {
              _result = _tmp_1
            }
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
     * Not suspend. Returns a cold Flow that runs the query when collected and again each time Room
     * invalidates ministeringDistrict. It emits null while no row has this uuid.
     */
    override fun findByUuidFlow(uuid: String): Flow<MinisteringDistrict?> {
        val _sql: String = "SELECT * FROM ministeringDistrict WHERE uuid = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        // Only ministeringDistrict is observed, so changes to any other table never cause a new
        // emission.
        return CoroutinesRoom.createFlow(db, false, arrayOf("ministeringDistrict"), object : Callable<MinisteringDistrict?> {
      override fun call(): MinisteringDistrict? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor,
              "type")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor,
              "name")
          val _cursorIndexOfSupervisorUuid: Int = getColumnIndexOrThrow(_cursor,
              "supervisorUuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfSyncTime: Int = getColumnIndexOrThrow(_cursor,
              "syncTime")
          // A uuid is expected to match at most one row, so only the first row is mapped; the
          // mapping and its error on a null type match findAllDistrictsForUnitAndType.
          val _result: MinisteringDistrict?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp_1: MinisteringType? =
                MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSupervisorUuid: String?
            if (_cursor.isNull(_cursorIndexOfSupervisorUuid)) {
              _tmpSupervisorUuid = null
            } else {
              _tmpSupervisorUuid = _cursor.getString(_cursorIndexOfSupervisorUuid)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpSyncTime: OffsetDateTime?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncTime)
            }
            _tmpSyncTime = DateTimeConverters.fromStringToOffsetDateTime(_tmp_2)
            _result = MinisteringDistrict(_tmpUuid, _tmpType, _tmpName, _tmpSupervisorUuid,
                _tmpUnitNumber, _tmpSyncTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
    }

    /**
     * One-shot counterpart of findByUuidFlow: same query and mapping, but the query is released
     * right after the single read. Returns null when no row matches.
     */
    override suspend fun findByUuid(uuid: String): MinisteringDistrict? {
        val _sql: String = "SELECT * FROM ministeringDistrict WHERE uuid = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<MinisteringDistrict?> {
      override fun call(): MinisteringDistrict? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor,
              "type")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor,
              "name")
          val _cursorIndexOfSupervisorUuid: Int = getColumnIndexOrThrow(_cursor,
              "supervisorUuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfSyncTime: Int = getColumnIndexOrThrow(_cursor,
              "syncTime")
          val _result: MinisteringDistrict?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp_1: MinisteringType? =
                MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSupervisorUuid: String?
            if (_cursor.isNull(_cursorIndexOfSupervisorUuid)) {
              _tmpSupervisorUuid = null
            } else {
              _tmpSupervisorUuid = _cursor.getString(_cursorIndexOfSupervisorUuid)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpSyncTime: OffsetDateTime?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncTime)
            }
            _tmpSyncTime = DateTimeConverters.fromStringToOffsetDateTime(_tmp_2)
            _result = MinisteringDistrict(_tmpUuid, _tmpType, _tmpName, _tmpSupervisorUuid,
                _tmpUnitNumber, _tmpSyncTime)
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
     * Returns the individual named in the district's supervisorUuid, with the unitNumber taken
     * from that person's household. Because every join is inner, it returns null when the district
     * is missing, has no supervisor, or the individual or household row is absent.
     */
    override suspend fun findSupervisorForDistrict(districtUuid: String): MinisteringSupervisor? {
        // The alias individualUuid and the column list fix the positions 0 to 4 that the cursor
        // reads below.
        val _sql: String =
                """
        |
        |            SELECT i.uuid AS individualUuid,
        |                   i.householdUuid,
        |                   i.individualId,
        |                   h.unitNumber,
        |                   i.displayName
        |            FROM ministeringDistrict mD
        |                     JOIN individual i on mD.supervisorUuid = i.uuid
        |                     JOIN household h on i.householdUuid = h.uuid
        |            WHERE mD.uuid = ?
        |        
        """.trimMargin()
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, districtUuid)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<MinisteringSupervisor?> {
      override fun call(): MinisteringSupervisor? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _result: MinisteringSupervisor?
          if (_cursor.moveToFirst()) {
            val _tmpIndividualUuid: String
            // Columns are read by position, so the SELECT order (individualUuid, householdUuid,
            // individualId, unitNumber, displayName) must stay in step with these reads and the
            // constructor arguments.
            _tmpIndividualUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(4)
            _result = MinisteringSupervisor(_tmpIndividualUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpUnitNumber, _tmpDisplayName)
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
     * Three possible results: null when the district or its unit row is missing, or when
     * unit.proxy is NULL; otherwise true or false from the stored integer.
     */
    override suspend fun isProxyDistrict(uuid: String): Boolean? {
        val _sql: String =
                "SELECT unit.proxy FROM ministeringDistrict mD JOIN unit ON mD.unitNumber = unit.unitNumber WHERE mD.uuid = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean?> {
      override fun call(): Boolean? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // For example, a stored 1 gives true, 0 gives false, and NULL stays null.
            _result = _tmp?.let { _tmp_1 ->
              _tmp_1 != 0
            }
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
     * Returns the unit the district belongs to, or null when either the district or its unit row
     * is missing.
     */
    override suspend fun findUnitForDistrictUuid(uuid: String): ChurchUnit? {
        val _sql: String =
                "SELECT unit.* FROM ministeringDistrict mD JOIN unit ON mD.unitNumber = unit.unitNumber WHERE mD.uuid = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<ChurchUnit?> {
      override fun call(): ChurchUnit? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          // The unit.* columns are mapped by name into the nine ChurchUnit constructor arguments.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor,
              "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor,
              "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor,
              "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor,
              "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor,
              "proxy")
          val _result: ChurchUnit?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // Booleans are stored as integers: 0 is false and any other value is true. The same
            // rule holds for the next three flags.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _result = ChurchUnit(_tmpUnitNumber, _tmpUnitType, _tmpName, _tmpCountryId,
                _tmpParentUnitNumber, _tmpIsStakeUnit, _tmpThumbnailsDownloaded, _tmpSubscribed,
                _tmpProxy)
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
     * Returns the type of a district in this unit that lists the individual as a companion, or
     * null if there is none. If the person is a companion in several districts, there is no ORDER
     * BY, so which district's type comes back is up to SQLite.
     */
    override suspend fun findTypeForIndividual(unitNumber: Long, individualUuid: String):
            MinisteringType? {
        // The SQL takes individualUuid first and unitNumber second, the reverse of the method's
        // parameters; the binds below follow the SQL order.
        val _sql: String =
                "SELECT type FROM MinisteringDistrict mD JOIN MinisteringCompanion mC ON mD.uuid = mC.districtUuid WHERE mC.individualUuid = ? AND mD.unitNumber = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<MinisteringType?> {
      override fun call(): MinisteringType? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _result: MinisteringType?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // Unlike the entity readers, a null from the converter is returned to the caller
            // rather than raised as an error.
            _result = MemberEnumConverters.fromStringToMinisteringType(_tmp)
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
     * Flow form of findTypeForIndividual. It re-queries whenever MinisteringDistrict or
     * MinisteringCompanion is invalidated, so adding or removing a companion row updates
     * collectors.
     */
    override fun findTypeForIndividualFlow(unitNumber: Long, individualUuid: String):
            Flow<MinisteringType?> {
        val _sql: String =
                "SELECT type FROM MinisteringDistrict mD JOIN MinisteringCompanion mC ON mD.uuid = mC.districtUuid WHERE mC.individualUuid = ? AND mD.unitNumber = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Both arguments are bound once, before the flow exists, so every re-run uses the values
        // passed to this call.
        return CoroutinesRoom.createFlow(db, false, arrayOf("MinisteringDistrict",
            "MinisteringCompanion"), object : Callable<MinisteringType?> {
      override fun call(): MinisteringType? {
        val _cursor: Cursor = queryDB(db, _statement, false, null)
        try {
          val _result: MinisteringType?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = MemberEnumConverters.fromStringToMinisteringType(_tmp)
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
     * Deletes districts of one type within the listed units and returns the count. The SQL is
     * built on each call because the IN list needs one placeholder per unit number.
     */
    override suspend fun deleteAllByTypeAndUnits(type: MinisteringType,
            unitNumbers: Collection<Long>): Int = CoroutinesRoom.execute(db, true,
        object : Callable<Int> {
      override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM ministeringDistrict WHERE type = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND unitNumber in (")
        // For example, three unit numbers give "... AND unitNumber in (?,?,?)". With an empty
        // collection the list is "()", which SQLite accepts as matching nothing, so 0 rows are
        // deleted.
        appendPlaceholders(_stringBuilder, unitNumbers.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Compiled fresh on each call instead of shared, since the SQL text depends on the
        // collection's size.
        val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
        var _argIndex: Int = 1
        val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        // The type takes index 1, so unit numbers start at 2. For [10, 20, 30] they bind to 2, 3
        // and 4, in the collection's iteration order.
        _argIndex = 2
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Only the execution runs inside the transaction. Compiling and binding happen before it,
        // inside the same Callable.
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      }
    })

    /**
     * Keeps only districts whose unitNumber is in the list. With an empty list the clause becomes
     * NOT IN (), which is true for every row, so the whole table is cleared.
     */
    override suspend fun deleteDistrictsNotInUnits(unitNumbers: List<Long>): Int =
            CoroutinesRoom.execute(db, true, object : Callable<Int> {
      override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM ministeringDistrict WHERE unitNumber NOT IN (")
        appendPlaceholders(_stringBuilder, unitNumbers.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Each placeholder is filled in list order, starting at index 1 since this statement has
        // no other parameter.
        val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      }
    })

    /**
     * Opposite of deleteDistrictsNotInUnits: removes only rows for the listed units. An empty list
     * deletes nothing and returns 0.
     */
    override suspend fun deleteDistrictsForUnits(unitNumbers: List<Long>): Int =
            CoroutinesRoom.execute(db, true, object : Callable<Int> {
      override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM ministeringDistrict WHERE unitNumber IN (")
        appendPlaceholders(_stringBuilder, unitNumbers.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      }
    })

    /**
     * The database does not need any converter instance for this DAO. MemberEnumConverters and
     * DateTimeConverters are called directly through their names above.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
