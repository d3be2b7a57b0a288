/*
 * Implements QuarterlyReportSectionDao on a RoomDatabase with explicit SQL and manual binding.
 * Inserts go through one shared insertion adapter, inside a write transaction run by Room's
 * coroutine support. Each read binds its arguments once into a pooled statement, then hands a
 * Callable to CoroutinesRoom.createFlow. Room runs that Callable on collection and again whenever
 * one of the listed tables is invalidated. The Callable maps cursor rows into entities or data
 * objects, and the statement is released when the Callable is finalized.
 */
package org.valnoria.ldstools.database.member.quarterlyreportsection

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSectionData
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class QuarterlyReportSectionDao_Impl(
  __db: RoomDatabase,
) : QuarterlyReportSectionDao {
  /**
   * The database shared by the adapter, both transactions and every flow.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods.
   */
  private val __insertionAdapterOfQuarterlyReportSectionEntity:
      EntityInsertionAdapter<QuarterlyReportSectionEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfQuarterlyReportSectionEntity = object :
        EntityInsertionAdapter<QuarterlyReportSectionEntity>(__db) {
      // INSERT OR REPLACE matches the interface's REPLACE strategy: a row that clashes on its key
      // is removed and the new one written. The four placeholders are filled by position in bind.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReportSection` (`reportId`,`sectionId`,`name`,`convert`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: QuarterlyReportSectionEntity) {
        // Positions 1 to 4 follow the column list in createQuery. Changing one without the other
        // writes values into the wrong columns.
        statement.bindString(1, entity.reportId)
        statement.bindLong(2, entity.sectionId.toLong())
        statement.bindString(3, entity.name)
        // SQLite has no boolean type, so convert is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.convert) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
  }

  public override suspend fun insert(vararg entity: QuarterlyReportSectionEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The explicit transaction makes all rows land or none. If insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the work back. An empty
      // vararg commits nothing.
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportSectionEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<QuarterlyReportSectionEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportSectionEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override
      fun findAllReportSectionsForReportIdAndUnitFlow(reportId: String): Flow<List<QuarterlyReportSectionEntity>> {
    val _sql: String = "SELECT * FROM quarterlyReportSection qRS WHERE qRS.reportId = ?"
    // acquire takes a statement from Room's pool with one argument slot. It is bound here only
    // once, so the flow keeps querying with this reportId for its whole life.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    // The false argument means call runs outside a transaction. The table array lists what Room
    // watches, so any write to quarterlyReportSection re-runs the query and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("quarterlyReportSection"), object :
        Callable<List<QuarterlyReportSectionEntity>> {
      // The Callable can run many times, so the pooled statement cannot be released after one
      // call. It goes back to the pool only when the Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportSectionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name because SELECT * leaves their order to the table. A
          // missing column throws IllegalArgumentException here instead of reading the wrong
          // field.
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "sectionId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfConvert: Int = getColumnIndexOrThrow(_cursor, "convert")
          val _result: MutableList<QuarterlyReportSectionEntity> =
              ArrayList<QuarterlyReportSectionEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSectionEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpConvert: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfConvert)
            // Any non-zero value reads as true, which matches the 1 or 0 written in bind.
            _tmpConvert = _tmp != 0
            _item = QuarterlyReportSectionEntity(_tmpReportId,_tmpSectionId,_tmpName,_tmpConvert)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close()
        }
      }
    })
  }

  public override
      fun findAllReportSectionsForReportIdAndParentUnitFlow(reportId: String): Flow<List<QuarterlyReportSectionEntity>> {
    // trimIndent strips the shared leading spaces, and SQLite ignores that whitespace anyway.
    val _sql: String = """
            SELECT *
            FROM quarterlyReportSection
            WHERE reportId = ?
            GROUP BY reportId, sectionId
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    // Only the section table is observed, since the query reads no other table.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("quarterlyReportSection"), object :
        Callable<List<QuarterlyReportSectionEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportSectionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Name lookup again, for the same SELECT * reason.
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "sectionId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfConvert: Int = getColumnIndexOrThrow(_cursor, "convert")
          val _result: MutableList<QuarterlyReportSectionEntity> =
              ArrayList<QuarterlyReportSectionEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSectionEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpConvert: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfConvert)
            _tmpConvert = _tmp != 0
            _item = QuarterlyReportSectionEntity(_tmpReportId,_tmpSectionId,_tmpName,_tmpConvert)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override
      fun findReportSectionDataForUnitAndSectionAndVersionFlow(unitNumber: Long, sectionId: Int,
      version: String): Flow<List<QuarterlyReportSectionData>> {
    val _sql: String = """
            SELECT u.unitNumber,
                   qR.reportId,
                   qRS.sectionId,
                   qR.version,
                   qRS.name,
                   qR.year,
                   qR.quarter
            FROM quarterlyReportSection qRS
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
                     JOIN unit u on qR.unitNumber = u.unitNumber
            WHERE u.unitNumber = ?
              AND qRS.sectionId = ?
              AND qR.version = ?
            GROUP BY qR.year, qR.quarter
            ORDER BY qR.year, qR.quarter
        """.trimIndent()
    // Three argument slots, bound in the order of the ? marks: unitNumber, then sectionId widened
    // to Long because SQLite integers are 64-bit, then version.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, sectionId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, version)
    // All three joined tables are observed, so a change to a report's version or year, or to the
    // unit table, also re-emits.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("quarterlyReportSection", "quarterlyReport",
        "unit"), object : Callable<List<QuarterlyReportSectionData>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportSectionData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // No name lookup here: columns are read by position 0 to 6 in SELECT order. Reordering
          // the SELECT list would shift every value into the wrong constructor argument.
          val _result: MutableList<QuarterlyReportSectionData> =
              ArrayList<QuarterlyReportSectionData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSectionData
            val _tmpUnitNumber: Long
            // unitNumber is read as a Long, to match the 64-bit column, while the section, year
            // and quarter are read as Int.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(1)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(2)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(3)
            val _tmpName: String
            _tmpName = _cursor.getString(4)
            val _tmpYear: Int
            _tmpYear = _cursor.getInt(5)
            val _tmpQuarter: Int
            _tmpQuarter = _cursor.getInt(6)
            _item =
                QuarterlyReportSectionData(_tmpUnitNumber,_tmpReportId,_tmpSectionId,_tmpVersion,_tmpName,_tmpYear,_tmpQuarter)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override
      fun findReportSectionDataForParentUnitAndSectionAndVersionFlow(unitNumber: Long, sectionId: Int,
      version: String): Flow<List<QuarterlyReportSectionData>> {
    val _sql: String = """
            SELECT u.unitNumber,
                   qR.reportId,
                   qRS.sectionId,
                   qR.version,
                   qRS.name,
                   qR.year,
                   qR.quarter
            FROM quarterlyReportSection qRS
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
                     JOIN unit u on qR.unitNumber = u.unitNumber
            WHERE u.parentUnitNumber = ?
              AND qRS.sectionId = ?
              AND qR.version = ?
            GROUP BY qR.year, qR.quarter
            ORDER BY qR.year, qR.quarter
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    // Here unitNumber is matched against parentUnitNumber, so it names the parent. Each returned
    // row carries a child's unitNumber in position 0.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, sectionId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, version)
    // Observing unit matters here: giving a unit a different parent changes which rows match.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("quarterlyReportSection", "quarterlyReport",
        "unit"), object : Callable<List<QuarterlyReportSectionData>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportSectionData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<QuarterlyReportSectionData> =
              ArrayList<QuarterlyReportSectionData>(_cursor.getCount())
          // Same positional mapping as the unit query, in the same column order.
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSectionData
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(1)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(2)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(3)
            val _tmpName: String
            _tmpName = _cursor.getString(4)
            val _tmpYear: Int
            _tmpYear = _cursor.getInt(5)
            val _tmpQuarter: Int
            _tmpQuarter = _cursor.getInt(6)
            _item =
                QuarterlyReportSectionData(_tmpUnitNumber,_tmpReportId,_tmpSectionId,_tmpVersion,_tmpName,_tmpYear,_tmpQuarter)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override
      fun findAllReportSectionsForReportIdFlow(reportId: String?): Flow<List<QuarterlyReportSectionData>> {
    val _sql: String = """
            SELECT qR.unitNumber,
                   qR.reportId,
                   qRS.sectionId,
                   qR.version,
                   qRS.name,
                   qR.year,
                   qR.quarter
            FROM quarterlyReportSection qRS
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
            WHERE qR.reportId = ?
            ORDER BY qRS.sectionId
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null reportId is bound as SQL NULL. Since qR.reportId = NULL is never true, the flow emits
    // an empty list rather than failing.
    if (reportId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, reportId)
    }
    // Only the two tables in the join are observed, since unit is not part of this query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("quarterlyReportSection", "quarterlyReport"),
        object : Callable<List<QuarterlyReportSectionData>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportSectionData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<QuarterlyReportSectionData> =
              ArrayList<QuarterlyReportSectionData>(_cursor.getCount())
          // Positions 0 to 6 follow this SELECT, which takes unitNumber from the report rather
          // than from unit.
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSectionData
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(1)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(2)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(3)
            val _tmpName: String
            _tmpName = _cursor.getString(4)
            val _tmpYear: Int
            _tmpYear = _cursor.getInt(5)
            val _tmpQuarter: Int
            _tmpQuarter = _cursor.getInt(6)
            _item =
                QuarterlyReportSectionData(_tmpUnitNumber,_tmpReportId,_tmpSectionId,_tmpVersion,_tmpName,_tmpYear,_tmpQuarter)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override
      fun findAllForReportIdFlow(reportId: String?): Flow<List<QuarterlyReportSectionEntity>> {
    val _sql: String = """
            SELECT *
            FROM quarterlyReportSection qRS
            WHERE qRS.reportId = ?
            ORDER BY qRS.sectionId
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null reportId gets the same handling as above: it is bound as NULL and produces an empty
    // list.
    if (reportId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, reportId)
    }
    // Only quarterlyReportSection is watched, so changes to reports alone do not re-emit.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("quarterlyReportSection"), object :
        Callable<List<QuarterlyReportSectionEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportSectionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Name lookup, because the SELECT * column order comes from the table.
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "sectionId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfConvert: Int = getColumnIndexOrThrow(_cursor, "convert")
          val _result: MutableList<QuarterlyReportSectionEntity> =
              ArrayList<QuarterlyReportSectionEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSectionEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpConvert: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfConvert)
            // Any non-zero value reads as true here too.
            _tmpConvert = _tmp != 0
            _item = QuarterlyReportSectionEntity(_tmpReportId,_tmpSectionId,_tmpName,_tmpConvert)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally ensures the cursor is freed on every exit from the read.
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    /**
     * No type converters are needed: convert is turned into 1 or 0 and back inline, and every
     * other field is a plain string or number.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
