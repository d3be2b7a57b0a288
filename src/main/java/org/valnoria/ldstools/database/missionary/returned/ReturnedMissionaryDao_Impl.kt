/*
 * Implements the returned-missionary DAO on one RoomDatabase. Writes use a shared INSERT OR
 * REPLACE adapter, two reusable prepared statements, or SQL compiled per call, and each runs in
 * its own transaction on Room's coroutine executor. Reads come in three forms: one-shot suspend
 * results, Flows that re-run when named tables change, and LimitOffsetPagingSource pages over the
 * ReturnedMissionary to MissionEra join. Directory and search rows are mapped by two shared cursor
 * converters that read columns by position, so each query's SELECT order must match them.
 * PrivacyLevel is stored as its enum name and viewPhoto as 1 or 0.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import android.os.CancellationSignal

import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import java.util.concurrent.Callable

/**
 * Every adapter, prepared statement, query and transaction below runs against this single database
 * instance.
 */
class ReturnedMissionaryDao_Impl(
  internal val __db: RoomDatabase,
) : ReturnedMissionaryDao {
  /**
   * Shared by insert and insertAll. INSERT OR REPLACE means a row that collides with an existing
   * row on a uniqueness constraint replaces it instead of raising a constraint error.
   */
  private val insertionAdapterOfReturnedMissionaryEntity: EntityInsertionAdapter<ReturnedMissionaryEntity>
    = object : EntityInsertionAdapter<ReturnedMissionaryEntity>(__db) {
    // The order of this column list fixes bind positions 1 to 9 in bind below. Reordering one
    // without the other would write values into the wrong columns.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ReturnedMissionary` (`missionEraUuid`,`individualUuid`,`displayName`,`preferredName`,`sortName`,`marriedName`,`optedInDate`,`photoPrivacy`,`viewPhoto`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Writes the entity's nine fields in column-list order. Only marriedName (slot 6) and the
    // converted optedInDate (slot 7) can become SQL NULL; the other fields are bound as non-null
    // text or integers.
    protected override fun bind(statement: SupportSQLiteStatement, entity: ReturnedMissionaryEntity) {
      statement.bindString(1, entity.missionEraUuid.value)
      statement.bindString(2, entity.individualUuid.value)
      statement.bindString(3, entity.displayName)
      statement.bindString(4, entity.preferredName)
      statement.bindString(5, entity.sortName)
      // A null marriedName is stored as SQL NULL, and the read paths turn it back into null
      // through their isNull checks.
      val _tmpMarriedName: String? = entity.marriedName
      if (_tmpMarriedName == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, _tmpMarriedName)
      }
      // optedInDate is stored as text from the shared converter. If the converter returns null,
      // the column is written as NULL, which every entity read below rejects with an
      // IllegalStateException.
      val _tmp: String? = DateTimeConverters.fromPartialDateToString(entity.optedInDate)
      if (_tmp == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, _tmp)
      }
      // The enum is stored by name; for example PrivacyLevel.WARD becomes "WARD".
      // __PrivacyLevel_stringToEnum turns it back on read, so the two mappings must stay in step.
      statement.bindString(8, __PrivacyLevel_enumToString(entity.photoPrivacy))
      // SQLite has no boolean type, so true is written as 1 and false as 0. The readers treat any
      // non-zero integer as true.
      statement.bindLong(9, if (entity.viewPhoto) 1L else 0L)
    }
  }

  /**
   * Reusable delete that removes returned-missionary rows whose missionEraUuid no longer matches
   * any MissionEra.uuid. It is acquired and released around each deleteAllOrphaned call.
   */
  private val __preparedStmtOfDeleteAllOrphaned: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    protected override fun createQuery(): String =
        "DELETE FROM ReturnedMissionary WHERE missionEraUuid NOT IN (SELECT uuid FROM MissionEra)"
  }

  /**
   * Reusable update keyed only by individualUuid. A person listed under several eras has the flag
   * changed on every one of those rows in one statement.
   */
  private val __preparedStmtOfUpdateViewPhoto: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    protected override fun createQuery(): String =
        "UPDATE ReturnedMissionary SET viewPhoto = ? WHERE individualUuid = ?"
  }

  /**
   * Runs through Room's coroutine write path. The explicit transaction makes all vararg entities
   * commit together; if any bind or insert throws, none of them are written.
   */
  public override suspend fun insert(vararg entity: ReturnedMissionaryEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        insertionAdapterOfReturnedMissionaryEntity.insert(entity)
        // Marking success before endTransaction is what commits the transaction. An exception
        // skips this line, so endTransaction in the finally rolls everything back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transactional insert as above, but takes a Collection. With an empty collection the
   * transaction opens and closes without writing any rows.
   */
  public override suspend fun insertAll(entities: Collection<ReturnedMissionaryEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        insertionAdapterOfReturnedMissionaryEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of deleted rows as reported by executeUpdateDelete. The result is 0 when
   * every row still has an existing era.
   */
  public override suspend fun deleteAllOrphaned(): Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      // The shared statement is borrowed for this call. The outer finally returns it even when
      // execution or the transaction throws, so later calls can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllOrphaned.acquire()
      try {
        // The transaction opens after acquire and ends before release, so commit or rollback
        // always finishes before the statement goes back to its owner.
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          // The count is captured before commit and returned from inside the try. The finally
          // blocks still run endTransaction and release first.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllOrphaned.release(_stmt)
      }
    }
  })

  /**
   * Sets viewPhoto for every era row of the given individual. The count of updated rows is
   * discarded, so a uuid that matches nothing completes without any signal.
   */
  public override suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateViewPhoto.acquire()
      var _argIndex: Int = 1
      // The flag is bound as an integer into slot 1 and the uuid into slot 2. This follows the
      // SQL, where the SET placeholder comes before the WHERE placeholder.
      val _tmp: Int = if (viewPhoto) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, uuid)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateViewPhoto.release(_stmt)
      }
    }
  })

  /**
   * Pages one era's returned missionaries ordered by sortName, using SQLite's default ascending
   * direction. The SELECT order (uuid, displayName, sortName, missionEraUuid, missionName,
   * optedInDate) gives positions 0 to 5, which __convertRowsToDirectoryMissionary reads.
   */
  public override fun findAllDirectoryMissionariesByMissionUuidPaging(missionUuid: String):
      PagingSource<Int, DirectoryMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   optedInDate
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE missionEraUuid = ?
            ORDER BY sortName
        
    """.trimIndent()
    // The query has one placeholder for the era uuid. LimitOffsetPagingSource then runs this
    // statement with its own limit and offset for each page it loads.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, missionUuid)
    // The listed tables drive invalidation. A change to either ReturnedMissionary or MissionEra,
    // such as a renamed era, makes the source reload.
    return object : LimitOffsetPagingSource<DirectoryMissionary>(_statement, __db, "ReturnedMissionary",
        "MissionEra") {
      // Each loaded page is mapped by the shared converter, so a row with a NULL or unconvertible
      // optedInDate fails that page load.
      protected override fun convertRows(cursor: Cursor): List<DirectoryMissionary> =
          __convertRowsToDirectoryMissionary(cursor)
    }
  }

  /**
   * Same rows as findAllDirectoryMissionariesByMissionUuidPaging, with an explicit ASC that gives
   * the same order as the default. It takes the typed era id and binds its value.
   */
  public override
      fun findAllDirectoryMissionariesByMissionUuidAscPaging(missionUuid: MissionEraUuid):
      PagingSource<Int, DirectoryMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   optedInDate
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE missionEraUuid = ?
            ORDER BY sortName ASC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // Binds the wrapped string of the typed era id. The SQL compares it as text against
    // missionEraUuid.
    _statement.bindString(_argIndex, missionUuid.value)
    return object : LimitOffsetPagingSource<DirectoryMissionary>(_statement, __db,
        "ReturnedMissionary", "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectoryMissionary> =
          __convertRowsToDirectoryMissionary(cursor)
    }
  }

  /**
   * Same era filter and columns as the ascending variant, but with sortName reversed. For example,
   * sort names B, A, C are returned as C, B, A.
   */
  public override
      fun findAllDirectoryMissionariesByMissionUuidDescPaging(missionUuid: MissionEraUuid):
      PagingSource<Int, DirectoryMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   optedInDate
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE missionEraUuid = ?
            ORDER BY sortName DESC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, missionUuid.value)
    return object : LimitOffsetPagingSource<DirectoryMissionary>(_statement, __db,
        "ReturnedMissionary", "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectoryMissionary> =
          __convertRowsToDirectoryMissionary(cursor)
    }
  }

  /**
   * Pages every returned missionary across all eras, ordered by sortName. The inner JOIN leaves
   * out rows whose era row is missing, so these pages can hold fewer rows than findCountFlow
   * reports.
   */
  public override fun findAllDirectoryMissionariesPaging(): PagingSource<Int,
      DirectoryMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   optedInDate
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            ORDER BY sortName
        
    """.trimIndent()
    // No placeholders to bind, so the argument count is 0.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return object : LimitOffsetPagingSource<DirectoryMissionary>(_statement, __db, "ReturnedMissionary",
        "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectoryMissionary> =
          __convertRowsToDirectoryMissionary(cursor)
    }
  }

  /**
   * Same as findAllDirectoryMissionariesPaging with an explicit ASC, which gives the same order as
   * the default.
   */
  public override fun findAllDirectoryMissionariesAscPaging(): PagingSource<Int,
      DirectoryMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   optedInDate
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            ORDER BY sortName ASC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return object : LimitOffsetPagingSource<DirectoryMissionary>(_statement, __db, "ReturnedMissionary",
        "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectoryMissionary> =
          __convertRowsToDirectoryMissionary(cursor)
    }
  }

  /**
   * Searches names, phones and emails and returns at most limit rows as a Flow. The Flow
   * re-queries whenever any of the four tables it reads changes. queryString goes into all five
   * LIKE slots as given, so the caller supplies any wildcards. "%smith%" matches smith anywhere in
   * a field, while "smith" only matches a whole field, case-insensitively for ASCII letters.
   */
  public override
      fun findAllDirectoryMissionariesByQueryAscLimitedFlow(queryString: String, limit: Int):
      Flow<List<DirectorySearchMissionary>> {
    // Each subquery folds that individual's phone or email rows into one string, comma-separated
    // by GROUP_CONCAT's default separator. It yields NULL when the person has none, and a NULL
    // field never satisfies LIKE. The subqueries match on individualUuid only, so they gather the
    // same contacts for every era row of that person.
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   preferredName,
                   optedInDate,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM ReturnedMissionaryPhone WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM ReturnedMissionaryEmail WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as emails
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE (preferredName LIKE ? OR 
                   displayName LIKE ? OR
                   sortName LIKE ? OR
                   emails LIKE ? OR
                   phones LIKE ?)
            ORDER BY sortName ASC LIMIT ?
        
    """.trimIndent()
    // Six slots: the same term five times (preferredName, displayName, sortName, emails, phones),
    // then the limit. In SQLite a negative LIMIT places no cap on the result.
    val _statement: RoomSQLiteQuery = acquire(_sql, 6)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    _argIndex = 6
    _statement.bindLong(_argIndex, limit.toLong())
    // The false flag runs the query outside a transaction. Listing all four tables means that, for
    // example, adding a row to ReturnedMissionaryEmail makes the Flow emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ReturnedMissionaryPhone",
        "ReturnedMissionaryEmail", "ReturnedMissionary", "MissionEra"), object : Callable<List<DirectorySearchMissionary>> {
      public override fun call(): List<DirectorySearchMissionary> {
        // Columns are read by fixed position rather than by name, so the constants below must
        // follow the SELECT order exactly.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfIndividualUuid: Int = 0
          val _columnIndexOfDisplayName: Int = 1
          val _columnIndexOfSortName: Int = 2
          val _columnIndexOfMissionEraUuid: Int = 3
          val _columnIndexOfMissionName: Int = 4
          val _columnIndexOfPreferredName: Int = 5
          val _columnIndexOfOptedInDate: Int = 6
          val _columnIndexOfPhones: Int = 7
          val _columnIndexOfEmails: Int = 8
          // The list is presized to the cursor's row count, which is at most limit when limit is
          // non-negative.
          val _result: MutableList<DirectorySearchMissionary> = ArrayList<DirectorySearchMissionary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DirectorySearchMissionary
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpMissionUuid: String
            _tmpMissionUuid = _cursor.getString(_columnIndexOfMissionEraUuid)
            val _tmpMissionName: String
            _tmpMissionName = _cursor.getString(_columnIndexOfMissionName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpOptedInDate: PartialDate
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfOptedInDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfOptedInDate)
            }
            val _tmp_1: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp)
            if (_tmp_1 == null) {
              // Throws IllegalStateException when a row's date converts to null. The exception
              // ends the Flow with that error rather than skipping the row.
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpOptedInDate = _tmp_1
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_columnIndexOfPhones)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_columnIndexOfPhones)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_columnIndexOfEmails)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_columnIndexOfEmails)
            }
            // The constructor receives emails before phones, the reverse of their cursor positions
            // 7 and 8.
            _item =
                DirectorySearchMissionary(_tmpUuid,_tmpDisplayName,_tmpSortName,_tmpMissionUuid,_tmpMissionName,_tmpPreferredName,_tmpOptedInDate,_tmpEmail,_tmpPhone)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound statement is reused each time the Flow re-queries. It goes back to Room only
      // when this Callable is finalized by the garbage collector.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Pages every returned missionary whose era exists, ordered by sortName from Z towards A. It
   * uses the same columns and converter as the ascending variants.
   */
  public override fun findAllDirectoryMissionariesDescPaging(): PagingSource<Int,
      DirectoryMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   optedInDate
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            ORDER BY sortName DESC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return object : LimitOffsetPagingSource<DirectoryMissionary>(_statement, __db, "ReturnedMissionary",
        "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectoryMissionary> =
          __convertRowsToDirectoryMissionary(cursor)
    }
  }

  /**
   * Uses the same search columns and LIKE matching as the limited Flow, narrowed to one era and
   * paged instead of capped. The default ascending sortName order applies.
   */
  public override
      fun findDirectoryMissionariesByQueryAndMissionUuidPaging(queryString: String, missionUuid: String):
      PagingSource<Int, DirectorySearchMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   preferredName,
                   optedInDate,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM ReturnedMissionaryPhone WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM ReturnedMissionaryEmail WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as emails
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE (preferredName LIKE ? OR 
                   displayName LIKE ? OR
                   sortName LIKE ? OR
                   emails LIKE ? OR
                   phones LIKE ?)
                  AND missionEraUuid = ?
            ORDER BY sortName
        
    """.trimIndent()
    // Six slots: the search term five times, then the era uuid. This matches the order in which
    // the placeholders appear in the WHERE clause.
    val _statement: RoomSQLiteQuery = acquire(_sql, 6)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    _argIndex = 6
    _statement.bindString(_argIndex, missionUuid)
    // All four tables the query reads are watched, so a phone or email change for a listed person
    // reloads the pages.
    return object : LimitOffsetPagingSource<DirectorySearchMissionary>(_statement, __db,
        "ReturnedMissionaryPhone", "ReturnedMissionaryEmail", "ReturnedMissionary", "MissionEra") {
      // Search pages use the nine-column converter, which reads preferredName at position 5 and
      // the two contact strings at positions 7 and 8.
      protected override fun convertRows(cursor: Cursor): List<DirectorySearchMissionary> =
          __convertRowsToDirectorySearchMissionary(cursor)
    }
  }

  /**
   * Same as findDirectoryMissionariesByQueryAndMissionUuidPaging with an explicit ASC, taking the
   * typed era id and binding its value.
   */
  public override
      fun findDirectoryMissionariesByQueryAndMissionUuidAscPaging(queryString: String,
      missionUuid: MissionEraUuid): PagingSource<Int, DirectorySearchMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   preferredName,
                   optedInDate,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM ReturnedMissionaryPhone WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM ReturnedMissionaryEmail WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as emails
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE (preferredName LIKE ? OR 
                   displayName LIKE ? OR
                   sortName LIKE ? OR
                   emails LIKE ? OR
                   phones LIKE ?)
                  AND missionEraUuid = ?
            ORDER BY sortName ASC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 6)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    _argIndex = 6
    _statement.bindString(_argIndex, missionUuid.value)
    return object : LimitOffsetPagingSource<DirectorySearchMissionary>(_statement, __db,
        "ReturnedMissionaryPhone", "ReturnedMissionaryEmail", "ReturnedMissionary", "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectorySearchMissionary> =
          __convertRowsToDirectorySearchMissionary(cursor)
    }
  }

  /**
   * Era-filtered search with sortName descending. Binding and columns are identical to the
   * ascending form.
   */
  public override
      fun findDirectoryMissionariesByQueryAndMissionUuidDescPaging(queryString: String,
      missionUuid: MissionEraUuid): PagingSource<Int, DirectorySearchMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   preferredName,
                   optedInDate,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM ReturnedMissionaryPhone WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM ReturnedMissionaryEmail WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as emails
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE (preferredName LIKE ? OR 
                   displayName LIKE ? OR
                   sortName LIKE ? OR
                   emails LIKE ? OR
                   phones LIKE ?)
                  AND missionEraUuid = ?
            ORDER BY sortName DESC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 6)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    _argIndex = 6
    _statement.bindString(_argIndex, missionUuid.value)
    return object : LimitOffsetPagingSource<DirectorySearchMissionary>(_statement, __db,
        "ReturnedMissionaryPhone", "ReturnedMissionaryEmail", "ReturnedMissionary", "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectorySearchMissionary> =
          __convertRowsToDirectorySearchMissionary(cursor)
    }
  }

  /**
   * Searches every era with the five LIKE slots and no era filter, so the statement holds five
   * arguments, not six.
   */
  public override
      fun findAllDirectoryMissionariesByQueryPaging(queryString: String):
      PagingSource<Int, DirectorySearchMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   preferredName,
                   optedInDate,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM ReturnedMissionaryPhone WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM ReturnedMissionaryEmail WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as emails
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE (preferredName LIKE ? OR 
                   displayName LIKE ? OR
                   sortName LIKE ? OR
                   emails LIKE ? OR
                   phones LIKE ?)
            ORDER BY sortName
        
    """.trimIndent()
    // Five placeholders, all filled with the same queryString.
    val _statement: RoomSQLiteQuery = acquire(_sql, 5)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    return object : LimitOffsetPagingSource<DirectorySearchMissionary>(_statement, __db,
        "ReturnedMissionaryPhone", "ReturnedMissionaryEmail", "ReturnedMissionary", "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectorySearchMissionary> =
          __convertRowsToDirectorySearchMissionary(cursor)
    }
  }

  /**
   * Same as findAllDirectoryMissionariesByQueryPaging with an explicit ASC on sortName.
   */
  public override
      fun findAllDirectoryMissionariesByQueryAscPaging(queryString: String):
      PagingSource<Int, DirectorySearchMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   preferredName,
                   optedInDate,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM ReturnedMissionaryPhone WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM ReturnedMissionaryEmail WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as emails
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE (preferredName LIKE ? OR 
                   displayName LIKE ? OR
                   sortName LIKE ? OR
                   emails LIKE ? OR
                   phones LIKE ?)
            ORDER BY sortName ASC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 5)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    return object : LimitOffsetPagingSource<DirectorySearchMissionary>(_statement, __db,
        "ReturnedMissionaryPhone", "ReturnedMissionaryEmail", "ReturnedMissionary", "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectorySearchMissionary> =
          __convertRowsToDirectorySearchMissionary(cursor)
    }
  }

  /**
   * Unfiltered search with sortName descending. Its arguments and converter are the same as the
   * ascending form.
   */
  public override
      fun findAllDirectoryMissionariesByQueryDescPaging(queryString: String):
      PagingSource<Int, DirectorySearchMissionary> {
    val _sql: String = """
            SELECT individualUuid AS uuid,
                   displayName,
                   sortName,
                   missionEraUuid,
                   m.name AS missionName,
                   preferredName,
                   optedInDate,
                   (
                        SELECT GROUP_CONCAT(e164) e164
                        FROM ReturnedMissionaryPhone WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as phones,
                   (
                        SELECT GROUP_CONCAT(email) email
                        FROM ReturnedMissionaryEmail WHERE individualUuid = ReturnedMissionary.individualUuid
                   ) as emails
            FROM ReturnedMissionary
                     JOIN MissionEra m ON ReturnedMissionary.missionEraUuid = m.uuid
            WHERE (preferredName LIKE ? OR 
                   displayName LIKE ? OR
                   sortName LIKE ? OR
                   emails LIKE ? OR
                   phones LIKE ?)
            ORDER BY sortName DESC
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 5)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, queryString)
    _argIndex = 2
    _statement.bindString(_argIndex, queryString)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    _argIndex = 5
    _statement.bindString(_argIndex, queryString)
    return object : LimitOffsetPagingSource<DirectorySearchMissionary>(_statement, __db,
        "ReturnedMissionaryPhone", "ReturnedMissionaryEmail", "ReturnedMissionary", "MissionEra") {
      protected override fun convertRows(cursor: Cursor): List<DirectorySearchMissionary> =
          __convertRowsToDirectorySearchMissionary(cursor)
    }
  }

  /**
   * Emits the total row count and re-emits whenever ReturnedMissionary changes. There is no join,
   * so rows whose era is missing are counted too.
   */
  public override fun findCountFlow(): Flow<Int> {
    val _sql: String = "SELECT Count(1) FROM ReturnedMissionary"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ReturnedMissionary"), object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT returns one row even for an empty table, giving 0. The else branch covers only a
          // cursor with no rows.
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
   * Counts rows for one era without checking that the era row exists. The statement is kept for
   * re-queries and released when the Callable is finalized.
   */
  public override fun findCountByMissionUuidFlow(missionEraUuid: String): Flow<Int> {
    val _sql: String = "SELECT Count(1) FROM ReturnedMissionary WHERE missionEraUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, missionEraUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ReturnedMissionary"), object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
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
   * Emits the entity for this era and individual pair, or null when no row matches. It re-runs
   * whenever ReturnedMissionary changes, but not on MissionEra changes, because that table is not
   * read.
   */
  public override
      fun findByMissionUuidAndIndividualUuidFlow(missionEraUuid: MissionEraUuid, individualUuid: ReturnedMissionaryUuid):
      Flow<ReturnedMissionaryEntity?> {
    val _sql: String = "SELECT * FROM ReturnedMissionary WHERE missionEraUuid = ? AND individualUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, missionEraUuid.value)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid.value)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ReturnedMissionary"), object :
        Callable<ReturnedMissionaryEntity?> {
      public override fun call(): ReturnedMissionaryEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // SELECT * is mapped by column name. getColumnIndexOrThrow fails the query if the table
          // lacks any of the nine expected columns.
          val _cursorIndexOfMissionEraUuid: Int = getColumnIndexOrThrow(_cursor, "missionEraUuid")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfMarriedName: Int = getColumnIndexOrThrow(_cursor, "marriedName")
          val _cursorIndexOfOptedInDate: Int = getColumnIndexOrThrow(_cursor, "optedInDate")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _result: ReturnedMissionaryEntity?
          if (_cursor.moveToFirst()) {
            val _tmpMissionEraUuid: MissionEraUuid
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMissionEraUuid)
            // The raw strings are wrapped back into their typed ids so the entity matches the
            // types used when inserting.
            _tmpMissionEraUuid = MissionEraUuid(_tmp)
            val _tmpIndividualUuid: ReturnedMissionaryUuid
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfIndividualUuid)
            _tmpIndividualUuid = ReturnedMissionaryUuid(_tmp_1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpMarriedName: String?
            if (_cursor.isNull(_cursorIndexOfMarriedName)) {
              _tmpMarriedName = null
            } else {
              _tmpMarriedName = _cursor.getString(_cursorIndexOfMarriedName)
            }
            val _tmpOptedInDate: PartialDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfOptedInDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOptedInDate)
            }
            val _tmp_3: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            if (_tmp_3 == null) {
              // Any stored row whose date converts to null makes the emission fail with
              // IllegalStateException instead of producing a partial entity.
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpOptedInDate = _tmp_3
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            // Text outside LEADERS, WARD and STAKE throws IllegalArgumentException from the enum
            // mapper.
            _tmpPhotoPrivacy = __PrivacyLevel_stringToEnum(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfViewPhoto)
            // Any non-zero integer counts as true, which mirrors the 1 or 0 written by the insert
            // adapter.
            _tmpViewPhoto = _tmp_5 != 0
            _result =
                ReturnedMissionaryEntity(_tmpMissionEraUuid,_tmpIndividualUuid,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpMarriedName,_tmpOptedInDate,_tmpPhotoPrivacy,_tmpViewPhoto)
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
   * Counts rows whose optedInDate is later than the given day. The comparison with > is done on
   * text, so the result is right only while both converters produce strings whose text order
   * matches date order.
   */
  public override suspend fun findCountForNewerOptInDate(date: LocalDate): Int {
    val _sql: String = "SELECT COUNT(1) FROM ReturnedMissionary WHERE optedInDate > ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // If the converter returns null, slot 1 binds NULL. In SQL, optedInDate > NULL is never true,
    // so the count comes out as 0.
    val _tmp: String? = DateTimeConverters.fromLocalDateKtToString(date)
    if(_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The cancellation signal lets Room cancel the running query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // The statement runs only once here, so it is released as soon as the cursor closes,
          // unlike the Flow queries, which keep it for re-runs.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns one row with optedInDate later than the given day, or null when none is later. With no
   * ORDER BY, SQLite decides which matching row comes first.
   */
  public override suspend fun findFirstByNewerOptInDate(date: LocalDate):
      ReturnedMissionaryEntity? {
    val _sql: String = "SELECT * FROM ReturnedMissionary WHERE optedInDate > ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = DateTimeConverters.fromLocalDateKtToString(date)
    if(_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<ReturnedMissionaryEntity?> {
      public override fun call(): ReturnedMissionaryEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // As in the Flow lookup, columns are resolved by name, and a missing column fails the
          // call.
          val _cursorIndexOfMissionEraUuid: Int = getColumnIndexOrThrow(_cursor, "missionEraUuid")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfMarriedName: Int = getColumnIndexOrThrow(_cursor, "marriedName")
          val _cursorIndexOfOptedInDate: Int = getColumnIndexOrThrow(_cursor, "optedInDate")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _result: ReturnedMissionaryEntity?
          if (_cursor.moveToFirst()) {
            val _tmpMissionEraUuid: MissionEraUuid
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfMissionEraUuid)
            _tmpMissionEraUuid = MissionEraUuid(_tmp_1)
            val _tmpIndividualUuid: ReturnedMissionaryUuid
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfIndividualUuid)
            _tmpIndividualUuid = ReturnedMissionaryUuid(_tmp_2)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpMarriedName: String?
            if (_cursor.isNull(_cursorIndexOfMarriedName)) {
              _tmpMarriedName = null
            } else {
              _tmpMarriedName = _cursor.getString(_cursorIndexOfMarriedName)
            }
            val _tmpOptedInDate: PartialDate
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfOptedInDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOptedInDate)
            }
            val _tmp_4: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpOptedInDate = _tmp_4
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_5: String
            _tmp_5 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            _tmpPhotoPrivacy = __PrivacyLevel_stringToEnum(_tmp_5)
            val _tmpViewPhoto: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_6 != 0
            _result =
                ReturnedMissionaryEntity(_tmpMissionEraUuid,_tmpIndividualUuid,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpMarriedName,_tmpOptedInDate,_tmpPhotoPrivacy,_tmpViewPhoto)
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
   * Looks up a person by individual uuid alone. When the person appears under several eras, LIMIT
   * 1 returns only one of them, chosen by SQLite because there is no ORDER BY.
   */
  public override suspend fun findByIndividualUuid(individualUuid: ReturnedMissionaryUuid):
      ReturnedMissionaryEntity? {
    val _sql: String = "SELECT * FROM ReturnedMissionary WHERE individualUuid = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _data: String = individualUuid.value
    // The null branch exists only for the type-level check; the bound value is the wrapped string
    // itself.
    if (_data == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ReturnedMissionaryUuid' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _data)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<ReturnedMissionaryEntity?> {
      public override fun call(): ReturnedMissionaryEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMissionEraUuid: Int = getColumnIndexOrThrow(_cursor, "missionEraUuid")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfMarriedName: Int = getColumnIndexOrThrow(_cursor, "marriedName")
          val _cursorIndexOfOptedInDate: Int = getColumnIndexOrThrow(_cursor, "optedInDate")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _result: ReturnedMissionaryEntity?
          if (_cursor.moveToFirst()) {
            val _tmpMissionEraUuid: MissionEraUuid
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMissionEraUuid)
            _tmpMissionEraUuid = MissionEraUuid(_tmp)
            val _tmpIndividualUuid: ReturnedMissionaryUuid
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfIndividualUuid)
            _tmpIndividualUuid = ReturnedMissionaryUuid(_tmp_1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpMarriedName: String?
            if (_cursor.isNull(_cursorIndexOfMarriedName)) {
              _tmpMarriedName = null
            } else {
              _tmpMarriedName = _cursor.getString(_cursorIndexOfMarriedName)
            }
            val _tmpOptedInDate: PartialDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfOptedInDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOptedInDate)
            }
            val _tmp_3: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpOptedInDate = _tmp_3
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            _tmpPhotoPrivacy = __PrivacyLevel_stringToEnum(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            _result =
                ReturnedMissionaryEntity(_tmpMissionEraUuid,_tmpIndividualUuid,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpMarriedName,_tmpOptedInDate,_tmpPhotoPrivacy,_tmpViewPhoto)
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
   * Returns the largest stored optedInDate by text order, or null for an empty table. In SQLite's
   * descending order NULLs sort last, so a NULL comes first only when every row's date is NULL.
   */
  public override suspend fun findNewestOptInDate(): PartialDate? {
    val _sql: String =
        "SELECT optedInDate FROM ReturnedMissionary ORDER BY optedInDate DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PartialDate?> {
      public override fun call(): PartialDate? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: PartialDate?
          if (_cursor.moveToFirst()) {
            val _tmp_1: String?
            if (_cursor.isNull(0)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(0)
            }
            _result = DateTimeConverters.fromStringToPartialDate(_tmp_1)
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
   * Builds a display record for one era and individual, adding the era's name and its start and
   * end dates. It re-emits when either table changes and emits null when the pair does not join.
   */
  public override
      fun findDisplayForIdsFlow(missionEraUuid: String, individualUuid: String):
      Flow<DisplayReturnedMissionary?> {
    val _sql: String = """
            SELECT individualUuid,
                   missionEraUuid,
                   displayName,
                   MissionEra.name AS missionName,
                   startDate,
                   endDate
            FROM ReturnedMissionary
                   JOIN MissionEra ON ReturnedMissionary.missionEraUuid = MissionEra.uuid
            WHERE missionEraUuid = ? AND individualUuid = ?
        
    """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Both ids are bound as plain strings in WHERE order: era uuid in slot 1, individual uuid in
    // slot 2.
    _statement.bindString(_argIndex, missionEraUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ReturnedMissionary", "MissionEra"),
        object : Callable<DisplayReturnedMissionary?> {
      public override fun call(): DisplayReturnedMissionary? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayReturnedMissionary?
          if (_cursor.moveToFirst()) {
            val _tmpIndividualUuid: String
            // Columns are read by position 0 to 5 in SELECT order, so reordering the SELECT
            // changes which value lands in each field.
            _tmpIndividualUuid = _cursor.getString(0)
            val _tmpMissionEraUuid: String
            _tmpMissionEraUuid = _cursor.getString(1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(2)
            val _tmpMissionName: String
            _tmpMissionName = _cursor.getString(3)
            val _tmpStartDate: PartialDate
            val _tmp: String?
            if (_cursor.isNull(4)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(4)
            }
            val _tmp_1: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp)
            if (_tmp_1 == null) {
              // A null start date from the converter fails the emission with
              // IllegalStateException. The end date below follows the same rule.
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpStartDate = _tmp_1
            }
            val _tmpEndDate: PartialDate
            val _tmp_2: String?
            if (_cursor.isNull(5)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(5)
            }
            val _tmp_3: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpEndDate = _tmp_3
            }
            _result =
                DisplayReturnedMissionary(_tmpIndividualUuid,_tmpMissionEraUuid,_tmpDisplayName,_tmpMissionName,_tmpStartDate,_tmpEndDate)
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
   * Reads the proxy flag of the era the person belongs to. It returns null when no row joins
   * (unknown uuid or missing era) or when proxy is NULL, and otherwise true for non-zero. With
   * several eras, only the first returned row counts.
   */
  public override suspend fun isProxy(missionaryUuid: ReturnedMissionaryUuid): Boolean? {
    val _sql: String =
        "SELECT proxy FROM ReturnedMissionary JOIN MissionEra ON ReturnedMissionary.missionEraUuid = MissionEra.uuid WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _data: String = missionaryUuid.value
    if (_data == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ReturnedMissionaryUuid' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _data)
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
            // Keeps three states apart: null for NULL, false for 0, and true for any other
            // integer.
            _result = if (_tmp == null) null else _tmp != 0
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
   * Deletes every returned missionary in the given eras and returns the number of rows removed.
   * The SQL is built per call because the IN list length varies; for example, 3 uuids give IN
   * (?,?,?) with binds 1 to 3.
   */
  public override suspend fun deleteAllReturnedMissionariesForEras(missionEraUuids: Collection<MissionEraUuid>):
      Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // One placeholder per era uuid in the IN list
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM ReturnedMissionary WHERE missionEraUuid IN (")
      // Appends one placeholder per uuid. An empty collection yields IN (), which SQLite accepts
      // as an empty set, so nothing is deleted and the result is 0.
      appendPlaceholders(_stringBuilder, missionEraUuids.size)
      _stringBuilder.append(")")
      // Compiled directly for each call because the text changes with the list size. A very long
      // list can exceed SQLite's bound-parameter limit and make compileStatement throw.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
      var _argIndex: Int = 1
      for (_item: MissionEraUuid in missionEraUuids) {
        // Bind positions start at 1 and follow the collection's iteration order, one uuid per
        // placeholder.
        _stmt.bindString(_argIndex, _item.value)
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
   * Deletes rows whose era has the given proxy flag, except rows in the listed eras. With
   * proxy=true and eraIds=[a,b], every proxy-era row outside a and b is removed. An empty eraIds
   * gives NOT IN (), which is true for every row, so all rows of that proxy kind are deleted.
   */
  public override suspend fun deleteAllReturnedMissionariesForProxyAndNotInEras(proxy: Boolean,
      eraIds: List<String>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // First argument is the proxy flag, then one placeholder per era id to keep
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM ReturnedMissionary WHERE missionEraUuid IN (SELECT uuid FROM MissionEra WHERE proxy = ?) AND missionEraUuid NOT IN (")
      appendPlaceholders(_stringBuilder, eraIds.size)
      _stringBuilder.append(")")
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
      // The proxy flag takes slot 1 as 1 or 0, so the era ids start at slot 2.
      _stmt.bindLong(1, if (proxy) 1L else 0L)
      var _argIndex: Int = 2
      for (_item: String in eraIds) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // The number of deleted rows is discarded, since this method returns Unit.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Shared by every DirectoryMissionary paging source. It reads positions 0 to 5, so those queries
   * must keep uuid, displayName, sortName, missionEraUuid, missionName and optedInDate in that
   * order.
   */
  private fun __convertRowsToDirectoryMissionary(cursor: Cursor): List<DirectoryMissionary> {
    // Presized to the page's row count. The loop starts from the cursor's current position and
    // advances with moveToNext.
    val _result: MutableList<DirectoryMissionary> = ArrayList<DirectoryMissionary>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _tmp: String? = if (cursor.isNull(5)) null else cursor.getString(5)
      // A NULL or unconvertible date throws IllegalStateException, which fails the whole page load
      // rather than dropping the row.
      val _tmpOptedInDate: PartialDate = DateTimeConverters.fromStringToPartialDate(_tmp)
          ?: error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
      _result.add(DirectoryMissionary(cursor.getString(0), cursor.getString(1), cursor.getString(2),
          cursor.getString(3), cursor.getString(4), _tmpOptedInDate))
    }
    return _result
  }

  /**
   * Maps search rows at positions 0 to 8 for the paging searches. preferredName is at 5, the date
   * at 6, and phones and emails at 7 and 8.
   */
  private fun __convertRowsToDirectorySearchMissionary(cursor: Cursor): List<DirectorySearchMissionary> {
    val _result: MutableList<DirectorySearchMissionary> = ArrayList<DirectorySearchMissionary>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _tmp: String? = if (cursor.isNull(6)) null else cursor.getString(6)
      val _tmpOptedInDate: PartialDate = DateTimeConverters.fromStringToPartialDate(_tmp)
          ?: error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
      val _tmpPhone: String? = if (cursor.isNull(7)) null else cursor.getString(7)
      val _tmpEmail: String? = if (cursor.isNull(8)) null else cursor.getString(8)
      // Emails are passed before phones, the reverse of cursor positions 7 and 8. This matches the
      // argument order used in the limited search Flow.
      _result.add(DirectorySearchMissionary(cursor.getString(0), cursor.getString(1), cursor.getString(2),
          cursor.getString(3), cursor.getString(4), cursor.getString(5), _tmpOptedInDate, _tmpEmail, _tmpPhone))
    }
    return _result
  }

  /**
   * An exhaustive when over the three levels, so a new PrivacyLevel value stops this from
   * compiling until a case is added. The strings must match those accepted by
   * __PrivacyLevel_stringToEnum.
   */
  internal fun __PrivacyLevel_enumToString(
    _value: PrivacyLevel,
  ): String {
    return when (_value) { 
      PrivacyLevel.LEADERS -> "LEADERS"
      PrivacyLevel.WARD -> "WARD"
      PrivacyLevel.STAKE -> "STAKE"
    }
  }

  /**
   * Matches the exact, case-sensitive enum name. A value such as "ward" or " WARD" throws
   * IllegalArgumentException, which propagates out of whichever entity read called it.
   */
  private fun __PrivacyLevel_stringToEnum(
    _value: String,
  ): PrivacyLevel {
    return when (_value) { 
      "LEADERS" -> PrivacyLevel.LEADERS
      "WARD" -> PrivacyLevel.WARD
      "STAKE" -> PrivacyLevel.STAKE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Returns an empty list on each call, meaning no converter instances have to be supplied.
   * DateTimeConverters is called directly by name in the code above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
