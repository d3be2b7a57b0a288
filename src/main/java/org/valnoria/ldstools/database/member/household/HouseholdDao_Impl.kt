/*
 * Implements the household data-access interface over Room. It maps rows of the Household table to
 * HouseholdEntity, DisplayHousehold, ContactInfo and permission flags, and writes entities back
 * through insert, update and delete statements. Write methods run through CoroutinesRoom.execute
 * with the transaction flag set, and each one wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a failure leaves the table unchanged. Read
 * methods either run once as suspend calls, giving their pooled RoomSQLiteQuery back as soon as
 * the cursor is closed, or return a Flow that reruns the same bound query whenever a watched table
 * changes. All adapters and shared statements are built once in init against the single
 * RoomDatabase passed in, and every call reuses them.
 */
package org.valnoria.ldstools.database.member.household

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
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.household.EditHousehold
import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.DisplayHousehold
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl
import java.util.concurrent.Callable

/**
 * Holds no mutable state of its own beyond the database and the statement objects created in init.
 * Each method acquires, binds, runs and gives back its statement within the call. The update
 * adapters match rows on the pair (uuid, unitNumber), so one uuid can appear in several rows with
 * different unit numbers. A method that filters on uuid alone may therefore see or change more
 * than one row.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class HouseholdDao_Impl(
  __db: RoomDatabase,
) : HouseholdDao {
  /**
   * The database that every statement, adapter and query here runs against. It is internal rather
   * than private, so code in the same module can reach the same instance.
   */
  internal val __db: RoomDatabase

  /**
   * Writes a whole HouseholdEntity with INSERT OR REPLACE. Inserting a row whose key already
   * exists therefore deletes the old row and writes the new one instead of failing with a
   * constraint error.
   */
  private val __insertionAdapterOfHouseholdEntity: EntityInsertionAdapter<HouseholdEntity>

  /**
   * Writes only the key, the three privacy levels and dirtyPrivacySettings from an EditHousehold.
   * Every other column of the matched row keeps its stored value.
   */
  private val __updateAdapterOfEditHouseholdAsHouseholdEntity: EntityDeletionOrUpdateAdapter<EditHousehold>

  /**
   * Overwrites all seventeen columns of the row matched by (uuid, unitNumber) with the values held
   * by a HouseholdEntity.
   */
  private val __updateAdapterOfHouseholdEntity: EntityDeletionOrUpdateAdapter<HouseholdEntity>

  /**
   * Shared compiled DELETE keyed on uuid alone. Pairing acquire with release in deleteHousehold
   * lets repeated calls reuse one compiled statement instead of compiling the SQL each time.
   */
  private val __preparedStmtOfDeleteHousehold: SharedSQLiteStatement

  /**
   * Shared compiled UPDATE that sets lat, lng and dirty together on every row carrying a given
   * uuid.
   */
  private val __preparedStmtOfUpdateHouseholdLatLng: SharedSQLiteStatement

  /**
   * Shared compiled UPDATE that clears dirtyPrivacySettings. The 0 is written into the SQL, so the
   * uuid is the only value bound.
   */
  private val __preparedStmtOfResetDirtyPrivacySettingsFlag: SharedSQLiteStatement

  /**
   * Shared compiled UPDATE that changes viewPhoto alone, by uuid, without touching dirty or any
   * other flag.
   */
  private val __preparedStmtOfUpdateViewPhoto: SharedSQLiteStatement

  /**
   * Builds every adapter and shared statement exactly once. Room asks each object for its
   * createQuery text when the statement is first acquired, not here, so a typo in one SQL string
   * surfaces only on the first call that uses it.
   */
  init {
    this.__db = __db
    // The column list of the INSERT fixes the bind order below: placeholder 1 is uuid and
    // placeholder 17 is photoPrivacy. Adding or moving a column means changing both the list and
    // every index after it.
    this.__insertionAdapterOfHouseholdEntity = object : EntityInsertionAdapter<HouseholdEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Household` (`uuid`,`unitNumber`,`displayName`,`familyName`,`sortName`,`lat`,`lng`,`address`,`editContact`,`editCoordinates`,`editPhoto`,`viewPhoto`,`dirty`,`dirtyPrivacySettings`,`addressPrivacy`,`coordinatesPrivacy`,`photoPrivacy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity per execution. The adapter calls this once for each element when it is
      // given an array or a list, and reuses the same compiled statement for all of them.
      protected override fun bind(statement: SupportSQLiteStatement, entity: HouseholdEntity) {
        // Key columns come first, uuid at 1 and unitNumber at 2, in the same order as the INSERT
        // column list. The three name columns follow at 3, 4 and 5.
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.displayName)
        statement.bindString(4, entity.familyName)
        statement.bindString(5, entity.sortName)
        // lat and lng are copied into locals so the null check and the bind see the same value. A
        // null coordinate is stored as SQL NULL rather than 0.0, so "no location" stays distinct
        // from a real point at 0.0.
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpLng)
        }
        // A null address becomes SQL NULL in column 8. The read paths turn that back into a null
        // address through isNull.
        if (entity.address == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.address)
        }
        // Each Boolean flag is stored as INTEGER 1 for true and 0 for false. Every reader in this
        // class treats any non-zero value as true, so a row that other SQL wrote with 2 still
        // reads as true.
        val _tmp: Int = if (entity.editContact) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.editCoordinates) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.editPhoto) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.dirty) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.dirtyPrivacySettings) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        // Privacy levels are stored as the text that MemberEnumConverters produces. If the
        // converter returns null, the column gets SQL NULL. Such a row then loads back only if
        // fromStringToPrivacyLevel turns null into a level; otherwise the entity readers throw
        // IllegalStateException.
        val _tmp_6: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.addressPrivacy)
        if (_tmp_6 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_6)
        }
        val _tmp_7: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.coordinatesPrivacy)
        if (_tmp_7 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_7)
        }
        val _tmp_8: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.photoPrivacy)
        if (_tmp_8 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_8)
        }
      }
    }
    // Targets Household through an EditHousehold, matching on (uuid, unitNumber). handle() returns
    // how many rows changed, which is 0 when no row has that key, and never inserts a row.
    this.__updateAdapterOfEditHouseholdAsHouseholdEntity = object : EntityDeletionOrUpdateAdapter<EditHousehold>(__db) {
      // UPDATE OR REPLACE would delete any other row whose key collided with the new uuid and
      // unitNumber. Here the key is set to the same values it is matched on, so no row changes key
      // and no collision can arise.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Household` SET `uuid` = ?,`unitNumber` = ?,`dirtyPrivacySettings` = ?,`addressPrivacy` = ?,`coordinatesPrivacy` = ?,`photoPrivacy` = ? WHERE `uuid` = ? AND `unitNumber` = ?"

      // EditHousehold is a partial Household: only the key, the privacy levels and their dirty
      // flag are written; the rows are matched by the primary key (uuid, unitNumber).
      protected override fun bind(statement: SupportSQLiteStatement, entity: EditHousehold) {
        // Placeholders 1 and 2 set the key to the value it already has. Placeholders 7 and 8 bind
        // the same two fields for the WHERE clause, so both pairs must always come from the same
        // source.
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        // Of the six flags, only dirtyPrivacySettings is written. dirty, editContact,
        // editCoordinates, editPhoto and viewPhoto keep their stored values.
        val _tmp: Int = if (entity.dirtyPrivacySettings) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // Uses the same text encoding as the insert adapter, so a level written here reads back
        // through fromStringToPrivacyLevel exactly like one written by a full insert.
        val _tmp_1: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.addressPrivacy)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        val _tmp_2: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.coordinatesPrivacy)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_2)
        }
        val _tmp_3: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.photoPrivacy)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_3)
        }
        // The WHERE values come last because SQLite numbers placeholders in text order. The six
        // SET values take positions 1 to 6, so the key lands at 7 and 8.
        statement.bindString(7, entity.uuid)
        statement.bindLong(8, entity.unitNumber)
      }
    }
    // Full-row update matched by (uuid, unitNumber). Unlike updatePrivacy, it also rewrites the
    // names, coordinates, address and all six flags. An entity read earlier and passed back later
    // therefore overwrites any newer change to any of those columns.
    this.__updateAdapterOfHouseholdEntity = object : EntityDeletionOrUpdateAdapter<HouseholdEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Household` SET `uuid` = ?,`unitNumber` = ?,`displayName` = ?,`familyName` = ?,`sortName` = ?,`lat` = ?,`lng` = ?,`address` = ?,`editContact` = ?,`editCoordinates` = ?,`editPhoto` = ?,`viewPhoto` = ?,`dirty` = ?,`dirtyPrivacySettings` = ?,`addressPrivacy` = ?,`coordinatesPrivacy` = ?,`photoPrivacy` = ? WHERE `uuid` = ? AND `unitNumber` = ?"

      // Binds positions 1 to 17 in the same order as the insert adapter, then binds the key again
      // at 18 and 19 for the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: HouseholdEntity) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.displayName)
        statement.bindString(4, entity.familyName)
        statement.bindString(5, entity.sortName)
        // A null lat or lng clears the stored coordinate to SQL NULL rather than keeping the old
        // value.
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpLng)
        }
        // A null address overwrites any stored address with NULL; there is no keep-the-old-value
        // path.
        if (entity.address == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.address)
        }
        // Flags are rewritten from the entity, so this update also sets dirty and
        // dirtyPrivacySettings to whatever the caller holds. For example, an entity with dirty =
        // false clears a stored dirty mark.
        val _tmp: Int = if (entity.editContact) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.editCoordinates) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.editPhoto) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.viewPhoto) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.dirty) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.dirtyPrivacySettings) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        // Privacy text is produced the same way as in the insert, so a full update and a
        // privacy-only update store identical strings for the same level.
        val _tmp_6: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.addressPrivacy)
        if (_tmp_6 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_6)
        }
        val _tmp_7: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.coordinatesPrivacy)
        if (_tmp_7 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_7)
        }
        val _tmp_8: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy.photoPrivacy)
        if (_tmp_8 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_8)
        }
        // The WHERE key at 18 and 19 comes from the same fields as positions 1 and 2, so this
        // update can never move a row to a different key.
        statement.bindString(18, entity.uuid)
        statement.bindLong(19, entity.unitNumber)
      }
    }
    // Deletes by uuid only, so every row sharing that uuid is removed, whatever its unitNumber.
    this.__preparedStmtOfDeleteHousehold = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The leading newline and indentation are whitespace to SQLite and do not affect the
        // statement.
        val _query: String = "\n"	+ "            DELETE FROM Household \n"	+
                "            WHERE uuid = ?"
        return _query
      }
    }
    // Sets both coordinates and the dirty flag in one statement, so a location change and its
    // dirty mark are written together or not at all.
    this.__preparedStmtOfUpdateHouseholdLatLng = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "\n"	+
                "            UPDATE Household\n"	+
                "            SET lat = ?,\n"	+
                "              lng = ?,\n"	+ "              dirty = ?\n"	+
                "            WHERE uuid = ?"
        return _query
      }
    }
    // The flag is cleared with a literal 0, so this statement has a single placeholder: the uuid.
    this.__preparedStmtOfResetDirtyPrivacySettingsFlag = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "\n"	+
                "            UPDATE Household\n"	+
                "            SET dirtyPrivacySettings = 0\n"	+
                "            WHERE uuid = ?"
        return _query
      }
    }
    // viewPhoto is the only column changed. Unlike updateHouseholdLatLng, this statement does not
    // set dirty.
    this.__preparedStmtOfUpdateViewPhoto = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "\n"	+
                "            UPDATE Household\n"	+
                "            SET viewPhoto = ?\n"	+
                "            WHERE uuid = ?"
        return _query
      }
    }
  }

  /**
   * Inserts any number of entities in one transaction. If one bind or insert throws,
   * endTransaction runs without setTransactionSuccessful, and every row of the call is rolled
   * back. Called with no arguments, it opens and commits an empty transaction and changes nothing.
   * Rows whose key already exists are replaced.
   */
  public override suspend fun insert(vararg household: HouseholdEntity) {
    // Passing true makes Room run the callable on its transaction dispatcher. The transaction
    // itself is opened by the beginTransaction call below.
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // setTransactionSuccessful must come after the insert and before endTransaction. If it is
        // skipped, endTransaction rolls the work back.
        __db.beginTransaction()
        try {
          __insertionAdapterOfHouseholdEntity.insert(household)
          __db.setTransactionSuccessful()
        } finally {
          // Always runs. It commits when the transaction was marked successful and rolls back
          // otherwise, so the connection is never left inside an open transaction.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Follows the same path as insert, taking a List instead of an array. An empty list still opens
   * and commits a transaction with no rows. Because of INSERT OR REPLACE, the list can refresh
   * existing households as well as add new ones.
   */
  public override suspend fun insertAll(households: List<HouseholdEntity>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // The adapter walks the list and binds and executes once per element. A failure on
          // element n leaves elements 0 to n−1 uncommitted, and the finally block rolls them back.
          __insertionAdapterOfHouseholdEntity.insert(households)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the number of rows changed: 1 when a row with the EditHousehold's (uuid, unitNumber)
   * exists and 0 otherwise. The privacy columns and dirtyPrivacySettings are the only columns
   * written.
   */
  public override suspend fun updatePrivacy(editHousehold: EditHousehold): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // _result starts at 0 and adds the row count from handle(), so a missing row returns 0
      // rather than throwing.
      var _result: Int = 0
      __db.beginTransaction()
      try {
        _result += __updateAdapterOfEditHouseholdAsHouseholdEntity.handle(editHousehold)
        __db.setTransactionSuccessful()
        // Returning inside try still runs the finally block. That block commits, because the
        // transaction was marked successful on the line just before.
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes every column from the entity, including the dirty flags, over the row with the same
   * uuid and unit number.
   */
  public override suspend fun updateHousehold(household: HouseholdEntity): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    // _result receives the row count from handle(): 1 for a matched key, 0 when no row matches. No
    // row is inserted for a missing key, so a caller that needs upsert behaviour must use insert.
    public override fun call(): Int {
      var _result: Int = 0
      __db.beginTransaction()
      try {
        _result += __updateAdapterOfHouseholdEntity.handle(household)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns how many rows were deleted. If the uuid appears in two units, for example (u, 5) and
   * (u, 7), both rows are removed and the call returns 2. An unknown uuid returns 0.
   */
  public override suspend fun deleteHousehold(uuid: String): Int {
    val _result: Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        // acquire hands out the shared compiled statement, or a new one if the shared one is in
        // use. It must be paired with release in the outer finally.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteHousehold.acquire()
        var _argIndex: Int = 1
        // The uuid is bound before the transaction starts. Binding only sets the parameter and
        // does not touch the table.
        _stmt.bindString(_argIndex, uuid)
        try {
          __db.beginTransaction()
          try {
            // executeUpdateDelete returns the number of rows the DELETE affected, which becomes
            // the method's result.
            val _result: Int = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return _result
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Released in an outer finally, so the statement returns to the shared slot even when
          // the transaction or the delete throws.
          __preparedStmtOfDeleteHousehold.release(_stmt)
        }
      }
    })
    return _result
  }

  /**
   * Updates lat, lng and dirty on every row with householdUuid and returns the number of rows
   * updated. Passing null for lat or lng stores NULL for that coordinate. The dirty value is
   * written as given, so false clears an earlier mark.
   */
  public override suspend fun updateHouseholdLatLng(
    householdUuid: String,
    lat: Double?,
    lng: Double?,
    dirty: Boolean,
  ): Int {
    val _result: Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateHouseholdLatLng.acquire()
        var _argIndex: Int = 1
        // Placeholders follow the SET order: 1 is lat, 2 is lng, 3 is dirty, and 4 is the uuid in
        // the WHERE clause.
        if (lat == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, lat)
        }
        _argIndex = 2
        if (lng == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, lng)
        }
        _argIndex = 3
        // dirty is bound as 1 or 0. For example, dirty = true binds 1 at placeholder 3, and
        // readers then see dirty != 0.
        val _tmp: Int = if (dirty) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 4
        _stmt.bindString(_argIndex, householdUuid)
        // This try opens after binding, so release runs even when beginTransaction or the update
        // fails.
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
          __preparedStmtOfUpdateHouseholdLatLng.release(_stmt)
        }
      }
    })
    return _result
  }

  /**
   * Clears dirtyPrivacySettings on every row with householdUuid. The changed-row count is
   * discarded, so an unknown uuid completes without error and without any signal to the caller.
   */
  public override suspend fun resetDirtyPrivacySettingsFlag(householdUuid: String) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfResetDirtyPrivacySettingsFlag.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, householdUuid)
        try {
          __db.beginTransaction()
          try {
            // The result count is ignored; only an exception marks failure.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfResetDirtyPrivacySettingsFlag.release(_stmt)
        }
      }
    })
  }

  /**
   * Sets viewPhoto to 1 or 0 on every row with the uuid, across all unit numbers. The count of
   * changed rows is not returned, and dirty keeps its stored value.
   */
  public override suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateViewPhoto.acquire()
        var _argIndex: Int = 1
        // Placeholder 1 is the flag and placeholder 2 is the uuid, matching SET viewPhoto = ?
        // WHERE uuid = ?.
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
  }

  /**
   * Emits the household with this uuid, re-querying each time the Household table changes, and
   * emits null while no such row exists. The SQL has no ORDER BY, so when several rows share the
   * uuid, the one emitted is whichever SQLite returns first. findAllByUuid returns all of them.
   */
  public override fun findByUuidFlow(uuid: String): Flow<HouseholdEntity?> {
    val _sql: String = "SELECT * FROM Household WHERE uuid = ?"
    // The query is taken from Room's pool and bound once. The flow reruns this same bound query on
    // every change, so it must stay bound and unreleased for as long as the flow can run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // false means reads run outside a transaction. The array lists the tables whose changes
    // trigger a new query and a new emission; changes to any other table do not.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household"), object :
        Callable<HouseholdEntity?> {
      public override fun call(): HouseholdEntity? {
        // A fresh cursor is opened on each run and closed in finally, so a failed mapping does not
        // leak it.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run, so SELECT * works whatever order
          // the table's columns have. getColumnIndexOrThrow throws if a column is missing from the
          // result.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          // moveToFirst is false on an empty result, which yields null. Only the first row is
          // mapped; any further rows for the same uuid are skipped.
          val _result: HouseholdEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            // getDouble cannot report NULL, so isNull is checked first, and a NULL column becomes
            // a null coordinate instead of a number.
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            // Flags are read as integers: 0 is false and any other value is true, the inverse of
            // the 1 and 0 written by the adapters.
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            // Privacy text goes through fromStringToPrivacyLevel. A null result throws
            // IllegalStateException, so a single row whose stored level cannot be converted ends
            // this flow with that exception for the collector instead of emitting an entity.
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            // The three levels are grouped into one HouseholdPrivacyImpl in the order address,
            // coordinates, photo, and the constructor call depends on that order.
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            // The constructor is positional. Privacy sits ninth, between address and the flags,
            // whereas in the table the privacy columns come last.
            _result =
                    HouseholdEntity(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed here. The query stays bound, ready for the next rerun.
          _cursor.close()
        }
      }

      // The pooled query is given back only when this callable object is garbage-collected,
      // because the flow may rerun it at any time until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns one household for the uuid, preferring the row whose unitNumber equals the argument.
   * ORDER BY unitNumber != ? sorts on a 0-or-1 value: with rows (u, 5) and (u, 7) and unitNumber
   * 7, the row for 7 scores 0 and comes first. If no row has unit 7, the row for 5 is returned
   * anyway, so a caller that needs an exact unit must compare the returned unitNumber. The result
   * is null only when the uuid has no rows at all.
   */
  public override suspend fun findByUuidAndUnitNumber(uuid: String, unitNumber: Long): HouseholdEntity? {
    val _sql: String = "SELECT * FROM Household WHERE uuid = ? ORDER BY unitNumber != ? LIMIT 1"
    // Two arguments: the uuid for the WHERE clause at 1 and the unitNumber for the ORDER BY
    // expression at 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false runs this one-shot read outside the transaction dispatcher. The caller suspends until
    // the mapped row, or null, is ready.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<HouseholdEntity?> {
      public override fun call(): HouseholdEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          // LIMIT 1 leaves at most one row, so moveToFirst fails only for a uuid with no rows.
          val _result: HouseholdEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            // Same rule as the other entity readers: a level that converts to null throws here, so
            // the suspend call fails rather than returning a household with a missing level.
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            // The privacy object is built only after all three levels have passed the null check,
            // so a partly converted row never reaches the constructor.
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            _result =
                    HouseholdEntity(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and then the query is returned to the pool. A suspend call runs
          // the query only once, so nothing uses _statement after this point.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the household as a ContactInfo whose individual fields are empty, re-read whenever
   * Household changes. It emits null when no row has the uuid.
   */
  public override fun findContactInfoFlow(uuid: String): Flow<ContactInfo?> {
    // The positional reads below depend on this column order: 0 individualUuid through 18
    // individualWorkerId. Individual-only columns are selected as literal NULLs so that a
    // household row fits the same ContactInfo shape as an individual row; the two individual
    // privacy columns then read as STAKE, the default of IndividualPrivacyImpl.
    val _sql: String = "\n"	+
            "            SELECT null AS individualUuid,\n"	+
            "                   uuid AS householdUuid,\n"	+
            "                   null AS individualId,\n"	+ "                   unitNumber,\n"	+
            "                   displayName,\n"	+
            "                   null AS preferredName,\n"	+ "                   null AS officialName,\n"	+
            "                   null AS birthYear,\n"	+ "                   null AS birthMonth,\n"	+
            "                   null AS birthDay,\n"	+ "                   address,\n"	+
            "                   lat,\n"	+ "                   lng,\n"	+
            "                   addressPrivacy AS household_addressPrivacy,\n"	+
            "                   coordinatesPrivacy AS household_coordinatesPrivacy,\n"	+
            "                   photoPrivacy AS household_photoPrivacy,\n"	+
            "                   null AS individual_birthDayAndMonthPrivacy,\n"	+
            "                   null AS individual_photoPrivacy,\n"	+ "                   null AS individualWorkerId\n"	+
            "            FROM Household\n"	+ "            WHERE uuid = ?\n        "
    // One placeholder: the uuid in the WHERE clause at the end of the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // Only Household is watched, since the query reads no other table.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household"), object : Callable<ContactInfo?> {
      public override fun call(): ContactInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are read by fixed position, not by name, so the order of the SELECT list is
          // the contract between the SQL and this mapping.
          val _result: ContactInfo?
          if (_cursor.moveToFirst()) {
            // Column 0 is always NULL in this query, so individualUuid comes out null.
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(0)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(0)
            }
            // householdUuid at 1 and unitNumber at 3 come from real columns and are read without a
            // null check.
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            // individualId at 2 is selected as NULL, so it maps to null through the isNull branch.
            val _tmpIndividualId: Long?
            if (_cursor.isNull(2)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(2)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(4)
            // The preferred and official names are not nullable in ContactInfo, so a NULL column
            // becomes the empty string. A household row always gets the empty string for both.
            val _tmpPreferredName: String
            if (_cursor.isNull(5)) {
              _tmpPreferredName = ""
            } else {
              _tmpPreferredName = _cursor.getString(5)
            }
            val _tmpOfficialName: String
            if (_cursor.isNull(6)) {
              _tmpOfficialName = ""
            } else {
              _tmpOfficialName = _cursor.getString(6)
            }
            // The birth date is built from year, month and day at 7, 8 and 9. It is null only when
            // all three are NULL, as here. Any single value would produce a partial date; for
            // example, year 1990 alone gives MemberPartialDateImpl(1990, null, null).
            val _tmpBirthDate: MemberPartialDateImpl?
            val _tmp_7: Int?
            if (_cursor.isNull(7)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(7)
            }
            val _tmp_8: Int?
            if (_cursor.isNull(8)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getInt(8)
            }
            val _tmp_9: Int?
            if (_cursor.isNull(9)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getInt(9)
            }
            // The all-null test makes "no date" a null reference rather than a date object holding
            // three nulls.
            _tmpBirthDate = if (_tmp_7 == null && _tmp_8 == null && _tmp_9 == null) null else MemberPartialDateImpl(_tmp_7, _tmp_8, _tmp_9)
            val _tmpAddress: String?
            if (_cursor.isNull(10)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(10)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(11)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(11)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(12)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(12)
            }
            // The household levels are required: a null conversion throws here, unlike the two
            // individual levels read below.
            val _tmpHouseholdAddressPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(13)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(13)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpHouseholdAddressPrivacy = _tmp_11
            }
            val _tmpHouseholdCoordinatesPrivacy: PrivacyLevel?
            val _tmp_12: String?
            if (_cursor.isNull(14)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(14)
            }
            val _tmp_13: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_12)
            if (_tmp_13 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpHouseholdCoordinatesPrivacy = _tmp_13
            }
            val _tmpHouseholdPhotoPrivacy: PrivacyLevel?
            val _tmp_14: String?
            if (_cursor.isNull(15)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(15)
            }
            val _tmp_15: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_14)
            if (_tmp_15 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpHouseholdPhotoPrivacy = _tmp_15
            }
            // The household privacy follows the same address, coordinates, photo order as in the
            // HouseholdEntity readers.
            val _tmpHouseholdPrivacy: HouseholdPrivacyImpl
            _tmpHouseholdPrivacy = HouseholdPrivacyImpl(_tmpHouseholdAddressPrivacy,
                _tmpHouseholdCoordinatesPrivacy, _tmpHouseholdPhotoPrivacy)
            val _tmpIndividualBirthDayAndMonthPrivacy: PrivacyLevel?
            val _tmp_16: String?
            if (_cursor.isNull(16)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _cursor.getString(16)
            }
            val _tmp_17: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_16)
            if (_tmp_17 == null) {
              _tmpIndividualBirthDayAndMonthPrivacy = PrivacyLevel.STAKE
            } else {
              _tmpIndividualBirthDayAndMonthPrivacy = _tmp_17
            }
            val _tmpIndividualPhotoPrivacy: PrivacyLevel?
            val _tmp_18: String?
            if (_cursor.isNull(17)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _cursor.getString(17)
            }
            val _tmp_19: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_18)
            if (_tmp_19 == null) {
              _tmpIndividualPhotoPrivacy = PrivacyLevel.STAKE
            } else {
              _tmpIndividualPhotoPrivacy = _tmp_19
            }
            // IndividualPrivacyImpl takes photo first and birthday-and-month second, the reverse
            // of the order the two columns are read in.
            val _tmpIndividualPrivacy: IndividualPrivacyImpl
            _tmpIndividualPrivacy = IndividualPrivacyImpl(_tmpIndividualPhotoPrivacy,
                _tmpIndividualBirthDayAndMonthPrivacy)
            // The worker id at 18 is selected as NULL and maps to null.
            val _tmpIndividualWorkerId: String?
            if (_cursor.isNull(18)) {
              _tmpIndividualWorkerId = null
            } else {
              _tmpIndividualWorkerId = _cursor.getString(18)
            }
            // Arguments follow the ContactInfo constructor, not the column order: address comes
            // after the birth date, and both privacy objects come after lng.
            _result =
                    ContactInfo(_tmpIndividualUuid, _tmpHouseholdUuid, _tmpIndividualId, _tmpUnitNumber, _tmpDisplayName, _tmpPreferredName, _tmpOfficialName, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng, _tmpHouseholdPrivacy, _tmpIndividualPrivacy, _tmpIndividualWorkerId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Gives the pooled query back only when the callable is collected, for the same reason as in
      // findByUuidFlow.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits editPhoto for the uuid as a three-state value: true for non-zero, false for 0, and null
   * when no row exists or the column is NULL. It reruns on any Household change. When several rows
   * share the uuid, the first one SQLite returns decides.
   */
  public override fun canEditPhotoFlow(uuid: String): Flow<Boolean?> {
    val _sql: String = "SELECT editPhoto FROM Household WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household"), object : Callable<Boolean?> {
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
            // let maps a non-null 0 to false and, for example, 1 to true, and leaves null as null,
            // so "no row" and "NULL column" both emit null.
            _result = _tmp?.let { it != 0 }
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
   * Emits editPhoto for the household the individual belongs to within unitNumber, joining
   * Household to Individual on both unitNumber and uuid = householdUuid. It reruns when either
   * table changes, so moving the individual to another household updates the value. It emits null
   * when the individual, or a matching household in that unit, is absent.
   */
  public override fun canEditPhotoFlow(unitNumber: Long, individualUuid: String): Flow<Boolean?> {
    val _sql: String =
            "SELECT h.editPhoto FROM Household h JOIN Individual i ON h.unitNumber = i.unitNumber AND h.uuid = i.householdUuid WHERE h.unitNumber = ? AND i.uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Placeholder 1 is unitNumber and placeholder 2 is the individual's uuid, in the order they
    // appear in the WHERE clause.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household", "Individual"), object :
        Callable<Boolean?> {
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot read of the six display fields for the uuid. Returns null for an unknown uuid and the
   * first row SQLite returns when the uuid is in several units.
   */
  public override suspend fun findDisplayHouseholdByUuid(householdUuid: String): DisplayHousehold? {
    val _sql: String = "\n"	+
            "            SELECT Household.unitNumber, Household.uuid, Household.displayName, Household.address, Household.lat, Household.lng\n"	+
            "            FROM Household\n"	+ "            WHERE uuid = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DisplayHousehold?> {
      public override fun call(): DisplayHousehold? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayHousehold?
          if (_cursor.moveToFirst()) {
            // Columns are read by position in SELECT order: 0 unitNumber, 1 uuid, 2 displayName, 3
            // address, 4 lat, 5 lng. Only address and the coordinates can be null.
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpHouseholdName: String
            _tmpHouseholdName = _cursor.getString(2)
            val _tmpAddress: String?
            if (_cursor.isNull(3)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(3)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(4)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(4)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(5)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(5)
            }
            // The name slot of DisplayHousehold receives displayName here;
            // findDisplayHouseholdWithFamilyNameByUuid puts familyName in the same slot.
            _result = DisplayHousehold(_tmpUnitNumber, _tmpHouseholdUuid, _tmpHouseholdName, _tmpAddress, _tmpLat, _tmpLng)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The query is returned to the pool once the single run is over.
          _statement.release()
        }
      }
    })
  }

  /**
   * Same shape and mapping as findDisplayHouseholdByUuid, but column 2 is familyName aliased as
   * displayName, so the returned name is the family name. Callers choose between the two methods
   * by the name they want to show.
   */
  public override suspend fun findDisplayHouseholdWithFamilyNameByUuid(householdUuid: String): DisplayHousehold? {
    val _sql: String = "\n"	+
            "            SELECT \n"	+
            "                Household.unitNumber, \n"	+
            "                Household.uuid, \n"	+
            "                Household.familyName AS displayName, \n"	+
            "                Household.address, \n"	+ "                Household.lat, \n"	+
            "                Household.lng\n"	+ "            FROM Household\n"	+
            "            WHERE uuid = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DisplayHousehold?> {
      public override fun call(): DisplayHousehold? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayHousehold?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpHouseholdName: String
            // Position 2 holds familyName through the alias, not displayName.
            _tmpHouseholdName = _cursor.getString(2)
            val _tmpAddress: String?
            if (_cursor.isNull(3)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(3)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(4)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(4)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(5)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(5)
            }
            _result = DisplayHousehold(_tmpUnitNumber, _tmpHouseholdUuid, _tmpHouseholdName, _tmpAddress, _tmpLat, _tmpLng)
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
   * Flow form of findDisplayHouseholdByUuid: the same SQL and mapping, re-emitted after each
   * Household change, with null while the uuid is absent.
   */
  public override fun findDisplayHouseholdByUuidFlow(householdUuid: String): Flow<DisplayHousehold?> {
    val _sql: String = "\n"	+
            "            SELECT Household.unitNumber, Household.uuid, Household.displayName, Household.address, Household.lat, Household.lng\n"	+
            "            FROM Household\n"	+ "            WHERE uuid = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household"), object : Callable<DisplayHousehold?> {
      public override fun call(): DisplayHousehold? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayHousehold?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpHouseholdName: String
            _tmpHouseholdName = _cursor.getString(2)
            val _tmpAddress: String?
            if (_cursor.isNull(3)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(3)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(4)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(4)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(5)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(5)
            }
            _result = DisplayHousehold(_tmpUnitNumber, _tmpHouseholdUuid, _tmpHouseholdName, _tmpAddress, _tmpLat, _tmpLng)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound query stays in use for every rerun and is released only at finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot read of editCoordinates: true for non-zero, false for 0, and null when no row matches
   * or the column is NULL.
   */
  public override suspend fun canEditLatLng(uuid: String): Boolean? {
    val _sql: String = "SELECT editCoordinates FROM Household WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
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
            // A stored 0 gives false and a stored 1 gives true; only a missing row or a NULL
            // column gives null.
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
   * Returns all households of one unit, ordered by sortName, and an empty list when the unit has
   * none. The list is fully built before it is returned, so it does not change with later writes.
   */
  public override suspend fun findByUnitNumber(unitNumber: Long): List<HouseholdEntity> {
    // Ordering uses sortName rather than displayName, so the display order follows whatever
    // sortName holds.
    val _sql: String = "SELECT * FROM Household WHERE unitNumber = ? ORDER BY sortName"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<HouseholdEntity>> {
      public override fun call(): List<HouseholdEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          // The list is sized from getCount, so it does not need to grow while rows are added.
          val _result: MutableList<HouseholdEntity> = ArrayList<HouseholdEntity>(_cursor.getCount())
          // moveToNext starts before the first row, so the loop visits every row once and visits
          // none on an empty result.
          while (_cursor.moveToNext()) {
            val _item: HouseholdEntity
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              // One unconvertible privacy level in any row throws and discards the rows mapped so
              // far; the call returns no partial list.
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            _item =
                    HouseholdEntity(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
            // Rows are appended in cursor order, which keeps the sortName order of the SQL.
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
   * Returns the households whose unit has parentUnitNumber equal to the argument, ordered by
   * sortName. The inner join on unit leaves out any household whose unitNumber has no unit row.
   * Households of the parent unit itself appear only if that unit lists itself as its own parent.
   */
  public override suspend fun findByParentUnitNumber(parentUnitNumber: Long): List<HouseholdEntity> {
    val _sql: String = "\n"	+
            "            SELECT Household.* \n"	+ "            FROM Household \n"	+
            "              JOIN unit ON Household.unitNumber = unit.unitNumber\n"	+
            "            WHERE unit.parentUnitNumber = ?\n"	+
            "            ORDER BY Household.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentUnitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<HouseholdEntity>> {
      public override fun call(): List<HouseholdEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // SELECT Household.* returns only Household's columns, so no unit column shares a name
          // such as unitNumber in the lookups below.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          // An empty list comes back when no unit has that parent or those units hold no
          // households.
          val _result: MutableList<HouseholdEntity> = ArrayList<HouseholdEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HouseholdEntity
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            _item =
                    HouseholdEntity(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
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
   * Reads proxy from the unit row joined to the household: true for non-zero, false for 0. It
   * returns null when no household has the uuid, when its unit row is missing, or when proxy is
   * NULL.
   */
  public override suspend fun isHouseholdProxy(uuid: String): Boolean? {
    val _sql: String =
            "SELECT proxy FROM unit JOIN Household ON unit.unitNumber = Household.unitNumber WHERE Household.uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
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
            // The same three-state mapping as the permission reads: 0 gives false, any other
            // number gives true, NULL gives null.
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
   * Flow form of isHouseholdProxy. It reruns when either unit or Household changes, so changing a
   * unit's proxy flag re-emits for every household in it.
   */
  public override fun isHouseholdProxyFlow(uuid: String): Flow<Boolean?> {
    val _sql: String =
            "SELECT proxy FROM unit JOIN Household ON unit.unitNumber = Household.unitNumber WHERE Household.uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit", "Household"), object : Callable<Boolean?> {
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits editContact for the uuid: true for non-zero, false for 0, and null when no row exists or
   * the column is NULL. It reruns on each Household change.
   */
  public override fun canEditContactFlow(uuid: String): Flow<Boolean?> {
    val _sql: String = "SELECT editContact FROM Household WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household"), object : Callable<Boolean?> {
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
            // A stored 0 emits false rather than null, so a caller can tell "denied" apart from
            // "unknown household".
            _result = _tmp?.let { it != 0 }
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
   * Picks one uuid at random with ORDER BY random() LIMIT 1, and returns null when the table is
   * empty. Each call draws anew, so two calls can return the same uuid.
   */
  public override suspend fun getRandomHouseholdUuid(): String? {
    // No placeholders, so the pooled query is acquired with 0 arguments.
    val _sql: String = "SELECT uuid FROM Household ORDER BY random() LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // uuid is read through isNull even though it is the key; a NULL value maps to null
            // like an empty table does.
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the proxy flag of the household's unit and the household's editContact together as one
   * ContactInfoEditPermission. It reruns when Household or Unit changes and emits null when the
   * household or its unit row is missing.
   */
  public override fun canEditContactInfoFlow(uuid: String): Flow<ContactInfoEditPermission?> {
    val _sql: String = "SELECT proxy, editContact FROM Household h JOIN Unit u ON u.unitNumber = h.unitNumber WHERE h.uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household", "Unit"), object :
        Callable<ContactInfoEditPermission?> {
      public override fun call(): ContactInfoEditPermission? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ContactInfoEditPermission?
          if (_cursor.moveToFirst()) {
            val _tmpIsProxy: Boolean
            val _tmp: Int
            // Column 0 is proxy and column 1 is editContact, in SELECT order. Each is read with
            // getInt, and a non-zero value means true.
            _tmp = _cursor.getInt(0)
            _tmpIsProxy = _tmp != 0
            val _tmpHasEditContactPermission: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(1)
            _tmpHasEditContactPermission = _tmp_1 != 0
            // The constructor takes the proxy flag first and the edit permission second, matching
            // the column order.
            _result = ContactInfoEditPermission(_tmpIsProxy, _tmpHasEditContactPermission)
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
   * Finds the household an individual belongs to within one unit. The subquery picks the
   * householdUuid of the Individual row with that uuid and unitNumber. The outer query keeps the
   * Household row with that uuid in the same unit, so a household with that uuid in another unit
   * is never returned. The result is null when the individual is not in the unit, because a scalar
   * subquery with no row gives NULL and uuid = NULL matches nothing.
   */
  public override suspend fun findByIndividualUuid(
    individualUuid: String,
    unitNumber: Long,
  ): HouseholdEntity? {
    val _sql: String =
            "SELECT * FROM Household WHERE unitNumber = ? AND uuid = (SELECT householdUuid FROM Individual WHERE uuid = ? AND unitNumber = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // unitNumber is bound twice, at 1 for the outer query and at 3 for the subquery, because each
    // ? is a separate parameter.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<HouseholdEntity?> {
      public override fun call(): HouseholdEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          // At most one row can match, since (uuid, unitNumber) is fixed by the two conditions.
          val _result: HouseholdEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            _result =
                    HouseholdEntity(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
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
   * Flow form of findByIndividualUuid. It also watches Individual, so reassigning the individual
   * to another household re-emits with the new household.
   */
  public override fun findByIndividualUuidFlow(individualUuid: String, unitNumber: Long):
      Flow<HouseholdEntity?> {
    val _sql: String =
            "SELECT * FROM Household WHERE unitNumber = ? AND uuid = (SELECT householdUuid FROM Individual WHERE uuid = ? AND unitNumber = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    _statement.bindLong(_argIndex, unitNumber)
    // Both tables are listed because the result depends on Individual's householdUuid as well as
    // on the Household row.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household", "Individual"), object :
        Callable<HouseholdEntity?> {
      public override fun call(): HouseholdEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _result: HouseholdEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            _result =
                    HouseholdEntity(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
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
   * Emits the number of Household rows, and emits again after every change to the table.
   */
  public override fun findCountFlow(): Flow<Int> {
    val _sql: String = "SELECT COUNT(1) FROM Household"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(1) always yields exactly one row, which holds 0 for an empty table.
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
   * True when the unit has at least one household: a count of 3 gives true and 0 gives false.
   */
  public override suspend fun hasHouseholds(unitNumber: Long): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM Household WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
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
            // Any count above zero becomes true; the exact number is dropped.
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
   * Emits the household count for one unit and re-emits on each Household change. The value is 0
   * for a unit with no households.
   */
  public override fun findCountByUnitNumberFlow(unitNumber: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(1) FROM Household WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household"), object : Callable<Int> {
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
   * Counts the households whose unit has the given parent. The parameter is named unitNumber but
   * is bound to u.parentUnitNumber. Household and Unit are both watched, so adding a unit under
   * the parent, or a household to such a unit, re-emits.
   */
  public override fun findCountByParentUnitNumberFlow(unitNumber: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(1) FROM Household h JOIN Unit u ON h.unitNumber = u.unitNumber WHERE u.parentUnitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Household", "Unit"), object : Callable<Int> {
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
   * Returns every household whose dirty flag is non-zero, in no set order. dirtyPrivacySettings is
   * not part of the filter, so a row marked only in that flag is not returned.
   */
  public override suspend fun findDirtyRecords(): List<HouseholdEntity> {
    // dirty != 0 matches any non-zero value, in line with how the flag is read back as true.
    val _sql: String = "SELECT * FROM Household WHERE dirty != 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<HouseholdEntity>> {
      public override fun call(): List<HouseholdEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _result: MutableList<HouseholdEntity> = ArrayList<HouseholdEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HouseholdEntity
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            _item =
                    HouseholdEntity(_tmpUuid,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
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
   * Returns every row sharing the uuid, one for each unit it appears in, in no set order. An
   * unknown uuid gives an empty list.
   */
  public override suspend fun findAllByUuid(uuid: String): List<HouseholdEntity> {
    val _sql: String = "SELECT * FROM Household WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<HouseholdEntity>> {
      public override fun call(): List<HouseholdEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfDirtyPrivacySettings: Int = getColumnIndexOrThrow(_cursor,
              "dirtyPrivacySettings")
          val _cursorIndexOfAddressPrivacy: Int = getColumnIndexOrThrow(_cursor, "addressPrivacy")
          val _cursorIndexOfCoordinatesPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "coordinatesPrivacy")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _result: MutableList<HouseholdEntity> = ArrayList<HouseholdEntity>(_cursor.getCount())
          // Unlike findByUuidFlow, which stops after the first row, this loop maps every matching
          // row.
          while (_cursor.moveToNext()) {
            val _item: HouseholdEntity
            val _tmpUuid_1: String
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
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
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpEditContact: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_1 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_2 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPrivacySettings: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirtyPrivacySettings)
            _tmpDirtyPrivacySettings = _tmp_5 != 0
            val _tmpAddressPrivacy: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            val _tmp_7: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_7
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_9: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_9
            }
            val _tmpPhotoPrivacy: PrivacyLevel?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_11: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_11
            }
            val _tmpPrivacy: HouseholdPrivacyImpl
            _tmpPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy,
                _tmpPhotoPrivacy)
            _item =
                    HouseholdEntity(_tmpUuid_1,_tmpUnitNumber,_tmpDisplayName,_tmpFamilyName,_tmpSortName,_tmpLat,_tmpLng,_tmpAddress,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpDirty,_tmpDirtyPrivacySettings)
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
   * Deletes all households in any of the given units and returns the count. The SQL is rebuilt and
   * compiled on every call because the number of placeholders follows the list size: [10, 20, 30]
   * gives IN (?,?,?), bound at 1, 2 and 3. An empty list gives IN (), which SQLite treats as
   * matching nothing, so the call returns 0.
   */
  public override suspend fun deleteHouseholdsForUnitNumbers(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // One placeholder per unit number in the IN list
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM Household WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled directly from the database rather than from a shared statement, since the SQL
      // text differs with each list length.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // Bind indexes run from 1 in list order. A duplicate unit number just binds the same value
      // twice and does not change which rows are deleted.
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // The transaction starts only after compiling and binding, so a failure in those steps
      // leaves nothing to roll back.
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
   * Deletes every row whose uuid is in the list, across all units, and returns the count. For
   * example, two uuids that each appear in two units delete four rows. An empty list deletes
   * nothing.
   */
  public override suspend fun deleteHouseholdsForUuids(uuids: List<String>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      // Same construction as deleteHouseholdsForUnitNumbers, with string binds in place of long
      // binds.
      _stringBuilder.append("DELETE FROM Household WHERE uuid IN (")
      val _inputSize: Int = uuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in uuids) {
        _stmt.bindString(_argIndex, _item)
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
   * Keeps only the households of the listed units, deletes the rest and returns the number
   * removed. An empty list gives NOT IN (), which is true for every row, so every household is
   * deleted.
   */
  public override suspend fun deleteHouseholdsNotInUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM Household WHERE unitNumber NOT IN (")
      val _inputSize: Int = unitNumbers.size
      // One placeholder for each kept unit number. For example, [4, 9] yields NOT IN (?,?), and
      // only rows of units 4 and 9 survive.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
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
   * Reports that no type-converter instances need to be registered for this DAO.
   * MemberEnumConverters is called directly as an object and is never looked up from the database.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
