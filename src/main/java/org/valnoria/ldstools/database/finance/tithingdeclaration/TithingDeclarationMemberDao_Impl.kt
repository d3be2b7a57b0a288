/*
 * Stores and reads per-member tithing declaration rows in the TithingDeclarationMember table
 * through Room, and reads completion data from TithingDeclarationYear. Writes pass a Callable to
 * CoroutinesRoom.execute. Batch inserts go through one shared insertion adapter, and the two
 * single-member updates borrow shared prepared statements. List-based updates and deletes compile
 * a fresh statement with one IN placeholder per uuid. Values are converted in place: enums travel
 * as their constant names, booleans as 1 or 0, and PartialDate through DateTimeConverters. Suspend
 * reads run once, while the Flow reads re-run their query whenever Room reports a change to the
 * table they name.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.`data`.tithingdeclaration.Declarer
import org.valroro.membertools.shared.`data`.tithingdeclaration.Declarer.LEADER
import org.valroro.membertools.shared.`data`.tithingdeclaration.Declarer.MEMBER
import org.valroro.membertools.shared.`data`.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.`data`.tithingdeclaration.TithingDeclarationStatus.FULL
import org.valroro.membertools.shared.`data`.tithingdeclaration.TithingDeclarationStatus.NON
import org.valroro.membertools.shared.`data`.tithingdeclaration.TithingDeclarationStatus.PART
import org.valroro.membertools.shared.sync.`data`.Sex
import org.valroro.membertools.shared.sync.`data`.Sex.FEMALE
import org.valroro.membertools.shared.sync.`data`.Sex.MALE
import org.valroro.membertools.shared.sync.`data`.date.PartialDate
import org.valnoria.ldstools.core.`data`.individual.IndividualUuid
import org.valnoria.ldstools.core.`data`.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationMemberEntity

/**
 * Owns the database and three write helpers, all built once in init and reused by every call on
 * this instance. The internal fields let code elsewhere in the module, such as InsertCallable, run
 * its own transaction with the same adapter.
 */
