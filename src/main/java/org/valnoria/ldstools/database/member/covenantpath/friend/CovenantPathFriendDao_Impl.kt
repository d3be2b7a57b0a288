/*
 * Implements CovenantPathFriendDao against a RoomDatabase, turning each call into SQL on the
 * CovenantPathFriend table and mapping cursor rows into CovenantPathFriend, DisplayFriend or
 * FriendDetail objects. Writes run through CoroutinesRoom.execute with its transaction flag set.
 * Each wraps the insertion, deletion or update adapter, or one of the two shared UPDATE
 * statements, in begin/setSuccessful/end, so an exception part way through rolls the whole call
 * back. One-shot reads acquire a RoomSQLiteQuery, run it cancellably and release it after closing
 * the cursor. The two Flow reads keep their query for the flow's life and re-run it whenever Room
 * reports a change in the listed tables. The removed, dirty and syncing flags, stored as 0/1
 * integers, link the methods: the removed setters raise dirty and clear syncing, the dirty queries
 * pick those rows up, and updateSyncing writes the flags back.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriendSyncingFlags
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Takes the database as its only dependency; every adapter and shared statement below is built
 * from it at construction, so an instance is tied to the database it was given.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "FunctionName", "LocalVariableName")
public class CovenantPathFriendDao_Impl(
  private val __db: RoomDatabase,
) : CovenantPathFriendDao {
  /**
   * Writes all ten entity columns with INSERT OR REPLACE, so a friend that clashes with an
   * existing row on a unique key overwrites that row rather than failing; used by both insert and
   * insertAll.
   */
  private val __insertionAdapterOfCovenantPathFriend: EntityInsertionAdapter<CovenantPathFriend> =
      CovenantPathFriendInsertionAdapter(__db)

  /**
   * Deletes by the recordId and id pair taken from each entity; the entity's other fields play no
   * part in matching.
   */
  private val __deletionAdapterOfCovenantPathFriendCovenantPathFriend:
      EntityDeletionOrUpdateAdapter<CovenantPathFriend> = CovenantPathFriendDeletionAdapter(__db)

  /**
   * Changes only dirty and syncing on the row matching a flags object's recordId and id, leaving
   * names, contact data and removed as they were.
   */
  private val __updateAdapterOfCovenantPathFriendSyncingFlags:
      EntityDeletionOrUpdateAdapter<CovenantPathFriendSyncingFlags> =
      CovenantPathFriendSyncingFlagsUpdateAdapter(__db)

  /**
   * Shared statements are compiled once and lent out through acquire/release; every caller below
   * releases in a finally block so the next call can reuse the statement.
   */
  private val __preparedStmtOfMarkRemovedForId: SharedSQLiteStatement = MarkRemovedForIdStatement(__db)

  /**
   * Sets removed to a caller-chosen value and is scoped to one recordId and id pair, unlike the
   * id-only statement above.
   */
  private val __preparedStmtOfUpdateRemovedById: SharedSQLiteStatement = UpdateRemovedByIdStatement(__db)

  /**
   * Inserts every given friend in one transaction. If binding or inserting any row throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back all rows of this call. An
   * empty vararg just opens and commits an empty transaction.
   */
  override suspend fun insert(vararg entity: CovenantPathFriend) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // The adapter loops over the entities with one compiled statement; the surrounding
          // transaction makes the rows commit together instead of one by one.
          __insertionAdapterOfCovenantPathFriend.insert(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Same as insert but takes a List; the replace-on-conflict behaviour comes from the adapter's
   * INSERT OR REPLACE.
   */
  override suspend fun insertAll(entities: List<CovenantPathFriend>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfCovenantPathFriend.insert(entities)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the total rows deleted across all given entities, as summed by handleMultiple. An
   * entity with no matching row adds 0, so deleting three friends of which one is already gone
   * returns 2.
   */
  override suspend fun delete(vararg entity: CovenantPathFriend): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      var _result: Int
      __db.beginTransaction()
      try {
        // The count is taken inside the transaction; if a later step throws, nothing is returned
        // and the deletes roll back.
        _result = __deletionAdapterOfCovenantPathFriendCovenantPathFriend.handleMultiple(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
      return _result
    }
  })

  /**
   * Writes dirty and syncing back for each flags object and returns how many rows matched. A flags
   * object whose recordId and id match no row contributes 0 without error.
   */
  override suspend fun updateSyncing(syncingFlags: List<CovenantPathFriendSyncingFlags>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      var _result: Int
      __db.beginTransaction()
      try {
        _result = __updateAdapterOfCovenantPathFriendSyncingFlags.handleMultiple(syncingFlags)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
      return _result
    }
  })

  /**
   * Flags every row with this id as removed, dirty and not syncing, whatever its recordId, so one
   * call can touch rows under several records; the result is the number of rows changed. The rows
   * stay in the table, so the dirty queries still return them.
   */
  override suspend fun markRemovedForId(id: String): Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      // Acquire comes before binding, and release sits in the outer finally, so the shared
      // statement is returned even if executeUpdateDelete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkRemovedForId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      try {
        // The transaction is opened only after binding succeeded, so a bind failure never leaves a
        // transaction open.
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          // Returning from inside the try still runs both finally blocks, endTransaction first and
          // then release.
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfMarkRemovedForId.release(_stmt)
      }
    }
  })

  /**
   * Sets removed to the given value for one friend in one record and, in either direction, marks
   * it dirty with syncing cleared; returns the number of rows matched, 0 or more.
   */
  override suspend fun updateRemovedById(
    recordId: String,
    id: String,
    removed: Boolean,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRemovedById.acquire()
      var _argIndex: Int = 1
      // SQLite has no boolean type, so removed is bound as 1 or 0. Parameter order, 1 removed, 2
      // recordId, 3 id, must follow the placeholders in UpdateRemovedByIdStatement.
      val _tmp: Int = if (removed) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, recordId)
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of rows the UPDATE changed.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateRemovedById.release(_stmt)
      }
    }
  })

  /**
   * Emits one record's visible friends as a list that updates when CovenantPathFriend, individual
   * or unit change. The first SELECT takes friends linked to an individual whose row and unit row
   * both exist, tagged insideStake 1, with names from individual. The second takes unlinked
   * friends carrying their own displayName and sortName, tagged 0. Linked friends whose individual
   * or unit row is missing, and unlinked ones lacking either name, appear in neither branch.
   * Removed friends are never included.
   */
  override fun findAllDisplayFriendByRecordIdFlow(recordId: String): Flow<List<DisplayFriend>> {
    // Rows are ordered with linked friends before unlinked ones, then by sortName within each
    // group; for example, a linked friend sorted 'B' and an unlinked one sorted 'A' come out as B,
    // then A.
    val _sql: String = """
        |
        |            SELECT cPF.recordId,
        |                   cPF.id,
        |                   1 as insideStake,
        |                   cPF.individualUuid AS individualUuid,
        |                   i.householdUuid,
        |                   i.individualId,
        |                   i.unitNumber,
        |                   i.displayName,
        |                   i.sortName,
        |                   u.name AS unitName
        |            FROM CovenantPathFriend cPF
        |                     JOIN individual i ON cPF.individualUuid = i.uuid
        |                     JOIN unit u on i.unitNumber = u.unitNumber
        |            WHERE cPF.recordId = ?
        |              AND cPF.removed = 0
        |            UNION
        |            SELECT cPF.recordId,
        |                   cPF.id,
        |                   0 as insideStake,
        |                   null AS individualUuid,
        |                   null AS householdUuid,
        |                   null AS individualId,
        |                   null AS unitNumber,
        |                   cPF.displayName,
        |                   cPF.sortName,
        |                   null AS unitName
        |            FROM CovenantPathFriend cPF
        |            WHERE cPF.recordId = ?
        |              AND cPF.individualUuid IS NULL
        |              AND cPF.displayName IS NOT NULL
        |              AND cPF.sortName IS NOT NULL
        |              AND cPF.removed = 0
        |            ORDER BY insideStake DESC,
        |                     sortName
        |        
        """.trimMargin()
    // The query has two placeholders, one per UNION branch, so the same recordId is bound at index
    // 1 and at index 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    _argIndex = 2
    _statement.bindString(_argIndex, recordId)
    // false runs the query outside a transaction; the table names tell Room's invalidation tracker
    // which writes trigger a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathFriend", "individual", "unit"), object : Callable<List<DisplayFriend>> {
      // The query is re-run on every table change, so it is only released once the callable is collected
      protected fun finalize() {
        _statement.release()
      }

      // Each emission builds a new list; a record with no visible friends yields an empty list
      // rather than null.
      public override fun call(): List<DisplayFriend> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions are fixed to the SELECT order instead of looked up by name, so adding,
          // removing or reordering a selected column means updating these indices.
          val _cursorIndexOfRecordId: Int = 0
          val _cursorIndexOfId: Int = 1
          val _cursorIndexOfInsideStake: Int = 2
          val _cursorIndexOfIndividualUuid: Int = 3
          val _cursorIndexOfHouseholdUuid: Int = 4
          val _cursorIndexOfIndividualId: Int = 5
          val _cursorIndexOfUnitNumber: Int = 6
          val _cursorIndexOfDisplayName: Int = 7
          val _cursorIndexOfSortName: Int = 8
          val _cursorIndexOfUnitName: Int = 9
          val _result: MutableList<DisplayFriend> = ArrayList<DisplayFriend>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayFriend
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpInsideStake: Boolean
            val _tmp: Int
            // insideStake is the literal 1 or 0 of its branch, read as an int and turned into a
            // Boolean by comparing with 0.
            _tmp = _cursor.getInt(_cursorIndexOfInsideStake)
            _tmpInsideStake = _tmp != 0
            // Rows from the second branch always carry null for the individual, household and unit
            // fields, so each of these is read only after an isNull check.
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            val _tmpHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            }
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            // displayName and sortName are read without an isNull check; the second branch already
            // filters out null names, while the first takes them from individual as stored.
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpUnitName: String?
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            }
            _item = DisplayFriend(_tmpRecordId,_tmpId,_tmpInsideStake,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName,_tmpUnitName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits the detail for one friend id, or null when no non-removed row has that id, and
   * re-queries on changes to CovenantPathFriend, individual, household or unit. LEFT JOINs keep
   * the friend row when it has no individual, household or unit, leaving those columns null.
   * COALESCE prefers the individual's names and falls back to the friend's own. Only id is
   * matched, not recordId, so if several records hold the same id only the first row the cursor
   * returns is used.
   */
  override fun findDetailsByIdFlow(id: String): Flow<FriendDetail?> {
    val _sql: String = """
        |
        |            SELECT cPF.recordId,
        |                   cPF.id,
        |                   cPF.individualUuid,
        |                   i.householdUuid,
        |                   i.individualId,
        |                   i.unitNumber,
        |                   COALESCE(i.displayName, cPF.displayName) AS displayName,
        |                   COALESCE(i.sortName, cPF.sortName) AS sortName,
        |                   u.name AS unitName,
        |                   cPF.phone AS phone,
        |                   cPF.email AS email,
        |                   h.address AS address,
        |                   h.addressPrivacy AS household_addressPrivacy,
        |                   h.coordinatesPrivacy AS household_coordinatesPrivacy,
        |                   h.photoPrivacy AS household_photoPrivacy,
        |                   i.photoPrivacy AS individual_photoPrivacy,
        |                   i.birthDayAndMonthPrivacy AS individual_birthDayAndMonthPrivacy
        |            FROM CovenantPathFriend cPF
        |                     LEFT JOIN individual i ON cPF.individualUuid = i.uuid
        |                     LEFT JOIN household h ON i.householdUuid = h.uuid
        |                     LEFT JOIN unit u on i.unitNumber = u.unitNumber
        |            WHERE cPF.id = ?
        |              AND cPF.removed = 0
        |        
        """.trimMargin()
    // One placeholder, bound to the friend id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathFriend", "individual", "household", "unit"), object : Callable<FriendDetail?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): FriendDetail? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices follow the SELECT order, as in the list query; the aliased privacy columns sit
          // at positions 12 to 16.
          val _cursorIndexOfRecordId: Int = 0
          val _cursorIndexOfId: Int = 1
          val _cursorIndexOfIndividualUuid: Int = 2
          val _cursorIndexOfHouseholdUuid: Int = 3
          val _cursorIndexOfIndividualId: Int = 4
          val _cursorIndexOfUnitNumber: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfSortName: Int = 7
          val _cursorIndexOfUnitName: Int = 8
          val _cursorIndexOfPhone: Int = 9
          val _cursorIndexOfEmail: Int = 10
          val _cursorIndexOfAddress: Int = 11
          val _cursorIndexOfHouseholdAddressPrivacy: Int = 12
          val _cursorIndexOfHouseholdCoordinatesPrivacy: Int = 13
          val _cursorIndexOfHouseholdPhotoPrivacy: Int = 14
          val _cursorIndexOfIndividualPhotoPrivacy: Int = 15
          val _cursorIndexOfIndividualBirthDayAndMonthPrivacy: Int = 16
          val _result: FriendDetail?
          if (_cursor.moveToFirst()) {
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            val _tmpHouseholdUuid: String?
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            }
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            // Both names come from COALESCE, so they are null only when the individual value and
            // the friend's own value are both null.
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpUnitName: String?
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            }
            // phone and email always come from the friend row, never from the individual.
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
            // address comes from household and is null when the friend has no individual, the
            // individual has no household row, or the household's address itself is null.
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            // A HouseholdPrivacyImpl is built only when at least one of the three household
            // privacy columns is non-null; all three null, as when the LEFT JOIN finds no
            // household, gives null.
            val _tmpHouseholdPrivacy: HouseholdPrivacyImpl?
            if (_cursor.isNull(_cursorIndexOfHouseholdAddressPrivacy) && _cursor.isNull(_cursorIndexOfHouseholdCoordinatesPrivacy) && _cursor.isNull(_cursorIndexOfHouseholdPhotoPrivacy)) {
              _tmpHouseholdPrivacy = null
            } else {
              val _tmp: PrivacyLevel?
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfHouseholdAddressPrivacy)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfHouseholdAddressPrivacy)
              }
              // Each column string is mapped through MemberEnumConverters, and whenever the
              // converter yields null, error() throws IllegalStateException inside call, so the
              // flow fails instead of emitting. For example, a household with addressPrivacy set
              // but photoPrivacy null enters this branch and throws at the photo check if the
              // converter maps that null to null.
              _tmp = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_1)
              if (_tmp == null) {
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
              }
              val _tmp_2: PrivacyLevel?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfHouseholdCoordinatesPrivacy)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfHouseholdCoordinatesPrivacy)
              }
              _tmp_2 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_3)
              if (_tmp_2 == null) {
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
              }
              val _tmp_4: PrivacyLevel?
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfHouseholdPhotoPrivacy)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfHouseholdPhotoPrivacy)
              }
              _tmp_4 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_5)
              if (_tmp_4 == null) {
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
              }
              // Argument order is address, coordinates, then photo privacy, matching the three
              // reads above.
              _tmpHouseholdPrivacy = HouseholdPrivacyImpl(_tmp, _tmp_2, _tmp_4)
            }
            val _tmpIndividualPrivacy: IndividualPrivacyImpl?
            if (_cursor.isNull(_cursorIndexOfIndividualPhotoPrivacy) && _cursor.isNull(_cursorIndexOfIndividualBirthDayAndMonthPrivacy)) {
              _tmpIndividualPrivacy = null
            } else {
              val _tmp_6: PrivacyLevel?
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfIndividualPhotoPrivacy)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfIndividualPhotoPrivacy)
              }
              _tmp_6 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_7)
              if (_tmp_6 == null) {
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
              }
              val _tmp_8: PrivacyLevel?
              val _tmp_9: String?
              if (_cursor.isNull(_cursorIndexOfIndividualBirthDayAndMonthPrivacy)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfIndividualBirthDayAndMonthPrivacy)
              }
              _tmp_8 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_9)
              if (_tmp_8 == null) {
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
              }
              _tmpIndividualPrivacy = IndividualPrivacyImpl(_tmp_6, _tmp_8)
            }
            _result = FriendDetail(_tmpRecordId,_tmpId,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName,_tmpUnitName,_tmpPhone,_tmpEmail,_tmpAddress,_tmpHouseholdPrivacy,_tmpIndividualPrivacy)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Counts one record's non-removed friends that are either unlinked or linked to an individual
   * row that still exists. Unlike findAllDisplayFriendByRecordIdFlow, it needs no unit row and
   * counts unlinked friends even when they have no names, so the two can differ.
   */
  override suspend fun findCountForRecordId(recordId: String): Int {
    val _sql: String =
        "SELECT COUNT(1) FROM CovenantPathFriend WHERE recordId = ? AND removed = 0 AND (individualUuid IS NULl OR individualUuid IN (SELECT uuid FROM individual))"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false makes this a plain read run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT without GROUP BY always yields exactly one row, so the 0 fallback only covers an
          // unexpectedly empty cursor.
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
          // One-shot queries release their statement right after closing the cursor, since nothing
          // re-runs it.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns dirty friends of one record, syncing or not, but skips rows whose id matches
   * 'NEW_FRIEND_%' and are also removed. In LIKE, _ matches any single character, so the pattern
   * matches any id that starts with NEW, any character, FRIEND, any character.
   */
  override suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathFriend> {
    val _sql: String =
        "SELECT * FROM CovenantPathFriend WHERE dirty != 0 AND recordId = ? AND NOT (id LIKE 'NEW_FRIEND_%' AND removed != 0)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathFriend>> {
      public override fun call(): List<CovenantPathFriend> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // SELECT * returns columns in table order, so positions are looked up by name;
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfRemoved: Int = getColumnIndexOrThrow(_cursor, "removed")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // Sized from the cursor count so the list does not regrow; no matches give an empty
          // list, never null.
          val _result: MutableList<CovenantPathFriend> =
              ArrayList<CovenantPathFriend>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathFriend
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpSortName: String?
            if (_cursor.isNull(_cursorIndexOfSortName)) {
              _tmpSortName = null
            } else {
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            }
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
            // removed, dirty and syncing are stored as integers, and any non-zero value reads as
            // true.
            val _tmpRemoved: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfRemoved)
            _tmpRemoved = _tmp != 0
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathFriend(_tmpRecordId,_tmpId,_tmpIndividualUuid,_tmpDisplayName,_tmpSortName,_tmpPhone,_tmpEmail,_tmpRemoved,_tmpDirty,_tmpSyncing)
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
   * Like findAllDirtyForRecord but also requires syncing = 0, and it does not skip removed rows
   * whose id matches 'NEW_FRIEND_%', so such rows are returned here.
   */
  override suspend fun findAllDirtyAndNotSyncingForRecord(recordId: String):
      List<CovenantPathFriend> {
    val _sql: String =
        "SELECT * FROM CovenantPathFriend WHERE dirty != 0 AND syncing = 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathFriend>> {
      public override fun call(): List<CovenantPathFriend> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column lookup and row mapping are the same as in findAllDirtyForRecord.
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfRemoved: Int = getColumnIndexOrThrow(_cursor, "removed")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathFriend> =
              ArrayList<CovenantPathFriend>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathFriend
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpSortName: String?
            if (_cursor.isNull(_cursorIndexOfSortName)) {
              _tmpSortName = null
            } else {
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            }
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
            val _tmpRemoved: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfRemoved)
            _tmpRemoved = _tmp != 0
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathFriend(_tmpRecordId,_tmpId,_tmpIndividualUuid,_tmpDisplayName,_tmpSortName,_tmpPhone,_tmpEmail,_tmpRemoved,_tmpDirty,_tmpSyncing)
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
   * Returns dirty rows of one record whose id matches 'NEW_FRIEND_%', including rows that are
   * removed or already syncing.
   */
  override suspend fun findAllNewFriendsByRecordIdAndDirty(recordId: String):
      List<CovenantPathFriend> {
    val _sql: String =
        "SELECT * FROM CovenantPathFriend WHERE recordId = ? AND id LIKE 'NEW_FRIEND_%' AND dirty != 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathFriend>> {
      public override fun call(): List<CovenantPathFriend> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfRemoved: Int = getColumnIndexOrThrow(_cursor, "removed")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathFriend> =
              ArrayList<CovenantPathFriend>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathFriend
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpSortName: String?
            if (_cursor.isNull(_cursorIndexOfSortName)) {
              _tmpSortName = null
            } else {
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            }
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
            val _tmpRemoved: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfRemoved)
            _tmpRemoved = _tmp != 0
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathFriend(_tmpRecordId,_tmpId,_tmpIndividualUuid,_tmpDisplayName,_tmpSortName,_tmpPhone,_tmpEmail,_tmpRemoved,_tmpDirty,_tmpSyncing)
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
   * Narrows findAllNewFriendsByRecordIdAndDirty to rows with syncing = 0; removed rows are still
   * included.
   */
  override suspend fun findAllNewFriendsByRecordIdDirtyAndNotSyncing(recordId: String):
      List<CovenantPathFriend> {
    val _sql: String =
        "SELECT * FROM CovenantPathFriend WHERE recordId = ? AND id LIKE 'NEW_FRIEND_%' AND dirty != 0 AND syncing = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathFriend>> {
      public override fun call(): List<CovenantPathFriend> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfRemoved: Int = getColumnIndexOrThrow(_cursor, "removed")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathFriend> =
              ArrayList<CovenantPathFriend>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathFriend
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpSortName: String?
            if (_cursor.isNull(_cursorIndexOfSortName)) {
              _tmpSortName = null
            } else {
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            }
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
            val _tmpRemoved: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfRemoved)
            _tmpRemoved = _tmp != 0
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathFriend(_tmpRecordId,_tmpId,_tmpIndividualUuid,_tmpDisplayName,_tmpSortName,_tmpPhone,_tmpEmail,_tmpRemoved,_tmpDirty,_tmpSyncing)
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
   * Finds the friend row of one record linked to this individual, removed or not, and returns null
   * when none matches. If several rows match, only the first the cursor returns is mapped.
   */
  override suspend fun findByRecordIdAndIndividualUuid(recordId: String, individualUuid: String):
      CovenantPathFriend? {
    val _sql: String =
        "SELECT * FROM CovenantPathFriend WHERE recordId = ? AND individualUuid = ?"
    // Two placeholders, bound in order to recordId and individualUuid.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CovenantPathFriend?> {
      public override fun call(): CovenantPathFriend? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfRemoved: Int = getColumnIndexOrThrow(_cursor, "removed")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: CovenantPathFriend?
          if (_cursor.moveToFirst()) {
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpSortName: String?
            if (_cursor.isNull(_cursorIndexOfSortName)) {
              _tmpSortName = null
            } else {
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            }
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
            val _tmpRemoved: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfRemoved)
            _tmpRemoved = _tmp != 0
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _result = CovenantPathFriend(_tmpRecordId,_tmpId,_tmpIndividualUuid,_tmpDisplayName,_tmpSortName,_tmpPhone,_tmpEmail,_tmpRemoved,_tmpDirty,_tmpSyncing)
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
   * getRequiredConverters returns an empty list because the only converter used here,
   * MemberEnumConverters, is called directly rather than supplied to Room.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<Any>>()
  }
}
