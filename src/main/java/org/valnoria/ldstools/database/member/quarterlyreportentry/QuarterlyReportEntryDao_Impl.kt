/*
 * Stores and reads quarterly report data in a Room database: report entries, the people attached
 * to a report, and map rows that mark whether each person counts toward an entry. Writes go
 * through three insertion adapters built once in init. Each write runs inside one suspending
 * transaction, so a batch either lands whole or rolls back. Reads return Flows: each binds its
 * arguments into a pooled statement once, then reruns that same query and emits a freshly built
 * result whenever a table it watches is written. Every reader takes cursor columns by fixed
 * position, so each SELECT list and its reader must change together.
 */
package org.valnoria.ldstools.database.member.quarterlyreportentry

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryIndividual
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonMapEntity
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryData
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryData2
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryDataWithQuarter

/**
 * Implements QuarterlyReportEntryDao over a single RoomDatabase that every adapter, transaction
 * and Flow query in this class shares.
 */
@Suppress("UNCHECKED_CAST")
public class QuarterlyReportEntryDao_Impl(
  __db: RoomDatabase,
) : QuarterlyReportEntryDao {
  /**
   * The database that every transaction and query runs against; it is also handed to each adapter,
   * so their INSERT statements are compiled against the same database.
   */
  private val __db: RoomDatabase

  /**
   * Writes QuarterlyReportEntry rows; both insert and insertAll reuse this one adapter.
   */
  private val __insertionAdapterOfQuarterlyReportEntryEntity:
      EntityInsertionAdapter<QuarterlyReportEntryEntity>

  /**
   * Writes QuarterlyReportPersonMap rows; only insertPersonMaps uses it.
   */
  private val __insertionAdapterOfQuarterlyReportPersonMapEntity:
      EntityInsertionAdapter<QuarterlyReportPersonMapEntity>

  /**
   * Writes person rows for insertPersons; note the target table is QuarterlyReportEntryPerson,
   * which is the name the person queries below join on.
   */
  private val __insertionAdapterOfQuarterlyReportPersonEntity:
      EntityInsertionAdapter<QuarterlyReportPersonEntity>
  /**
   * All three adapters are assigned here, so every insert method can rely on its adapter existing
   * from construction onward.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfQuarterlyReportEntryEntity = object :
        EntityInsertionAdapter<QuarterlyReportEntryEntity>(__db) {
      // INSERT OR REPLACE makes a row that collides with an existing key or unique constraint
      // delete the old row and write the new one, so writing the same entry twice overwrites it
      // instead of throwing. The nine placeholders are filled by bind below in this exact column
      // order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReportEntry` (`reportId`,`sectionId`,`entryType`,`name`,`actual`,`potential`,`displayOrder`,`help`,`editable`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Parameters are bound by 1-based position matching the column list above; reordering either
      // one without the other writes values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: QuarterlyReportEntryEntity) {
        statement.bindString(1, entity.reportId)
        statement.bindLong(2, entity.sectionId.toLong())
        statement.bindString(3, entity.entryType)
        statement.bindString(4, entity.name)
        statement.bindLong(5, entity.actual.toLong())
        // potential is nullable, so a missing value is stored as SQL NULL rather than 0; every
        // reader below turns NULL back into null.
        val _tmpPotential: Int? = entity.potential
        if (_tmpPotential == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpPotential.toLong())
        }
        statement.bindLong(7, entity.displayOrder.toLong())
        statement.bindString(8, entity.help)
        // SQLite has no boolean type, so editable is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.editable) 1 else 0
        statement.bindLong(9, _tmp.toLong())
      }
    }
    this.__insertionAdapterOfQuarterlyReportPersonMapEntity = object :
        EntityInsertionAdapter<QuarterlyReportPersonMapEntity>(__db) {
      // Same replace-on-conflict rule; each row ties one personUuid to an entry type within a
      // section of a report, plus an actual flag.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReportPersonMap` (`reportId`,`sectionId`,`entryType`,`personUuid`,`actual`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: QuarterlyReportPersonMapEntity) {
        statement.bindString(1, entity.reportId)
        statement.bindLong(2, entity.sectionId.toLong())
        statement.bindString(3, entity.entryType)
        statement.bindString(4, entity.personUuid)
        // actual is stored as 1 or 0. The included and remaining queries below filter on m.actual
        // != 0 and m.actual = 0, so this encoding decides which of the two lists a person appears
        // in.
        val _tmp: Int = if (entity.actual) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    this.__insertionAdapterOfQuarterlyReportPersonEntity = object :
        EntityInsertionAdapter<QuarterlyReportPersonEntity>(__db) {
      // Same replace-on-conflict rule for person rows; unitNumber is already a Long and binds
      // directly without conversion.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReportEntryPerson` (`reportId`,`uuid`,`unitNumber`,`displayName`,`sortName`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: QuarterlyReportPersonEntity) {
        statement.bindString(1, entity.reportId)
        statement.bindString(2, entity.uuid)
        // unitNumber is later matched against Individual.unitNumber in the person queries, so a
        // wrong value here leaves the household columns NULL for that person.
        statement.bindLong(3, entity.unitNumber)
        statement.bindString(4, entity.displayName)
        statement.bindString(5, entity.sortName)
      }
    }
  }

  /**
   * entity arrives as an array, and the adapter inserts its elements one by one. The true flag
   * makes CoroutinesRoom run the callable as a transaction and suspend the caller until it
   * finishes.
   */
  public override suspend fun insert(vararg entity: QuarterlyReportEntryEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If any single insert throws, setTransactionSuccessful is skipped and endTransaction in
      // finally rolls back every row of this call; an empty array simply commits an empty
      // transaction.
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportEntryEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing pattern as insert, but for a List; for example three entities where the
   * third fails leave none of the three stored.
   */
  public override suspend fun insertAll(entities: List<QuarterlyReportEntryEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportEntryEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes person map rows in one transaction. Because of OR REPLACE, calling this again for an
   * existing person and entry rewrites its actual flag, which moves that person between the
   * included and remaining lists.
   */
  public override suspend fun insertPersonMaps(entities: Collection<QuarterlyReportPersonMapEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportPersonMapEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes person rows in one transaction with the same rollback-on-failure rule as the other
   * inserts.
   */
  public override suspend fun insertPersons(entities: Collection<QuarterlyReportPersonEntity>): Unit
      = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportPersonEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits the entries of one unit for one section of one report. The arguments are bound once
   * here, so every re-emission reruns the query with these same values; a different unit or
   * section needs a new call.
   */
  public override fun findAllEntriesForUnitAndReportAndSectionFlow(
    unitNumber: Long,
    reportId: String,
    sectionId: Int,
  ): Flow<List<QuarterlyReportEntryData>> {
    // The three inner joins require a matching section, report and unit row, so an entry whose
    // report points to a unit missing from the unit table is dropped rather than returned with an
    // empty unit. Rows sort by displayOrder, with the unit name as tiebreak.
    val _sql: String = """
            SELECT u.unitNumber,
                   u.name AS unitName,
                   qRE.entryType,
                   qRE.name,
                   qRE.actual,
                   qRE.potential
            FROM quarterlyReportEntry qRE
                     JOIN quarterlyReportSection qRS
                          on qRE.reportId = qRS.reportId and qRE.sectionId = qRS.sectionId
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
                     JOIN unit u on qR.unitNumber = u.unitNumber
            WHERE u.unitNumber = ?
              AND qRE.reportId = ?
              AND qRE.sectionId = ?
            ORDER BY qRE.displayOrder, u.name
        """
    // acquire takes a statement from Room's pool sized for three arguments; finalize below returns
    // it.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, reportId)
    _argIndex = 3
    _statement.bindLong(_argIndex, sectionId.toLong())
    // The table list drives invalidation: a write to any of these four tables reruns call and
    // emits a new list, while writes to other tables do not. The false flag means the query is not
    // wrapped in a transaction.
    return createFlow(__db, false, arrayOf("quarterlyReportEntry", "quarterlyReportSection",
        "quarterlyReport", "unit"), object : Callable<List<QuarterlyReportEntryData>> {
      public override fun call(): List<QuarterlyReportEntryData> {
        // The two trailing arguments ask for no cursor copy and no cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are fixed to the SELECT order, unitNumber at 0 through potential at
          // 5, rather than looked up by name, so the query and these indexes must change together.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfEntryType: Int = 2
          val _cursorIndexOfName: Int = 3
          val _cursorIndexOfActual: Int = 4
          val _cursorIndexOfPotential: Int = 5
          // getCount only sizes the list up front; no matching rows gives an empty list, never
          // null.
          val _result: MutableList<QuarterlyReportEntryData> = ArrayList<QuarterlyReportEntryData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntryData
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpEntryType: String
            _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpActual: Int
            _tmpActual = _cursor.getInt(_cursorIndexOfActual)
            // Checking isNull first keeps a stored NULL as null; getInt alone would report it as
            // 0.
            val _tmpPotential: Int?
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null
            } else {
              _tmpPotential = _cursor.getInt(_cursorIndexOfPotential)
            }
            _item = QuarterlyReportEntryData(_tmpUnitNumber,_tmpUnitName,_tmpEntryType,_tmpName,_tmpActual,_tmpPotential)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when a column read throws.
          _cursor.close()
        }
      }

      // The same bound statement serves every emission of the Flow, so it is only handed back to
      // the pool once this callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same shape as the single-unit query, but it filters on u.parentUnitNumber, so it returns rows
   * for every unit whose parent is unitNumber and not for that unit itself. Sorting by
   * displayOrder then u.name interleaves units per entry: units B and A each holding entries at
   * displayOrder 1 and 2 come out as A1, B1, A2, B2.
   */
  public override fun findAllEntriesForParentUnitAndReportAndSectionFlow(
    unitNumber: Long,
    reportId: String,
    sectionId: Int,
  ): Flow<List<QuarterlyReportEntryData>> {
    val _sql: String = """
            SELECT u.unitNumber,
                   u.name AS unitName,
                   qRE.entryType,
                   qRE.name,
                   qRE.actual,
                   qRE.potential
            FROM quarterlyReportEntry qRE
                     JOIN quarterlyReportSection qRS
                          on qRE.reportId = qRS.reportId and qRE.sectionId = qRS.sectionId
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
                     JOIN unit u on qR.unitNumber = u.unitNumber
            WHERE u.parentUnitNumber = ?
              AND qRE.reportId = ?
              AND qRE.sectionId = ?
            ORDER BY qRE.displayOrder, u.name
        """
    // Three arguments in the same order as the single-unit query: parent unit number, report id,
    // section id.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, reportId)
    _argIndex = 3
    _statement.bindLong(_argIndex, sectionId.toLong())
    // Watches the same four tables, so a change to a child unit's name or parent reruns the query
    // too.
    return createFlow(__db, false, arrayOf("quarterlyReportEntry", "quarterlyReportSection",
        "quarterlyReport", "unit"), object : Callable<List<QuarterlyReportEntryData>> {
      public override fun call(): List<QuarterlyReportEntryData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Same fixed positions as the single-unit reader; the result type is the same
          // QuarterlyReportEntryData.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUnitName: Int = 1
          val _cursorIndexOfEntryType: Int = 2
          val _cursorIndexOfName: Int = 3
          val _cursorIndexOfActual: Int = 4
          val _cursorIndexOfPotential: Int = 5
          val _result: MutableList<QuarterlyReportEntryData> = ArrayList<QuarterlyReportEntryData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntryData
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpEntryType: String
            _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpActual: Int
            _tmpActual = _cursor.getInt(_cursorIndexOfActual)
            val _tmpPotential: Int?
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null
            } else {
              _tmpPotential = _cursor.getInt(_cursorIndexOfPotential)
            }
            _item = QuarterlyReportEntryData(_tmpUnitNumber,_tmpUnitName,_tmpEntryType,_tmpName,_tmpActual,_tmpPotential)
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
   * Emits every entry of one section of one report without any unit filter; the unit number comes
   * from quarterlyReport rather than from the unit table.
   */
  public override fun findAllEntriesForReportAndSectionFlow(reportId: String, sectionId: Int):
      Flow<List<QuarterlyReportEntryData2>> {
    // The qr in the SELECT list and the qR alias name the same table because SQLite compares
    // identifiers without regard to case. Only two arguments are bound: report id, then section
    // id.
    val _sql: String = """
            SELECT qr.unitNumber,
                   qRE.reportId,
                   qRE.sectionId,
                   qRE.entryType,
                   qRE.name,
                   qRE.actual,
                   qRE.potential
            FROM quarterlyReportEntry qRE
                     JOIN quarterlyReportSection qRS
                          on qRE.reportId = qRS.reportId and qRE.sectionId = qRS.sectionId
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
            WHERE qRE.reportId = ?
              AND qRE.sectionId = ?
            ORDER BY qRE.displayOrder
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    _argIndex = 2
    _statement.bindLong(_argIndex, sectionId.toLong())
    // unit is absent from the watched tables because this query never reads it, so unit edits do
    // not trigger a re-emission.
    return createFlow(__db, false, arrayOf("quarterlyReportEntry", "quarterlyReportSection",
        "quarterlyReport"), object : Callable<List<QuarterlyReportEntryData2>> {
      public override fun call(): List<QuarterlyReportEntryData2> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Seven fixed positions, with reportId and sectionId at 1 and 2 in addition to the
          // columns the other entry readers return.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfReportId: Int = 1
          val _cursorIndexOfSectionId: Int = 2
          val _cursorIndexOfEntryType: Int = 3
          val _cursorIndexOfName: Int = 4
          val _cursorIndexOfActual: Int = 5
          val _cursorIndexOfPotential: Int = 6
          val _result: MutableList<QuarterlyReportEntryData2> =
              ArrayList<QuarterlyReportEntryData2>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntryData2
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
            val _tmpEntryType: String
            _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpActual: Int
            _tmpActual = _cursor.getInt(_cursorIndexOfActual)
            val _tmpPotential: Int?
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null
            } else {
              _tmpPotential = _cursor.getInt(_cursorIndexOfPotential)
            }
            _item = QuarterlyReportEntryData2(_tmpUnitNumber,_tmpReportId,_tmpSectionId,_tmpEntryType,_tmpName,_tmpActual,_tmpPotential)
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
   * Emits one entry type's history for a unit across every report, since reportId is not filtered.
   * Rows come newest quarter first: year descending, then quarter descending, then displayOrder,
   * so year 5 quarter 1 precedes year 4 quarter 4, which precedes year 4 quarter 3.
   */
  public override fun findAllEntriesForUnitAndReportAndPastQuartersFlow(
    unitNumber: Long,
    entryType: String,
    sectionId: Int,
  ): Flow<List<QuarterlyReportEntryDataWithQuarter>> {
    // help is read as description and qRS.name as sectionName; these labels only name the columns,
    // since the reader below takes them by positions 0 to 6.
    val _sql: String = """
            SELECT qRE.name,
                   qRE.actual,
                   qRE.potential,
                   qRE.help AS description,
                   qR.quarter,
                   qR.year,
                   qRS.name AS sectionName
            FROM quarterlyReportEntry qRE
                     JOIN quarterlyReportSection qRS
                          on qRE.reportId = qRS.reportId and qRE.sectionId = qRS.sectionId
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
                     JOIN unit u on qR.unitNumber = u.unitNumber
            WHERE u.unitNumber = ?
              AND qRE.entryType = ?
              AND qRE.sectionId = ?
            ORDER BY qR.year DESC, qR.quarter DESC, qRE.displayOrder
        """
    // Arguments are unit number, entry type and section id, in that order.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, entryType)
    _argIndex = 3
    _statement.bindLong(_argIndex, sectionId.toLong())
    return createFlow(__db, false, arrayOf("quarterlyReportEntry", "quarterlyReportSection",
        "quarterlyReport", "unit"), object : Callable<List<QuarterlyReportEntryDataWithQuarter>> {
      public override fun call(): List<QuarterlyReportEntryDataWithQuarter> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfName: Int = 0
          val _cursorIndexOfActual: Int = 1
          val _cursorIndexOfPotential: Int = 2
          val _cursorIndexOfDescription: Int = 3
          // Quarter and year sit at positions 4 and 5 and are read as plain Ints with no null
          // check.
          val _cursorIndexOfQuarter: Int = 4
          val _cursorIndexOfYear: Int = 5
          val _cursorIndexOfSectionName: Int = 6
          val _result: MutableList<QuarterlyReportEntryDataWithQuarter> =
              ArrayList<QuarterlyReportEntryDataWithQuarter>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntryDataWithQuarter
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpActual: Int
            _tmpActual = _cursor.getInt(_cursorIndexOfActual)
            val _tmpPotential: Int?
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null
            } else {
              _tmpPotential = _cursor.getInt(_cursorIndexOfPotential)
            }
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpQuarter: Int
            _tmpQuarter = _cursor.getInt(_cursorIndexOfQuarter)
            val _tmpYear: Int
            _tmpYear = _cursor.getInt(_cursorIndexOfYear)
            val _tmpSectionName: String
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName)
            _item = QuarterlyReportEntryDataWithQuarter(_tmpName,_tmpActual,_tmpPotential,_tmpDescription,_tmpQuarter,_tmpYear,_tmpSectionName)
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
   * Emits the people mapped to an entry type in a section of a report whose display name matches
   * searchText, sorted by sortName, whatever their actual flag. searchText is used as a raw LIKE
   * pattern, so wildcards must already be in it: 'Ann%' matches names starting with Ann.
   */
  public override fun findQuarterlyReportEntryIndividuals(
    searchText: String?,
    entryType: String,
    sectionId: Int,
    reportId: String,
  ): Flow<List<QuarterlyReportEntryIndividual>> {
    // The inner join keeps only people with a map row; the LEFT JOINs keep a person even with no
    // Individual or Household row, leaving householdUuid, address, lat and lng NULL. Individual
    // must match on both uuid and unitNumber.
    val _sql: String = """
        SELECT p.uuid, p.unitNumber, p.displayName, m.actual, i.householdUuid, h.address, h.lat, h.lng FROM QuarterlyReportEntryPerson p
        JOIN QuarterlyReportPersonMap m ON p.uuid = m.personUuid
        LEFT JOIN Individual i ON p.uuid = i.uuid AND p.unitNumber = i.unitNumber
        LEFT JOIN Household h ON i.householdUuid = h.uuid
        WHERE m.entryType = ? AND m.sectionId = ? AND m.reportId = ? AND p.displayName LIKE ?
        ORDER BY p.sortName
    """
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, entryType)
    _argIndex = 2
    _statement.bindLong(_argIndex, sectionId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, reportId)
    _argIndex = 4
    // A null searchText binds SQL NULL, and LIKE against NULL is never true, so that call emits an
    // empty list.
    if (searchText == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, searchText)
    }
    // Individual and Household are watched as well, so editing a household's address or
    // coordinates also refreshes this list.
    return createFlow(__db, false, arrayOf("QuarterlyReportEntryPerson", "QuarterlyReportPersonMap",
        "Individual", "Household"), object : Callable<List<QuarterlyReportEntryIndividual>> {
      public override fun call(): List<QuarterlyReportEntryIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfUnitNumber: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          val _cursorIndexOfActual: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfAddress: Int = 5
          val _cursorIndexOfLat: Int = 6
          val _cursorIndexOfLng: Int = 7
          val _result: MutableList<QuarterlyReportEntryIndividual> =
              ArrayList<QuarterlyReportEntryIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntryIndividual
            // Every text and coordinate column is null-checked because the LEFT JOINs can yield
            // NULL; unitNumber is the only column read without a check.
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            // actual becomes a Boolean by a non-zero test: 1 gives true, 0 gives false, NULL gives
            // null.
            val _tmpActual: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfActual)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActual)
            }
            _tmpActual = _tmp?.let { it != 0 }
            val _tmpHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            }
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
            // The argument order here differs from the column order: lat and lng are passed before
            // address.
            _item =
                QuarterlyReportEntryIndividual(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpActual,_tmpHouseholdUuid,_tmpLat,_tmpLng,_tmpAddress)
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
   * Same query and mapping as findQuarterlyReportEntryIndividuals, but it keeps only map rows
   * whose actual is non-zero. A NULL actual is excluded too, because NULL != 0 is not true, so
   * every emitted item has actual true.
   */
  public override fun findQuarterlyReportEntryIncludedIndividualsFlow(
    searchText: String?,
    entryType: String,
    sectionId: Int,
    reportId: String,
  ): Flow<List<QuarterlyReportEntryIndividual>> {
    val _sql: String = """
        SELECT p.uuid, p.unitNumber, p.displayName, m.actual, i.householdUuid, h.address, h.lat, h.lng FROM QuarterlyReportEntryPerson p
        JOIN QuarterlyReportPersonMap m ON p.uuid = m.personUuid
        LEFT JOIN Individual i ON p.uuid = i.uuid AND p.unitNumber = i.unitNumber
        LEFT JOIN Household h ON i.householdUuid = h.uuid
        WHERE m.entryType = ? AND m.sectionId = ? AND m.reportId = ? AND m.actual != 0 AND p.displayName LIKE ?
        ORDER BY p.sortName
    """
    // Four arguments in the same order as the unfiltered person query: entry type, section id,
    // report id, search pattern.
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, entryType)
    _argIndex = 2
    _statement.bindLong(_argIndex, sectionId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, reportId)
    _argIndex = 4
    // As in the unfiltered query, a null searchText matches no names and the Flow emits an empty
    // list.
    if (searchText == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, searchText)
    }
    return createFlow(__db, false, arrayOf("QuarterlyReportEntryPerson", "QuarterlyReportPersonMap",
        "Individual", "Household"), object : Callable<List<QuarterlyReportEntryIndividual>> {
      public override fun call(): List<QuarterlyReportEntryIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfUnitNumber: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          val _cursorIndexOfActual: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfAddress: Int = 5
          val _cursorIndexOfLat: Int = 6
          val _cursorIndexOfLng: Int = 7
          val _result: MutableList<QuarterlyReportEntryIndividual> =
              ArrayList<QuarterlyReportEntryIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntryIndividual
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpActual: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfActual)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActual)
            }
            // Given the m.actual != 0 filter, this always evaluates to true for rows returned
            // here.
            _tmpActual = _tmp?.let { it != 0 }
            val _tmpHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            }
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
            _item =
                QuarterlyReportEntryIndividual(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpActual,_tmpHouseholdUuid,_tmpLat,_tmpLng,_tmpAddress)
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
   * Emits how many mapped people have a non-zero actual for one entry type, section and report. No
   * name filter applies, so the count can be larger than the included list shown for a narrowing
   * search.
   */
  public override fun findQuarterlyReportEntryActualCountFlow(
    entryType: String,
    sectionId: Int,
    reportId: String,
  ): Flow<Int> {
    val _sql: String = """
        SELECT COUNT(*) FROM QuarterlyReportEntryPerson p
        JOIN QuarterlyReportPersonMap m ON p.uuid = m.personUuid
        LEFT JOIN Individual i ON p.uuid = i.uuid AND p.unitNumber = i.unitNumber
        LEFT JOIN Household h ON i.householdUuid = h.uuid
        WHERE m.entryType = ? AND m.sectionId = ? AND m.reportId = ? AND m.actual != 0
    """
    // Three arguments: entry type, section id, report id; there is no search pattern slot here.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, entryType)
    _argIndex = 2
    _statement.bindLong(_argIndex, sectionId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, reportId)
    // Emits an Int rather than a list, and re-emits whenever any of the four watched tables is
    // written.
    return createFlow(__db, false, arrayOf("QuarterlyReportEntryPerson", "QuarterlyReportPersonMap",
        "Individual", "Household"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) always yields exactly one row, so the 0 branch only covers a cursor with no
          // rows at all.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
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
   * Complement of the included list: only map rows whose actual is exactly 0. Together the two
   * lists cover every mapped person whose actual is not NULL, and a person moves from one to the
   * other when their map row is rewritten.
   */
  public override fun findQuarterlyReportEntryRemainingIndividuals(
    searchText: String?,
    entryType: String,
    sectionId: Int,
    reportId: String,
  ): Flow<List<QuarterlyReportEntryIndividual>> {
    val _sql: String = """
        SELECT p.uuid, p.unitNumber, p.displayName, m.actual, i.householdUuid, h.address, h.lat, h.lng FROM QuarterlyReportEntryPerson p
        JOIN QuarterlyReportPersonMap m ON p.uuid = m.personUuid
        LEFT JOIN Individual i ON p.uuid = i.uuid AND p.unitNumber = i.unitNumber
        LEFT JOIN Household h ON i.householdUuid = h.uuid
        WHERE m.entryType = ? AND m.sectionId = ? AND m.reportId = ? AND m.actual = 0 AND p.displayName LIKE ?
        ORDER BY p.sortName
    """
    // Same four-argument order as the other person list queries.
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, entryType)
    _argIndex = 2
    _statement.bindLong(_argIndex, sectionId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, reportId)
    _argIndex = 4
    if (searchText == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, searchText)
    }
    return createFlow(__db, false, arrayOf("QuarterlyReportEntryPerson", "QuarterlyReportPersonMap",
        "Individual", "Household"), object : Callable<List<QuarterlyReportEntryIndividual>> {
      public override fun call(): List<QuarterlyReportEntryIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfUnitNumber: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          val _cursorIndexOfActual: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfAddress: Int = 5
          val _cursorIndexOfLat: Int = 6
          val _cursorIndexOfLng: Int = 7
          val _result: MutableList<QuarterlyReportEntryIndividual> =
              ArrayList<QuarterlyReportEntryIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntryIndividual
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpActual: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfActual)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActual)
            }
            // With the m.actual = 0 filter, this always evaluates to false for rows returned here.
            _tmpActual = _tmp?.let { it != 0 }
            val _tmpHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            }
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
            // Same argument order as the other person readers: lat and lng before address.
            _item =
                QuarterlyReportEntryIndividual(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpActual,_tmpHouseholdUuid,_tmpLat,_tmpLng,_tmpAddress)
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
   * Reports an empty list of type converters; every column here is bound and read as a String,
   * number or 1/0 flag directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