@Suppress("CanBeVal", "LocalVariableName", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "SimpleRedundantLet", "UNCHECKED_CAST", "LocalVariableName")
class TithingDeclarationMemberDao_Impl(
  __db: RoomDatabase,
) : TithingDeclarationMemberDao() {
  /**
   * Every statement, query and transaction in this class and in InsertCallable runs against this
   * database.
   */
  internal val __db: RoomDatabase

  /**
   * Because the SQL is INSERT OR REPLACE, inserting an entity that conflicts with an existing row
   * on a unique or primary key replaces that row instead of failing.
   */
  internal val __insertionAdapterOfTithingDeclarationMemberEntity: EntityInsertionAdapter<TithingDeclarationMemberEntity>

  /**
   * Backs updateStatusForMember. Each use must acquire, bind, execute and then release in a
   * finally block, so the compiled statement is returned for the next caller even when execution
   * throws.
   */
  internal val __preparedStmtOfUpdateStatusForMember: SharedSQLiteStatement

  /**
   * Backs updateDeclarerForMember with the same acquire and release discipline as the status
   * statement.
   */
  internal val __preparedStmtOfUpdateDeclarerForMember: SharedSQLiteStatement
  /**
   * The constructor parameter __db shadows the property of the same name, so each assignment
   * reaches the field through this.; the helpers below capture the parameter, which holds the same
   * database.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfTithingDeclarationMemberEntity = object : EntityInsertionAdapter<TithingDeclarationMemberEntity>(__db) {
      // Seventeen columns and seventeen placeholders. bind fills indexes 1 to 17 in this exact
      // column order, so adding, removing or reordering a column means changing both this list and
      // every index in bind.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `TithingDeclarationMember` (`unitNumber`,`year`,`memberUuid`,`status`,`declarer`,`displayName`,`sortName`,`sex`,`birthDate`,`melchizedek`,`adult`,`householdId`,`householdHeader`,`householdOrder`,`lastModified`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called once per entity by insert. Nullable fields are bound as NULL when absent; enums are
      // written as their constant names, booleans as 1 or 0, and PartialDate values as the string
      // DateTimeConverters returns.
      override fun bind(statement: SupportSQLiteStatement, entity: TithingDeclarationMemberEntity) {
        statement.bindLong(1, entity.unitNumber.value)
        statement.bindLong(2, entity.year.toLong())
        val _tmpmemberUuid: String? = entity.memberUuid.value
        if (_tmpmemberUuid == null) {
          // memberUuid is a NOT NULL column, so a null uuid throws IllegalStateException here. The
          // caller's transaction then ends without setTransactionSuccessful, so rows already
          // inserted in the same batch are rolled back too.
          error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
        } else {
          statement.bindString(3, _tmpmemberUuid)
        }
        val _tmpstatus: TithingDeclarationStatus? = entity.status
        if (_tmpstatus == null) {
          statement.bindNull(4)
        } else {
          // Status is stored by name, so PART becomes the text PART. The readers map these exact
          // strings back and throw on any other text, so renaming a constant breaks existing rows.
          statement.bindString(4, when (_tmpstatus) {
            FULL -> "FULL"
            PART -> "PART"
            NON -> "NON"
          }
          )
        }
        val _tmpdeclarer: Declarer? = entity.declarer
        if (_tmpdeclarer == null) {
          statement.bindNull(5)
        } else {
          // Declarer uses the same by-name storage as status; a null declarer leaves column 5
          // NULL.
          statement.bindString(5, when (_tmpdeclarer) {
            LEADER -> "LEADER"
            MEMBER -> "MEMBER"
          }
          )
        }
        statement.bindString(6, entity.displayName)
        statement.bindString(7, entity.sortName)
        val _tmpsex: Sex? = entity.sex
        if (_tmpsex == null) {
          statement.bindNull(8)
        } else {
          // Sex is stored by name too; a null sex binds NULL.
          statement.bindString(8, when (_tmpsex) {
            FEMALE -> "FEMALE"
            MALE -> "MALE"
          }
          )
        }
        val _tmp: PartialDate? = entity.birthDate
        // The converter may return null, and then column 9 is bound NULL rather than an empty
        // string.
        val _tmp_1: String? = DateTimeConverters.fromPartialDateToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_1)
        }
        val _tmp_2: Boolean? = entity.melchizedek
        // A null Boolean stays null instead of becoming 0. The column therefore keeps three
        // states: NULL, 0 for false and 1 for true, and the readers restore null for NULL.
        val _tmp_3: Int? = _tmp_2?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_3.toLong())
        }
        val _tmp_4: Boolean? = entity.adult
        val _tmp_5: Int? = _tmp_4?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_5.toLong())
        }
        val _tmphouseholdId: String? = entity.householdId
        if (_tmphouseholdId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmphouseholdId)
        }
        val _tmphouseholdHeader: String? = entity.householdHeader
        if (_tmphouseholdHeader == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmphouseholdHeader)
        }
        // householdOrder is non-null and is the column findEntriesByHouseholdIdFlow sorts on.
        statement.bindLong(14, entity.householdOrder.toLong())
        val _tmp_6: PartialDate = entity.lastModified
        // lastModified is non-null in the entity, but if the converter returns null the column is
        // bound NULL; findAllDirtyMembers throws when it later reads such a row.
        val _tmp_7: String? = DateTimeConverters.fromPartialDateToString(_tmp_6)
        if (_tmp_7 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_7)
        }
        // dirty and syncing are written as 1 or 0; the update, dirty and sync queries below
        // compare against these integers.
        val _tmp_8: Int = if (entity.dirty) 1 else 0
        statement.bindLong(16, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.syncing) 1 else 0
        statement.bindLong(17, _tmp_9.toLong())
      }
    }
    this.__preparedStmtOfUpdateStatusForMember = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // Placeholders bind as 1 status (NULL clears it), 2 lastModified, 3 memberUuid, 4 year.
        // Setting dirty to 1 is what puts the row into the results of findAllDirtyMembers and
        // getDirtyEntriesForYear. The WHERE clause does not include unitNumber, so every row for
        // that member and year is changed.
        val _query: String = "UPDATE TithingDeclarationMember SET status = ?, dirty = 1, lastModified = ? WHERE memberUuid = ? AND year = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateDeclarerForMember = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // Same placeholder order as the status update, with declarer in slot 1; it also marks the
        // row dirty and stamps lastModified.
        val _query: String = "UPDATE TithingDeclarationMember SET declarer = ?, dirty = 1, lastModified = ? WHERE memberUuid = ? AND year = ?"
        return _query
      }
    }
  }

  /**
   * Inserts the whole collection inside one transaction. If any entity fails to bind,
   * endTransaction runs without setTransactionSuccessful and none of the rows are kept. An empty
   * collection opens and commits a transaction that writes nothing. The true argument tells
   * CoroutinesRoom.execute that the work is transactional.
   */
  public override suspend fun insertAll(entities: Collection<TithingDeclarationMemberEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTithingDeclarationMemberEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Changes the status of one member for one year and marks the row dirty. All four values are
   * bound before the transaction starts. The number of rows changed is discarded, so a member with
   * no row for that year is left as is without any error.
   */
  public override suspend fun updateStatusForMember(
    memberUuid: IndividualUuid,
    year: Int,
    status: TithingDeclarationStatus?,
    lastModified: PartialDate,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatusForMember.acquire()
      if (status == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, when (status) {
          FULL -> "FULL"
          PART -> "PART"
          NON -> "NON"
        }
        )
      }
      // A null converter result binds NULL into lastModified.
      val _tmp: String? = DateTimeConverters.fromPartialDateToString(lastModified)
      if (_tmp == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, _tmp)
      }
      // Same null-uuid check as in bind; it throws before any transaction opens.
      val _tmp_1: String? = memberUuid.value
      if (_tmp_1 == null) {
        error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
      } else {
        _stmt.bindString(3, _tmp_1)
      }
      _stmt.bindLong(4, year.toLong())
      // The outer finally releases the shared statement whatever happens. The inner one ends the
      // transaction, which commits only if setTransactionSuccessful was reached after the update.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateStatusForMember.release(_stmt)
      }
    }
  })

  /**
   * Same flow as updateStatusForMember but writes declarer; passing null clears the declarer and
   * still marks the row dirty with the new lastModified.
   */
  public override suspend fun updateDeclarerForMember(
    memberUuid: IndividualUuid,
    year: Int,
    declarer: Declarer?,
    lastModified: PartialDate,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDeclarerForMember.acquire()
      if (declarer == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, when (declarer) {
          LEADER -> "LEADER"
          MEMBER -> "MEMBER"
        }
        )
      }
      val _tmp: String? = DateTimeConverters.fromPartialDateToString(lastModified)
      if (_tmp == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, _tmp)
      }
      val _tmp_1: String? = memberUuid.value
      // As in the status update, a null uuid throws before the transaction opens.
      if (_tmp_1 == null) {
        error("Cannot bind NULLABLE value 'value' of inline class 'IndividualUuid' to a NOT NULL column.")
      } else {
        _stmt.bindString(3, _tmp_1)
      }
      _stmt.bindLong(4, year.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateDeclarerForMember.release(_stmt)
      }
    }
  })

  /**
   * Sets dirty to 1 and syncing to the given flag for the listed members in one unit and year. The
   * SQL is built on each call because the IN list needs one placeholder per uuid. With three uuids
   * the text ends IN (?,?,?), the fixed values take indexes 1 to 4, and the uuids take 5, 6 and 7.
   */
  public override suspend fun updateDirtyAndSyncing(
    uuids: List<IndividualUuid>,
    year: Int,
    unitNumber: UnitNumber,
    syncing: Boolean,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE TithingDeclarationMember SET dirty = ?, syncing = ? WHERE year = ? AND unitNumber = ? AND memberUuid IN (")
      val _inputSize: Int = uuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // A fresh statement is compiled per call rather than taken from a shared one, since the SQL
      // text differs with the list size.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // dirty is always set
      _stmt.bindLong(_argIndex, 1L)
      _argIndex = 2
      // syncing takes slot 2 as 1 or 0, so passing false clears the flag for the listed rows while
      // they stay dirty.
      val _tmp: Int = if (syncing) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, year.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, unitNumber.value)
      _argIndex = 5
      // Uuids are bound in list order from index 5; a duplicate uuid just adds a repeated
      // placeholder and matches the same rows.
      for (_item: IndividualUuid in uuids) {
        val _tmp_1: String = _item.value
        _stmt.bindString(_argIndex, _tmp_1)
        _argIndex++
      }
      // Only execution is wrapped in the transaction; compiling and binding happen before it
      // opens.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes member rows whose uuid is listed and whose unit and year have a TithingDeclarationYear
   * row with the matching proxy flag; member rows with no such year row are kept. Returns the
   * number of rows deleted, for example 0 when nothing matched.
   */
  public override suspend fun deleteAllForMemberUuidsAndProxy(memberUuids: List<IndividualUuid>, proxy: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM TithingDeclarationMember WHERE memberUuid IN (")
      val _inputSize: Int = memberUuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND EXISTS (SELECT 1 FROM TithingDeclarationYear y WHERE y.unitNumber = TithingDeclarationMember.unitNumber AND y.year = TithingDeclarationMember.year AND y.proxy = ?)")
      // Compiled per call because the placeholder count follows the list size. With two uuids,
      // indexes 1 and 2 take the uuids and the proxy flag goes to 3.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
      var _argIndex: Int = 1
      for (_item: IndividualUuid in memberUuids) {
        _stmt.bindString(_argIndex, _item.value)
        _argIndex++
      }
      // The proxy flag takes the slot after the uuid placeholders.
      _stmt.bindLong(_argIndex, if (proxy) 1L else 0L)
      __db.beginTransaction()
      try {
        // The count is read inside the transaction, and the finally block still ends the
        // transaction, committing it, before the value is returned.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns full entities for rows in one unit and year that are dirty and not syncing. Parameters
   * are bound on the calling side before execute, and the query object is released only after the
   * rows are read.
   */
  public override suspend fun findAllDirtyMembers(year: Int, unitNumber: UnitNumber): List<TithingDeclarationMemberEntity> {
    val _sql: String = "SELECT * FROM TithingDeclarationMember WHERE dirty != 0 AND unitNumber = ? AND year = ? AND syncing = ?"
    // Acquires a pooled query object sized for three arguments; it must be released exactly once,
    // which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber.value)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    // only rows that are not currently syncing
    val _tmp: Int = 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<TithingDeclarationMemberEntity>> {
      public override fun call(): List<TithingDeclarationMemberEntity> {
        // The false argument asks for the cursor as returned, without copying it first.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // SELECT * gives no fixed column order, so each index is found by name; a column missing
          // from the table throws IllegalArgumentException instead of silently reading the wrong
          // field.
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _columnIndexOfMemberUuid: Int = getColumnIndexOrThrow(_cursor, "memberUuid")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfDeclarer: Int = getColumnIndexOrThrow(_cursor, "declarer")
          val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _columnIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _columnIndexOfMelchizedek: Int = getColumnIndexOrThrow(_cursor, "melchizedek")
          val _columnIndexOfAdult: Int = getColumnIndexOrThrow(_cursor, "adult")
          val _columnIndexOfHouseholdId: Int = getColumnIndexOrThrow(_cursor, "householdId")
          val _columnIndexOfHouseholdHeader: Int = getColumnIndexOrThrow(_cursor, "householdHeader")
          val _columnIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
          val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // Capacity comes from the cursor's row count, so the list is sized once; an empty result
          // returns an empty list.
          val _result: MutableList<TithingDeclarationMemberEntity> = ArrayList<TithingDeclarationMemberEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TithingDeclarationMemberEntity
            val _tmpUnitNumber: UnitNumber = UnitNumber(_cursor.getLong(_columnIndexOfUnitNumber))
            val _tmpYear: Int = _cursor.getInt(_columnIndexOfYear)
            // memberUuid is wrapped straight into IndividualUuid; the insert path never writes a
            // NULL uuid, because bind throws first.
            val _tmpMemberUuid: IndividualUuid = IndividualUuid(_cursor.getString(_columnIndexOfMemberUuid))
            val _tmpStatus: TithingDeclarationStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String = _cursor.getString(_columnIndexOfStatus)
              // Maps stored text back to the enum. Any other text, such as a lowercase full,
              // throws IllegalArgumentException and aborts the whole read, not just this row.
              _tmpStatus = when (_tmp_1) {
                "FULL" -> FULL
                "PART" -> PART
                "NON" -> NON
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
              }
            }
            val _tmpDeclarer: Declarer?
            if (_cursor.isNull(_columnIndexOfDeclarer)) {
              _tmpDeclarer = null
            } else {
              val _tmp_2: String = _cursor.getString(_columnIndexOfDeclarer)
              _tmpDeclarer = when (_tmp_2) {
                "LEADER" -> LEADER
                "MEMBER" -> MEMBER
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_2)
              }
            }
            val _tmpDisplayName: String = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String = _cursor.getString(_columnIndexOfSortName)
            val _tmpSex: Sex?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmpSex = null
            } else {
              val _tmp_3: String = _cursor.getString(_columnIndexOfSex)
              _tmpSex = when (_tmp_3) {
                "FEMALE" -> FEMALE
                "MALE" -> MALE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_3)
              }
            }
            val _tmpBirthDate: PartialDate?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfBirthDate)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfBirthDate)
            }
            // NULL reaches the converter as null, and whatever it returns for null becomes the
            // entity's birthDate.
            _tmpBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_4)
            val _tmpMelchizedek: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_columnIndexOfMelchizedek)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_columnIndexOfMelchizedek)
            }
            // NULL stays null, 0 becomes false and any other integer becomes true.
            _tmpMelchizedek = _tmp_5?.let { it != 0 }
            val _tmpAdult: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_columnIndexOfAdult)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_columnIndexOfAdult)
            }
            _tmpAdult = _tmp_6?.let { it != 0 }
            val _tmpHouseholdId: String?
            if (_cursor.isNull(_columnIndexOfHouseholdId)) {
              _tmpHouseholdId = null
            } else {
              _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            }
            val _tmpHouseholdHeader: String?
            if (_cursor.isNull(_columnIndexOfHouseholdHeader)) {
              _tmpHouseholdHeader = null
            } else {
              _tmpHouseholdHeader = _cursor.getString(_columnIndexOfHouseholdHeader)
            }
            val _tmpHouseholdOrder: Int = _cursor.getInt(_columnIndexOfHouseholdOrder)
            val _tmpLastModified: PartialDate?
            val _tmp_7: String?
            if (_cursor.isNull(_columnIndexOfLastModified)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_columnIndexOfLastModified)
            }
            _tmpLastModified = DateTimeConverters.fromStringToPartialDate(_tmp_7)
            // lastModified is required. If the column is NULL or the converter returns null for
            // its text, the whole call fails with IllegalStateException rather than skipping the
            // row.
            if (_tmpLastModified == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              val _tmpDirty: Boolean
              val _tmp_8: Int = _cursor.getInt(_columnIndexOfDirty)
              // Any non-zero value reads as true, matching the dirty != 0 filter of this query.
              _tmpDirty = _tmp_8 != 0
              val _tmpSyncing: Boolean
              val _tmp_9: Int = _cursor.getInt(_columnIndexOfSyncing)
              _tmpSyncing = _tmp_9 != 0
              _item = TithingDeclarationMemberEntity(
                unitNumber = _tmpUnitNumber,
                year = _tmpYear,
                memberUuid = _tmpMemberUuid,
                status = _tmpStatus,
                declarer = _tmpDeclarer,
                displayName = _tmpDisplayName,
                sortName = _tmpSortName,
                sex = _tmpSex,
                birthDate = _tmpBirthDate,
                melchizedek = _tmpMelchizedek,
                adult = _tmpAdult,
                householdId = _tmpHouseholdId,
                householdHeader = _tmpHouseholdHeader,
                householdOrder = _tmpHouseholdOrder,
                lastModified = _tmpLastModified,
                dirty = _tmpDirty,
                syncing = _tmpSyncing,
              )
              // Only rows with a usable lastModified reach the list, since the other branch
              // throws.
              _result.add(_item)
            }
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query in finally returns them even when a row
          // fails to map; _statement must not be used after release.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads a narrow projection of dirty rows for one unit and year. The SQL aliases rename declarer
   * to declaredBy and lastModified to declaredDate so they match the UpdateDeclaration fields. It
   * matches only dirty = 1 and does not filter on syncing.
   */
  public override suspend fun getDirtyEntriesForYear(year: Int, unitNumber: UnitNumber): List<UpdateDeclaration> {
    // trimMargin removes each line's leading whitespace and the | that follows; the remaining line
    // breaks and spaces are ignored by SQLite.
    val _sql: String = """
            |
            |            SELECT
            |                memberUuid,
            |                status,
            |                declarer AS declaredBy,
            |                lastModified AS declaredDate
            |            FROM TithingDeclarationMember
            |            WHERE year = ? AND unitNumber = ? AND dirty = 1
            |    
            """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Here year binds first and unitNumber second, matching the placeholders in this WHERE clause.
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber.value)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<UpdateDeclaration>> {
      public override fun call(): List<UpdateDeclaration> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are fixed by the order of the SELECT list, so changing that order means
          // changing these four constants too.
          val _columnIndexOfMemberUuid: Int = 0
          val _columnIndexOfStatus: Int = 1
          val _columnIndexOfDeclaredBy: Int = 2
          val _columnIndexOfDeclaredDate: Int = 3
          // Rows map one-to-one; an empty result gives an empty list rather than null.
          val _result: MutableList<UpdateDeclaration> = ArrayList<UpdateDeclaration>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UpdateDeclaration
            val _tmpMemberUuid: String
            // memberUuid is passed on as the raw stored String, not wrapped in IndividualUuid.
            _tmpMemberUuid = _cursor.getString(_columnIndexOfMemberUuid)
            val _tmpStatus: TithingDeclarationStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp: String = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = when (_tmp) {
                "FULL" -> FULL
                "PART" -> PART
                "NON" -> NON
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
              }
            }
            val _tmpDeclaredBy: Declarer?
            if (_cursor.isNull(_columnIndexOfDeclaredBy)) {
              _tmpDeclaredBy = null
            } else {
              val _tmp_1: String = _cursor.getString(_columnIndexOfDeclaredBy)
              _tmpDeclaredBy = when (_tmp_1) {
                "LEADER" -> LEADER
                "MEMBER" -> MEMBER
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
              }
            }
            val _tmpDeclaredDate: PartialDate?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfDeclaredDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfDeclaredDate)
            }
            _tmpDeclaredDate = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            // declaredDate comes from lastModified and is required; a NULL, or a value the
            // converter maps to null, fails the whole list with IllegalStateException.
            if (_tmpDeclaredDate == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _item = UpdateDeclaration(
                memberUuid = _tmpMemberUuid,
                status = _tmpStatus,
                declaredBy = _tmpDeclaredBy,
                declaredDate = _tmpDeclaredDate,
              )
              _result.add(_item)
            }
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
   * The caller supplies the full query, so the selected columns are unknown here and each is
   * looked up by name, giving -1 when absent. LimitOffsetPagingSource adds LIMIT and OFFSET to
   * load each page and invalidates itself when TithingDeclarationMember changes, so the pager
   * reloads.
   */
  public override fun findMembersPaging(query: SupportSQLiteQuery): PagingSource<Int, DeclarationMemberEntry> {
    return object : LimitOffsetPagingSource<DeclarationMemberEntry>(query, __db, "TithingDeclarationMember") {
      protected override fun convertRows(cursor: Cursor): List<DeclarationMemberEntry> {
        val _cursorIndexOfMemberUuid: Int = getColumnIndex(cursor, "memberUuid")
        val _cursorIndexOfHouseholdId: Int = getColumnIndex(cursor, "householdId")
        val _cursorIndexOfUnitNumber: Int = getColumnIndex(cursor, "unitNumber")
        val _cursorIndexOfDisplayName: Int = getColumnIndex(cursor, "displayName")
        val _cursorIndexOfHouseholdHeader: Int = getColumnIndex(cursor, "householdHeader")
        val _cursorIndexOfStatus: Int = getColumnIndex(cursor, "status")
        val _cursorIndexOfDeclarer: Int = getColumnIndex(cursor, "declarer")
        val _cursorIndexOfBirthDate: Int = getColumnIndex(cursor, "birthDate")
        val _cursorIndexOfSex: Int = getColumnIndex(cursor, "sex")
        val _result: MutableList<DeclarationMemberEntry> = ArrayList<DeclarationMemberEntry>(cursor.getCount())
        // convertRows maps only the rows of the page that LimitOffsetPagingSource has already
        // queried.
        while (cursor.moveToNext()) {
          val _item: DeclarationMemberEntry
          val _tmpMemberUuid: IndividualUuid
          // memberUuid, householdId, unitNumber and displayName are required: if the query does
          // not select one of them, every row fails with IllegalStateException.
          if (_cursorIndexOfMemberUuid == -1) {
            error("Missing value for a NON-NULL column 'memberUuid', found NULL value instead.")
          } else {
            _tmpMemberUuid = IndividualUuid(cursor.getString(_cursorIndexOfMemberUuid))
          }
          val _tmpHouseholdId: String
          if (_cursorIndexOfHouseholdId == -1) {
            error("Missing value for a NON-NULL column 'householdId', found NULL value instead.")
          } else {
            _tmpHouseholdId = cursor.getString(_cursorIndexOfHouseholdId)
          }
          val _tmpUnitNumber: UnitNumber
          if (_cursorIndexOfUnitNumber == -1) {
            error("Missing value for a NON-NULL column 'unitNumber', found NULL value instead.")
          } else {
            _tmpUnitNumber = UnitNumber(cursor.getLong(_cursorIndexOfUnitNumber))
          }
          val _tmpDisplayName: String
          if (_cursorIndexOfDisplayName == -1) {
            error("Missing value for a NON-NULL column 'displayName', found NULL value instead.")
          } else {
            _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName)
          }
          val _tmpHouseholdHeader: String?
          if (_cursorIndexOfHouseholdHeader == -1 || cursor.isNull(_cursorIndexOfHouseholdHeader)) {
            _tmpHouseholdHeader = null
          } else {
            _tmpHouseholdHeader = cursor.getString(_cursorIndexOfHouseholdHeader)
          }
          val _tmpStatus: TithingDeclarationStatus?
          if (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null
          } else {
            val _tmp: String = cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = when (_tmp) {
              "FULL" -> FULL
              "PART" -> PART
              "NON" -> NON
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
            }
          }
          val _tmpDeclarer: Declarer?
          if (_cursorIndexOfDeclarer == -1 || cursor.isNull(_cursorIndexOfDeclarer)) {
            _tmpDeclarer = null
          } else {
            val _tmp_1: String = cursor.getString(_cursorIndexOfDeclarer)
            _tmpDeclarer = when (_tmp_1) {
              "LEADER" -> LEADER
              "MEMBER" -> MEMBER
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
            }
          }
          // An omitted birthDate column gives null directly; a selected but NULL value is still
          // passed through the converter.
          val _tmpBirthDate: PartialDate?
          if (_cursorIndexOfBirthDate == -1) {
            _tmpBirthDate = null
          } else {
            val _tmp_2: String?
            if (cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = cursor.getString(_cursorIndexOfBirthDate)
            }
            _tmpBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_2)
          }
          val _tmpSex: Sex?
          if (_cursorIndexOfSex == -1 || cursor.isNull(_cursorIndexOfSex)) {
            _tmpSex = null
          } else {
            val _tmp_3: String = cursor.getString(_cursorIndexOfSex)
            _tmpSex = when (_tmp_3) {
              "FEMALE" -> FEMALE
              "MALE" -> MALE
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_3)
            }
          }
          _item = DeclarationMemberEntry(
            memberUuid = _tmpMemberUuid,
            householdId = _tmpHouseholdId,
            unitNumber = _tmpUnitNumber,
            displayName = _tmpDisplayName,
            householdHeader = _tmpHouseholdHeader,
            status = _tmpStatus,
            declarer = _tmpDeclarer,
            birthDate = _tmpBirthDate,
            sex = _tmpSex,
          )
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /**
   * Counts how many members of one unit and year have any status, and how many rows exist. For
   * three rows with status FULL, NULL and NON, declared is 2 and total is 3. With no rows, SUM
   * gives NULL, COALESCE turns it into 0, and total is 0.
   */
  public override fun findDeclarationProgressFlow(year: Int, unitNumber: UnitNumber): Flow<DeclarationProgress> {
    val _sql: String = """
            |
            |            SELECT
            |                COALESCE(SUM(CASE WHEN status IS NULL THEN 0 ELSE 1 END), 0) AS declared,
            |                COUNT(1) AS total
            |            FROM TithingDeclarationMember
            |            WHERE unitNumber = ? AND year = ?
            |        
            """.trimMargin()
    // Bound once when the Flow is created. Every re-run reuses these values, so the query object
    // is released in finalize, not after each call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber.value)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    // createFlow runs call() on first collection and again whenever Room invalidates
    // TithingDeclarationMember, emitting each new result; false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationMember"), object : Callable<DeclarationProgress> {
      public override fun call(): DeclarationProgress {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfDeclared: Int = 0
          val _columnIndexOfTotal: Int = 1
          val _result: DeclarationProgress
          // An aggregate query without GROUP BY returns exactly one row, so the empty-result
          // branch below guards a case this SQL does not produce.
          if (_cursor.moveToFirst()) {
            val _tmpDeclared: Int?
            if (_cursor.isNull(_columnIndexOfDeclared)) {
              _tmpDeclared = null
            } else {
              _tmpDeclared = _cursor.getInt(_columnIndexOfDeclared)
            }
            val _tmpTotal: Int
            _tmpTotal = _cursor.getInt(_columnIndexOfTotal)
            _result = DeclarationProgress(declared = _tmpDeclared, total = _tmpTotal)
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress>.")
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is shared across every re-run of call(), so it is released only when this
      // Callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits all members of one household for one year, sorted by householdOrder, and a fresh list
   * whenever the member table changes; a household with no rows gives an empty list.
   */
  public override fun findEntriesByHouseholdIdFlow(year: Int, householdId: String): Flow<List<DeclarationMemberEntry>> {
    val _sql: String = """
            |
            |            SELECT
            |                memberUuid,
            |                householdId,
            |                unitNumber,
            |                displayName,
            |                householdHeader,
            |                status,
            |                declarer,
            |                birthDate,
            |                sex
            |            FROM TithingDeclarationMember
            |            WHERE householdId = ? AND year = ?
            |            ORDER BY householdOrder
            |    
            """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdId)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationMember"), object : Callable<List<DeclarationMemberEntry>> {
      public override fun call(): List<DeclarationMemberEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Fixed indexes 0 to 8 follow the SELECT list order; changing the selected columns means
          // updating these constants.
          val _columnIndexOfMemberUuid: Int = 0
          val _columnIndexOfHouseholdId: Int = 1
          val _columnIndexOfUnitNumber: Int = 2
          val _columnIndexOfDisplayName: Int = 3
          val _columnIndexOfHouseholdHeader: Int = 4
          val _columnIndexOfStatus: Int = 5
          val _columnIndexOfDeclarer: Int = 6
          val _columnIndexOfBirthDate: Int = 7
          val _columnIndexOfSex: Int = 8
          val _result: MutableList<DeclarationMemberEntry> = ArrayList<DeclarationMemberEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DeclarationMemberEntry
            val _tmpMemberUuid: IndividualUuid
            _tmpMemberUuid = IndividualUuid(_cursor.getString(_columnIndexOfMemberUuid))
            val _tmpHouseholdId: String
            _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            val _tmpUnitNumber: UnitNumber
            _tmpUnitNumber = UnitNumber(_cursor.getLong(_columnIndexOfUnitNumber))
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpHouseholdHeader: String?
            if (_cursor.isNull(_columnIndexOfHouseholdHeader)) {
              _tmpHouseholdHeader = null
            } else {
              _tmpHouseholdHeader = _cursor.getString(_columnIndexOfHouseholdHeader)
            }
            val _tmpStatus: TithingDeclarationStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp: String = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = when (_tmp) {
                "FULL" -> FULL
                "PART" -> PART
                "NON" -> NON
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
              }
            }
            val _tmpDeclarer: Declarer?
            if (_cursor.isNull(_columnIndexOfDeclarer)) {
              _tmpDeclarer = null
            } else {
              val _tmp_1: String = _cursor.getString(_columnIndexOfDeclarer)
              _tmpDeclarer = when (_tmp_1) {
                "LEADER" -> LEADER
                "MEMBER" -> MEMBER
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
              }
            }
            val _tmpBirthDate: PartialDate?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfBirthDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfBirthDate)
            }
            _tmpBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            val _tmpSex: Sex?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmpSex = null
            } else {
              val _tmp_3: String = _cursor.getString(_columnIndexOfSex)
              _tmpSex = when (_tmp_3) {
                "FEMALE" -> FEMALE
                "MALE" -> MALE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_3)
              }
            }
            _item = DeclarationMemberEntry(
              memberUuid = _tmpMemberUuid,
              householdId = _tmpHouseholdId,
              unitNumber = _tmpUnitNumber,
              displayName = _tmpDisplayName,
              householdHeader = _tmpHouseholdHeader,
              status = _tmpStatus,
              declarer = _tmpDeclarer,
              birthDate = _tmpBirthDate,
              sex = _tmpSex,
            )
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
   * Emits one member's entry for a year. Only the first row is read. If the member has no row for
   * that year, call() throws IllegalStateException and the error reaches the Flow's collector
   * instead of a null value.
   */
  public override fun findEntriesByMemberUuidFlow(year: Int, memberUuid: IndividualUuid): Flow<DeclarationMemberEntry> {
    val _sql: String = """
            |
            |            SELECT
            |                memberUuid,
            |                householdId,
            |                unitNumber,
            |                displayName,
            |                status,
            |                declarer,
            |                birthDate,
            |                sex
            |            FROM TithingDeclarationMember
            |            WHERE memberUuid = ? AND year = ?
            |    
            """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, memberUuid.value)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationMember"), object : Callable<DeclarationMemberEntry> {
      public override fun call(): DeclarationMemberEntry {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // householdHeader is not in this SELECT, so from status on each index is one lower than
          // in findEntriesByHouseholdIdFlow.
          val _columnIndexOfMemberUuid: Int = 0
          val _columnIndexOfHouseholdId: Int = 1
          val _columnIndexOfUnitNumber: Int = 2
          val _columnIndexOfDisplayName: Int = 3
          val _columnIndexOfStatus: Int = 4
          val _columnIndexOfDeclarer: Int = 5
          val _columnIndexOfBirthDate: Int = 6
          val _columnIndexOfSex: Int = 7
          val _result: DeclarationMemberEntry
          // If the member has several rows for the year, only the first one returned is used, and
          // without ORDER BY that order is not fixed.
          if (_cursor.moveToFirst()) {
            val _tmpMemberUuid: IndividualUuid
            _tmpMemberUuid = IndividualUuid(_cursor.getString(_columnIndexOfMemberUuid))
            val _tmpHouseholdId: String
            _tmpHouseholdId = _cursor.getString(_columnIndexOfHouseholdId)
            val _tmpUnitNumber: UnitNumber
            _tmpUnitNumber = UnitNumber(_cursor.getLong(_columnIndexOfUnitNumber))
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            // With householdHeader not selected, entries from this method always carry a null
            // householdHeader.
            val _tmpHouseholdHeader: String? = null
            val _tmpStatus: TithingDeclarationStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp: String = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = when (_tmp) {
                "FULL" -> FULL
                "PART" -> PART
                "NON" -> NON
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
              }
            }
            val _tmpDeclarer: Declarer?
            if (_cursor.isNull(_columnIndexOfDeclarer)) {
              _tmpDeclarer = null
            } else {
              val _tmp_1: String = _cursor.getString(_columnIndexOfDeclarer)
              _tmpDeclarer = when (_tmp_1) {
                "LEADER" -> LEADER
                "MEMBER" -> MEMBER
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
              }
            }
            val _tmpBirthDate: PartialDate?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfBirthDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfBirthDate)
            }
            _tmpBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            val _tmpSex: Sex?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmpSex = null
            } else {
              val _tmp_3: String = _cursor.getString(_columnIndexOfSex)
              _tmpSex = when (_tmp_3) {
                "FEMALE" -> FEMALE
                "MALE" -> MALE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_3)
              }
            }
            _result = DeclarationMemberEntry(
              memberUuid = _tmpMemberUuid,
              householdId = _tmpHouseholdId,
              unitNumber = _tmpUnitNumber,
              displayName = _tmpDisplayName,
              householdHeader = _tmpHouseholdHeader,
              status = _tmpStatus,
              declarer = _tmpDeclarer,
              birthDate = _tmpBirthDate,
              sex = _tmpSex,
            )
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationMemberEntry>.")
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
   * Emits true when any row in the member table is dirty, across all units and years, and
   * re-checks after each change to that table. COUNT always returns one row, so the false branch
   * is only a guard.
   */
  public override fun findHasDirtyRecordsFlow(): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM TithingDeclarationMember WHERE dirty != 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationMember"), object : Callable<Boolean> {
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
   * Emits the completedDate of one unit and year from TithingDeclarationYear, so this Flow re-runs
   * on changes to that table rather than the member table. Both a missing year row and a NULL
   * completedDate emit null.
   */
  public override fun findCompletePartialDateFlow(year: Int, unitNumber: UnitNumber): Flow<PartialDate?> {
    val _sql: String = "SELECT completedDate FROM TithingDeclarationYear WHERE unitNumber = ? AND year = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber.value)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationYear"), object : Callable<PartialDate?> {
      public override fun call(): PartialDate? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: PartialDate?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = DateTimeConverters.fromStringToPartialDate(_tmp)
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
   * Emits true when a TithingDeclarationYear row for this unit and year has completedDate set. It
   * watches that table, so setting or clearing the date re-emits. Here year binds first and
   * unitNumber second.
   */
  public override fun findIsYearCompleteFlow(year: Int, unitNumber: UnitNumber): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM TithingDeclarationYear WHERE year = ? AND unitNumber = ? AND completedDate IS NOT NULL"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber.value)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationYear"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Several year rows with a completedDate still give a single count, so the answer only
            // says whether that count is non-zero.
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

  public companion object {
    /**
     * Returns an empty list: no converter classes need to be registered on the database for this
     * DAO, since DateTimeConverters is called directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
