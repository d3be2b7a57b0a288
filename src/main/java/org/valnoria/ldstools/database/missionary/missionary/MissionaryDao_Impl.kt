/*
 * Implements MissionaryDao on a RoomDatabase, reading and writing rows of the Missionary table.
 * Writes go through three entity adapters and two shared statements, all built once in init. Each
 * write runs inside its own transaction on the database's transaction path through
 * CoroutinesRoom.execute. Reads build a pooled RoomSQLiteQuery and bind unit numbers, uuids, area
 * ids and the sourceType string from MissionaryEnumConverters. A read then either runs once from a
 * suspend call, or becomes a Flow that queries again whenever the Missionary table is invalidated.
 * Every full-row read turns each cursor row into a Missionary in the same column-by-column way,
 * and throws if an enum column does not convert.
 */
package org.valnoria.ldstools.database.missionary.missionary

import android.database.Cursor
import android.os.CancellationSignal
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
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

/**
 * The suppressions cover the unchecked casts and explicit public modifiers found throughout the
 * class. The DAO holds one database and builds every adapter and shared statement from that same
 * instance, so all of its reads and writes use one connection pool and one invalidation tracker.
 */
@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "CAST_NEVER_SUCCEEDS")
public class MissionaryDao_Impl(
  __db: RoomDatabase,
) : MissionaryDao {
  /**
   * The database that every method queries, runs transactions on and hands to CoroutinesRoom. It
   * is internal rather than private, so the delete callables built near the end of the class can
   * reach it through the DAO instance passed to them.
   */
  internal val db: RoomDatabase

  /**
   * Adapter used by insert and insertAll. Whatever conflict handling it applies comes from the
   * adapter class itself, not from anything in this file.
   */
  private val insertionAdapterOfMissionary: EntityInsertionAdapter<Missionary>

  /**
   * A second insertion adapter, used only by insertAllIgnore. Unlike the one above, it is asked
   * for the new row ids.
   */
  private val insertionAdapterOfMissionaryIgnore: EntityInsertionAdapter<Missionary>

  /**
   * Update adapter used by updateAll. Rows are matched by whatever key that adapter binds for each
   * Missionary.
   */
  private val updateAdapterOfMissionary: EntityDeletionOrUpdateAdapter<Missionary>

  /**
   * Shared statement used by deleteOrphanedReferralMissionaries. It takes a single bound argument,
   * the sourceType string, at index 1.
   */
  private val __preparedStmtOfDeleteOrphanedReferralMissionaries: SharedSQLiteStatement

  /**
   * Shared statement used by updateViewPhoto. Index 1 takes the viewPhoto flag as an integer and
   * index 2 takes the uuid.
   */
  private val __preparedStmtOfUpdateViewPhoto: SharedSQLiteStatement

  init {
    // The database is assigned before the adapters and statements are built. Each of them receives
    // the same __db, so none depends on initialization order beyond this one value.
    this.db = __db
    this.insertionAdapterOfMissionary = MissionaryInsertOrReplaceAdapter(__db)
    this.insertionAdapterOfMissionaryIgnore = MissionaryInsertOrIgnoreAdapter(__db)
    this.updateAdapterOfMissionary = MissionaryUpdateAdapter(__db)
    this.__preparedStmtOfDeleteOrphanedReferralMissionaries = DeleteBySourceTypeStatement(__db)
    this.__preparedStmtOfUpdateViewPhoto = UpdateViewPhotoStatement(__db)
  }

  /**
   * Inserts any number of missionaries, passed as varargs, as one unit. The true flag makes
   * CoroutinesRoom run the Callable on the database's transaction path, and the explicit
   * transaction inside makes the batch all-or-nothing. For example, if the third of five rows
   * fails, the first two are rolled back as well.
   */
  public override suspend fun insert(vararg missionary: Missionary): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The transaction is opened before the adapter runs, so that every row written by the
      // adapter joins it.
      db.beginTransaction()
      try {
        // The whole vararg array goes to the adapter in one call. An empty call inserts nothing
        // and still commits an empty transaction.
        insertionAdapterOfMissionary.insert(missionary)
        // The transaction is marked successful only once the adapter returns normally. If the
        // adapter throws, this line is skipped and endTransaction rolls the batch back.
        db.setTransactionSuccessful()
      } finally {
        // The transaction is ended in finally, so it closes on both success and failure. Leaving
        // it open would keep the connection locked for later work.
        db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing insert as insert, but it takes a List. The list is handed to the same
   * adapter, so conflict behaviour matches between the two methods.
   */
  public override suspend fun insertAll(missionaries: List<Missionary>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfMissionary.insert(missionaries)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Inserts the list with the second adapter and returns one row id per input element, in input
   * order, as insertAndReturnIdsList produces them. The ids are returned only after the
   * transaction has been marked successful.
   */
  public override suspend fun insertAllIgnore(missionaries: List<Missionary>): List<Long> = CoroutinesRoom.execute(db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      db.beginTransaction()
      try {
        // The id list is captured before the commit mark. If the adapter throws, no list is
        // returned and the whole batch is rolled back.
        val _result: List<Long> = insertionAdapterOfMissionaryIgnore.insertAndReturnIdsList(missionaries)
        db.setTransactionSuccessful()
        // Returning from inside try still runs the finally block. endTransaction therefore commits
        // after this value has been chosen but before the caller receives it.
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Applies the update adapter to every missionary in the list inside one transaction. A failure
   * on any row rolls back all the earlier updates in the same call.
   */
  public override suspend fun updateAll(missionaries: List<Missionary>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // handleMultiple returns the number of rows it changed, but that count is dropped here.
        // Callers cannot tell whether any row matched.
        updateAdapterOfMissionary.handleMultiple(missionaries)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Deletes through the shared statement filtered by the given sourceType and returns how many
   * rows were removed. The statement is acquired from its SharedSQLiteStatement and given back
   * after use, so concurrent callers do not share bound arguments.
   */
  public override suspend fun deleteOrphanedReferralMissionaries(sourceType: SourceType): Int = CoroutinesRoom.execute(db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // acquire hands out the shared compiled statement, or a fresh one if it is already in use.
      // It must be paired with the release in the outer finally.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOrphanedReferralMissionaries.acquire()
      var _argIndex: Int = 1
      // The enum is turned into its stored string by MissionaryEnumConverters. The same conversion
      // is used on every read path, so what is written and what is filtered on stay the same text.
      val _tmp: String? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromAssignmentTypeToString(sourceType)
      // A null conversion binds SQL NULL. In SQL, "= NULL" is never true, so in that case the
      // statement would match and delete no rows.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      // Arguments are bound before this outer try, and the release sits in its finally. The
      // statement therefore goes back to its owner whether the transaction commits, rolls back or
      // throws.
      try {
        db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of rows the DELETE affected. That count is the
          // method's result, for example 0 when no row of this sourceType exists.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        // Releasing returns the statement to the SharedSQLiteStatement for reuse. Skipping it
        // would make every later call compile a new statement.
        __preparedStmtOfDeleteOrphanedReferralMissionaries.release(_stmt)
      }
    }
  })

  /**
   * Sets the viewPhoto flag of the row with the given uuid. It goes through the second shared
   * statement inside its own transaction, and nothing is returned.
   */
  public override suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateViewPhoto.acquire()
      var _argIndex: Int = 1
      // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below turn
      // any non-zero integer back into true.
      val _tmp: Int = if (viewPhoto) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // The uuid takes the second placeholder, after the flag. Swapping the two indexes would
      // write the uuid into the flag column's slot.
      _stmt.bindString(_argIndex, uuid)
      try {
        db.beginTransaction()
        try {
          // The affected-row count is ignored. An unknown uuid silently updates nothing and still
          // commits.
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        // As in the delete above, the statement is released in an outer finally, so it is returned
        // even when the update throws.
        __preparedStmtOfUpdateViewPhoto.release(_stmt)
      }
    }
  })

  /**
   * Observes missionaries in any of the given units with the given sourceType, at most one row per
   * uuid, ordered by prosAreaId and then sortName. The query text is assembled at call time
   * because the number of placeholders depends on the list size. The bound query is then wrapped
   * in a Flow that reruns on every change to Missionary.
   */
  public override fun findMissionariesForUnitsAndTypeOrderByProsAreaFlow(unitNumbers: List<Long>,
      sourceType: SourceType): Flow<List<Missionary>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The newline and indentation pieces only reproduce the layout of the query text. They do not
    // change what the SQL matches.
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Missionary ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    // One placeholder is written per unit number. For example, [10, 20] gives "IN (?,?)". An empty
    // list gives "IN ()", which SQLite accepts and which matches no row, so the flow then emits
    // empty lists.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sourceType = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    // Grouping by uuid keeps at most one row per uuid even if several rows with the same uuid pass
    // the filter. With SELECT *, which of those rows supplies the other columns is not fixed by
    // the query.
    _stringBuilder.append("            GROUP BY uuid")
    _stringBuilder.append("\n")
    // Ordering is by prosAreaId first. Rows with a NULL prosAreaId sort before all others in
    // SQLite's ascending order, and within each area rows sort by sortName.
    _stringBuilder.append("            ORDER BY prosAreaId, sortName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The unit numbers take the first n slots and sourceType takes the last. For example, two
    // units give 3 arguments.
    val _argCount: Int = 1 + _inputSize
    // acquire takes a RoomSQLiteQuery from Room's shared pool, sized for this argument count. It
    // is released only in finalize below, because the Flow reruns this same statement.
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Unit numbers are bound at indexes 1 through n, in list order, matching the placeholders
    // written above.
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The index is set explicitly to n+1 after the loop. For example, with [10, 20] the sourceType
    // string goes to index 3, the placeholder after "sourceType =".
    _argIndex = 1 + _inputSize
    val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(sourceType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // createFlow runs the Callable once when collected, and again each time Missionary is
    // invalidated. Every run reuses the same bound statement, so later changes to the caller's
    // list have no effect on the query. The false flag means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(db, false, arrayOf("Missionary"), object : Callable<List<Missionary>> {
      public override fun call(): List<Missionary> {
        // The cursor is opened on each run and closed in finally. A failure while mapping rows
        // therefore never leaks it.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run rather than once per row.
          // getColumnIndexOrThrow throws if a column is missing, for example after a schema change
          // that renamed it.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          // The list is pre-sized to the cursor's row count, so adding the mapped rows does not
          // make the list grow.
          val _result: MutableList<Missionary> = ArrayList<Missionary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Missionary
            val _tmpUuid: String
            // uuid is read with no null check, so the column is expected always to hold a value.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSourceType)
            }
            // A NULL column reaches the converter as null. The converter's answer decides the
            // value, and a null answer is treated as corrupt data.
            val _tmp_2: SourceType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToAssignmentType(_tmp_1)
            if (_tmp_2 == null) {
              // error() throws IllegalStateException, which aborts the whole run. One bad row
              // means the Flow emits an exception instead of a partial list.
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_2
            }
            val _tmpUnitNumber: Long
            // unitNumber is read as a non-null Long with no null check, unlike prosAreaId just
            // below.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            // prosAreaId may be NULL in the table, and then it becomes a null Long rather than 0.
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            // Sex goes through the same convert-then-require-non-null step as sourceType. A value
            // the converter rejects ends the run with the message below.
            val _tmp_4: Sex? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToSex(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_4
            }
            val _tmpMissionaryType: MissionType
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            // The missionaryType column maps to MissionType, and the same rule applies as for sex:
            // a null result fails the read.
            val _tmp_6: MissionType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToMissionType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_6
            }
            val _tmpPreferredName: String
            // preferredName and sortName are read without null checks, just like uuid. Every other
            // string column below is checked for NULL first and may come back as null.
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              // missionUnitNumber is nullable, so a NULL column gives null rather than 0.
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfViewPhoto)
            // Any non-zero integer counts as true. For example, both 1 and 5 read back as true.
            _tmpViewPhoto = _tmp_7 != 0
            // The constructor arguments follow the Missionary constructor's parameter order, not
            // the cursor's column order. A change to that order must be reflected here and in
            // every other mapping in this class.
            _item_1 =
                Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // The cursor is closed on every run, including when a row fails to map.
          _cursor.close()
        }
      }

      // The pooled statement can only go back once nothing can rerun it. Release is therefore tied
      // to garbage collection of this Callable, which happens once the Flow built around it is no
      // longer reachable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same filter, per-uuid grouping and row mapping as the previous Flow, but ordered by sortName
   * alone. Rows from different pros areas come out interleaved by name.
   */
  public override fun findMissionariesForUnitsAndTypeFlow(unitNumbers: List<Long>, sourceType: SourceType):
      Flow<List<Missionary>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Missionary ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sourceType = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            GROUP BY uuid")
    _stringBuilder.append("\n")
    // This ORDER BY clause is the only difference in the SQL from the method above. Everything
    // else, including the argument layout, matches.
    _stringBuilder.append("            ORDER BY sortName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // For example, three units give 4 arguments, with sourceType bound at index 4.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 1 + _inputSize
    val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(sourceType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // As above, the bound statement is captured once and rerun on every invalidation of
    // Missionary.
    return CoroutinesRoom.createFlow(db, false, arrayOf("Missionary"), object : Callable<List<Missionary>> {
      public override fun call(): List<Missionary> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _result: MutableList<Missionary> = ArrayList<Missionary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Missionary
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSourceType)
            }
            // Rows whose sourceType string no longer converts make this read fail with the error
            // below, just as in the other readers.
            val _tmp_2: SourceType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToAssignmentType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_2
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_4: Sex? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToSex(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_4
            }
            val _tmpMissionaryType: MissionType
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            val _tmp_6: MissionType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToMissionType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_6
            }
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfViewPhoto)
            // viewPhoto follows the same non-zero-means-true rule as everywhere else in this
            // class.
            _tmpViewPhoto = _tmp_7 != 0
            _item_1 =
                Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Release is again deferred to garbage collection of the Callable, since the Flow may rerun
      // the statement at any time before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observes missionaries in one pros area with the given sourceType, at most one row per uuid,
   * ordered by prosAreaId, then sex, then sortName. There is no list argument, so the SQL is a
   * fixed string.
   */
  public override fun findMissionariesForProsAreaIdAndTypeFlow(prosAreaId: Long, sourceType: SourceType):
      Flow<List<Missionary>> {
    // Every row already shares the same prosAreaId because of the WHERE clause, so ordering by it
    // has no effect. Rows are in practice sorted by the stored sex text and then by sortName.
    val _sql: String = "\n            SELECT * \n            FROM Missionary \n            WHERE prosAreaId = ? AND sourceType = ? \n            GROUP BY uuid\n            ORDER BY prosAreaId, sex, sortName\n        "
    // The fixed query has exactly two placeholders: prosAreaId at 1 and sourceType at 2.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // prosAreaId is bound as a Long. A NULL prosAreaId cannot be searched for this way, because "=
    // ?" never matches NULL.
    _statement.bindLong(_argIndex, prosAreaId)
    _argIndex = 2
    val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(sourceType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The Flow reruns whenever Missionary changes, not only when rows of this area change.
    return CoroutinesRoom.createFlow(db, false, arrayOf("Missionary"), object : Callable<List<Missionary>> {
      public override fun call(): List<Missionary> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          // The list is pre-sized from the row count, just as in the list readers above.
          val _result: MutableList<Missionary> = ArrayList<Missionary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Missionary
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSourceType)
            }
            // The enum conversion and non-null check repeat here, so a single unconvertible row
            // fails the whole emission for this area.
            val _tmp_2: SourceType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToAssignmentType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_2
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_4: Sex? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToSex(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_4
            }
            val _tmpMissionaryType: MissionType
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            val _tmp_6: MissionType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToMissionType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_6
            }
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_7 != 0
            _item_1 =
                Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement bound with this area and sourceType stays alive until the Callable is
      // collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observes the unitNumber of every row in the given pros area, in the order SQLite returns them.
   * There is no DISTINCT and no sourceType filter, so the same unit number appears once per
   * matching row. For example, three missionaries in one unit give that number three times.
   */
  public override fun findUnitNumbersForProsAreaIdFlow(prosAreaId: Long): Flow<List<Long>> {
    // Only one column is selected, so the reader below uses position 0 instead of looking up a
    // column name.
    val _sql: String = "SELECT unitNumber From Missionary WHERE prosAreaId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, prosAreaId)
    return CoroutinesRoom.createFlow(db, false, arrayOf("Missionary"), object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            val _tmp: Long
            // Each value is read with getLong and no null check, and the code treats unitNumber as
            // always present.
            _tmp = _cursor.getLong(0)
            _item = _tmp
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As with the other Flows, the statement bound with prosAreaId is released only when the
      // Callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observes the single missionary with the given uuid and sourceType, emitting null while no such
   * row exists. The mapping matches the list readers, but only the first cursor row is used.
   */
  public override fun findByUuidAndTypeFlow(uuid: String, type: SourceType): Flow<Missionary?> {
    val _sql: String = "SELECT * FROM Missionary WHERE uuid = ? AND sourceType = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    _argIndex = 2
    val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    return CoroutinesRoom.createFlow(db, false, arrayOf("Missionary"), object : Callable<Missionary?> {
      public override fun call(): Missionary? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          // Only moveToFirst is tried. If several rows matched, the rest are ignored, and when
          // none match, the emission is null rather than an error.
          val _result: Missionary?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSourceType)
            }
            val _tmp_2: SourceType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToAssignmentType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_2
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_4: Sex? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToSex(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_4
            }
            val _tmpMissionaryType: MissionType
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            val _tmp_6: MissionType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToMissionType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_6
            }
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_7 != 0
            _result = Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
          } else {
            // No matching row is a normal result here and gives null, unlike an unconvertible enum
            // column, which throws.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled statement is released when the Callable is garbage collected, as in the other
      // Flows.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot version of findByUuidAndTypeFlow. It binds the same two arguments, runs the query
   * once and returns the first matching row or null.
   */
  public override suspend fun findByUuidAndType(uuid: String, type: SourceType): Missionary? {
    val _sql: String = "SELECT * FROM Missionary WHERE uuid = ? AND sourceType = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    _argIndex = 2
    val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The signal is handed to CoroutinesRoom.execute, which can cancel it if the calling coroutine
    // is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag runs the read outside a transaction on Room's query path, suspending the
    // caller until the Callable returns.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Missionary?> {
      public override fun call(): Missionary? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          // As in the Flow version, the first row wins and an empty cursor gives null.
          val _result: Missionary?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSourceType)
            }
            val _tmp_2: SourceType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToAssignmentType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_2
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_4: Sex? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToSex(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_4
            }
            val _tmpMissionaryType: MissionType
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            val _tmp_6: MissionType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToMissionType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_6
            }
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_7 != 0
            _result = Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement runs only once here, so it goes back to the pool immediately in finally.
          // That happens after the cursor is closed, including when mapping throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row whose uuid is in the list and whose sourceType matches, with no grouping or
   * ordering. Duplicate uuids in the input bind duplicate placeholders but do not duplicate rows,
   * since IN tests membership.
   */
  public override suspend fun findByUuidsAndType(uuids: List<String>, type: SourceType): List<Missionary> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The SQL is built with no layout whitespace, and the list placeholders go between the
    // parentheses.
    _stringBuilder.append("SELECT * FROM Missionary WHERE uuid IN (")
    val _inputSize: Int = uuids.size
    // For example, ["a","b","c"] gives "IN (?,?,?)". An empty list gives "IN ()" and so returns an
    // empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sourceType = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // uuids take indexes 1 through n in list order, and sourceType follows at n+1.
    for (_item: String in uuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 1 + _inputSize
    val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The read runs once outside a transaction, and the cancellation signal is passed to execute
    // as in findByUuidAndType.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<Missionary>> {
      public override fun call(): List<Missionary> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          // The result is a fresh list sized to the row count. With no ORDER BY, its order is
          // whatever SQLite returns.
          val _result: MutableList<Missionary> = ArrayList<Missionary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Missionary
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSourceType)
            }
            val _tmp_2: SourceType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToAssignmentType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_2
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_4: Sex? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToSex(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_4
            }
            val _tmpMissionaryType: MissionType
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            // A row whose missionaryType does not convert aborts the call with the error below,
            // and the caller gets the exception instead of the list.
            val _tmp_6: MissionType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToMissionType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_6
            }
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_7 != 0
            _item_1 =
                Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after the single run, inside the same finally that closes the cursor.
          _statement.release()
        }
      }
    })
  }

  /**
   * Observes the first row with the given uuid regardless of sourceType. If rows of several source
   * types share the uuid, which one is emitted is not fixed by the query.
   */
  public override fun findMissionaryByUuidFlow(uuid: String): Flow<Missionary?> {
    // Only the uuid is bound. Unlike findByUuidAndTypeFlow, no sourceType argument exists here.
    val _sql: String = "SELECT * FROM Missionary WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("Missionary"), object : Callable<Missionary?> {
      public override fun call(): Missionary? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfProsAreaId: Int = getColumnIndexOrThrow(_cursor, "prosAreaId")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMissionaryType: Int = getColumnIndexOrThrow(_cursor, "missionaryType")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPersonalEmailAddress: Int = getColumnIndexOrThrow(_cursor, "personalEmailAddress")
          val _cursorIndexOfPersonalPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "personalPhoneNumber")
          val _cursorIndexOfAreaEmailAddress: Int = getColumnIndexOrThrow(_cursor, "areaEmailAddress")
          val _cursorIndexOfAreaPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "areaPhoneNumber")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
          val _cursorIndexOfMissionAddress: Int = getColumnIndexOrThrow(_cursor, "missionAddress")
          val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          // The result is null while no row exists, and becomes a Missionary once one is inserted
          // and the Flow reruns.
          val _result: Missionary?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpSourceType: SourceType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSourceType)
            }
            // The temporaries are numbered one lower here than in the other readers, because no
            // sourceType argument was converted earlier in this method. The mapping itself is the
            // same.
            val _tmp_1: SourceType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToAssignmentType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.missionary.entities.missionary.SourceType', but it was NULL.")
            } else {
              _tmpSourceType = _tmp_1
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpProsAreaId: Long?
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId)
            }
            val _tmpSex: Sex
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_3: Sex? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToSex(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_3
            }
            val _tmpMissionaryType: MissionType
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfMissionaryType)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMissionaryType)
            }
            val _tmp_5: MissionType? = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToMissionType(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.MissionType', but it was NULL.")
            } else {
              _tmpMissionaryType = _tmp_5
            }
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpPersonalEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfPersonalEmailAddress)) {
              _tmpPersonalEmailAddress = null
            } else {
              _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress)
            }
            val _tmpPersonalPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPersonalPhoneNumber)) {
              _tmpPersonalPhoneNumber = null
            } else {
              _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber)
            }
            val _tmpAreaEmailAddress: String?
            if (_cursor.isNull(_cursorIndexOfAreaEmailAddress)) {
              _tmpAreaEmailAddress = null
            } else {
              _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress)
            }
            val _tmpAreaPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfAreaPhoneNumber)) {
              _tmpAreaPhoneNumber = null
            } else {
              _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber)
            }
            val _tmpMissionName: String?
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            }
            val _tmpMissionPhone: String?
            if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
              _tmpMissionPhone = null
            } else {
              _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
            }
            val _tmpMissionAddress: String?
            if (_cursor.isNull(_cursorIndexOfMissionAddress)) {
              _tmpMissionAddress = null
            } else {
              _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress)
            }
            val _tmpMissionUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
            }
            val _tmpViewPhoto: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfViewPhoto)
            // Same integer-to-boolean rule as in the other mappings.
            _tmpViewPhoto = _tmp_6 != 0
            _result = Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber,_tmpViewPhoto)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound uuid statement lives as long as the Callable and is released when it is garbage
      // collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observes only the preferredName of the row with the given uuid. It emits null when no row
   * exists, and also when the column itself is NULL, so callers cannot tell the two cases apart.
   */
  public override fun findNameByUuidFlow(uuid: String): Flow<String?> {
    val _sql: String = "SELECT preferredName FROM Missionary WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("Missionary"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Only the first row is read, and the column is addressed by position 0, since it is the
          // only selected column.
          val _result: String?
          if (_cursor.moveToFirst()) {
            // NULL is checked here even though the full-row readers treat preferredName as always
            // present.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            // A missing row gives null, the same value as a NULL name.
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
   * Returns whether at least one row has the given sourceType. The query counts the rows and the
   * Kotlin side turns the count into a Boolean.
   */
  public override suspend fun hasMissionariesForType(sourceType: SourceType): Boolean {
    // COUNT(1) always yields exactly one row, even for an empty table, with the value 0 in that
    // case.
    val _sql: String = "SELECT COUNT(1) FROM Missionary WHERE sourceType = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(sourceType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          // A count of 0 gives false and any positive count gives true. For example, 3 matching
          // rows give true.
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1 != 0
          } else {
            // This branch only runs if the cursor has no row at all, and it treats that the same
            // as a count of 0.
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          // Released immediately after the one-shot read, as with the other suspend queries.
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs DeleteBySourceTypeAndUnitsCallable through CoroutinesRoom.execute with the transaction
   * flag set and returns the Int it produces. The callable receives the unit list, this DAO
   * instance and the sourceType.
   */
  public override suspend fun deleteBySourceTypeAndUnits(sourceType: SourceType, unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(db, true, DeleteBySourceTypeAndUnitsCallable(unitNumbers, this, sourceType))

  /**
   * Delegates in the same way to DeleteMissionariesNotInUnitsByTypeCallable, passing the unit
   * list, this DAO and the sourceType, and returns its Int result.
   */
  public override suspend fun deleteMissionariesNotInUnitsByType(unitNumbers: List<Long>, sourceType: SourceType): Int =
      CoroutinesRoom.execute(db, true,
      DeleteMissionariesNotInUnitsByTypeCallable(unitNumbers, this, sourceType))

  /**
   * Delegates to DeleteMissionariesInUnitsByTypeCallable with the same three arguments and the
   * transaction flag, returning the Int the callable computes.
   */
  public override suspend fun deleteMissionariesInUnitsByType(unitNumbers: List<Long>, sourceType: SourceType): Int =
      CoroutinesRoom.execute(db, true,
      DeleteMissionariesInUnitsByTypeCallable(unitNumbers, this, sourceType))

  /**
   * Reports the type converter classes this DAO needs the database to supply. None are needed
   * here, because every enum conversion calls MissionaryEnumConverters directly.
   */
  public companion object {
    // JvmStatic exposes the function as a static method on the class itself for Java callers, not
    // only on the companion object.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
