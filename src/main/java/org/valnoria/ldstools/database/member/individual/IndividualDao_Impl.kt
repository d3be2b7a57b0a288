package org.valnoria.ldstools.database.member.individual

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.individual.EditIndividual
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl
import org.valroro.membertools.shared.sync.data.Sex
import kotlinx.coroutines.flow.Flow
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToPrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.database.member.household.ContactInfoEditPermission
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividual
import org.valnoria.ldstools.repo.member.household.HouseholdMember
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.database.member.entities.membermovedout.MoveOutMember
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import org.valnoria.ldstools.database.member.entities.individual.IndividualIds

// Room-backed implementation of the individual DAO: insert, update and reset operations.
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfIndividualEntity: EntityInsertionAdapter<IndividualEntity>

  private val __updateAdapterOfEditIndividualAsIndividualEntity:
      EntityDeletionOrUpdateAdapter<EditIndividual>

  private val __updateAdapterOfIndividualEntity: EntityDeletionOrUpdateAdapter<IndividualEntity>

  private val __preparedStmtOfUpdateWorkerId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  private val __preparedStmtOfResetDirtyFlag: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePriesthoodOffice: SharedSQLiteStatement

  private val __preparedStmtOfUpdateViewPhoto: SharedSQLiteStatement

  init {
    this.__db = __db
    // The adapters and statements write the Individual table by uuid; each binds its values in
    // the order its own query lists them.
    this.__insertionAdapterOfIndividualEntity = IndividualInsertionAdapter(__db)
    this.__updateAdapterOfEditIndividualAsIndividualEntity = EditIndividualUpdateAdapter(__db)
    this.__updateAdapterOfIndividualEntity = IndividualUpdateAdapter(__db)
    this.__preparedStmtOfUpdateWorkerId = UpdateWorkerIdStatement(__db)
    this.__preparedStmtOfUpdateError = UpdateErrorStatement(__db)
    // Despite the name, this writes whatever flag is passed in, so a caller can set dirty to
    // true as well as clear it.
    this.__preparedStmtOfResetDirtyFlag = UpdateDirtyStatement(__db)
    this.__preparedStmtOfUpdatePriesthoodOffice = UpdatePriesthoodOfficeStatement(__db)
    this.__preparedStmtOfUpdateViewPhoto = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Individual SET viewPhoto = ? WHERE uuid = ?"
    }
  }

  /**
   * Running inside one transaction means all entities in the vararg are written together or, if
   * one fails, none are.
   */
  public override suspend fun insert(vararg individual: IndividualEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfIndividualEntity.insert(individual)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(individuals: List<IndividualEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfIndividualEntity.insert(individuals)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handle returns a row count, which this method drops; use updatePhoneEmailAndPrivacy to learn
   * whether a row matched.
   */
  public override suspend fun updatePrivacy(individual: EditIndividual): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfEditIndividualAsIndividualEntity.handle(individual)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateIndividual(individual: IndividualEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfIndividualEntity.handle(individual)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This blocking variant must not be called from inside a suspending transaction, which
   * assertNotSuspendingTransaction checks before any write begins.
   */
  public override fun updatePhoneEmailAndPrivacy(editIndividual: EditIndividual): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfEditIndividualAsIndividualEntity.handle(editIndividual)
      __db.setTransactionSuccessful()
      // Returns the number of rows updated: 0 when no row has the given uuid, otherwise 1.
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override suspend fun updateWorkerId(
    individualUuid: String,
    unitNumber: Long,
    workerId: String?,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Parameters are bound before the transaction opens; the outer finally still releases the
      // statement if the write or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerId.acquire()
      var _argIndex: Int = 1
      // A null workerId is bound as SQL NULL, which clears the stored worker id.
      if (workerId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, workerId)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 3
      _stmt.bindLong(_argIndex, unitNumber)
      try {
        __db.beginTransaction()
        try {
          // The result is the number of rows changed, so 0 tells the caller that no row matched
          // both uuid and unit number.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateWorkerId.release(_stmt)
      }
    }
  })

  public override suspend fun updateError(
    individualUuid: String,
    unitNumber: Long,
    error: String?,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      // A null error clears the stored error to NULL.
      if (error == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, error)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 3
      _stmt.bindLong(_argIndex, unitNumber)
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
        __preparedStmtOfUpdateError.release(_stmt)
      }
    }
  })

  public override suspend fun resetDirtyFlag(individualUuid: String, dirty: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfResetDirtyFlag.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (dirty) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfResetDirtyFlag.release(_stmt)
      }
    }
  })

  public override suspend fun updatePriesthoodOffice(uuid: String,
      priesthoodOffice: PriesthoodOffice): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePriesthoodOffice.acquire()
      var _argIndex: Int = 1
      // Writes NULL into the column when the converter has no string for the given office.
      val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(priesthoodOffice)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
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
        __preparedStmtOfUpdatePriesthoodOffice.release(_stmt)
      }
    }
  })

  public override suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateViewPhoto.acquire()
      var _argIndex: Int = 1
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

  public companion object {
    // No type converter instances are needed, since MemberEnumConverters is called directly on its
    // object.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }

  /**
   * Looks up one individual by both its own uuid and its household uuid, so the same uuid under a
   * different household does not match. Returns null when no row matches. Runs the query off the
   * caller's thread through Room's coroutine helper.
   */
  public override suspend fun findByUuid(
    individualUuid: String,
    householdUuid: String,
  ): IndividualEntity? {
    val _sql: String = "SELECT * FROM individual WHERE uuid = ? AND householdUuid = ?"
    // The statement comes from a shared pool sized for two arguments, so it must be released
    // exactly once. The finally block below does that after the cursor is read.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // SQLite bind positions start at 1, not 0. Position 1 fills the uuid placeholder and position
    // 2 fills householdUuid, matching their order in the SQL.
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    // Lets cancelling the calling coroutine also cancel the running SQLite query instead of
    // waiting for it to finish.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The second argument (false) means the call is not wrapped in a transaction, which a single
    // SELECT does not need.
    return execute(__db, false, _cancellationSignal, object : Callable<IndividualEntity?> {
      public override fun call(): IndividualEntity? {
        // The cursor is opened inside call() so the query runs on the executor thread chosen by
        // execute, not on the suspending caller.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // All column positions are looked up once, before any row is read. getColumnIndexOrThrow
          // throws if a column is missing, so every column listed here must exist in the
          // individual table or every lookup fails, even for fields that would be null.
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _columnIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
          val _columnIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
          val _columnIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
          val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _columnIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _columnIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
          val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
          val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _columnIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
          val _columnIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
          val _columnIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
          val _columnIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _columnIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
          val _columnIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
          val _columnIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
          val _columnIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
          val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
          val _columnIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
          val _columnIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
          val _columnIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
          val _columnIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
          val _columnIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
          val _columnIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
          val _columnIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
          val _columnIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
          val _columnIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _columnIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _columnIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _columnIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _columnIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _columnIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
          val _columnIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
          val _columnIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
          val _columnIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
          val _columnIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
          val _columnIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
          val _columnIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
          val _columnIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
          val _columnIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
          val _columnIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
          val _columnIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
          val _columnIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
          val _columnIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastMonth")
          val _columnIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
          val _columnIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
          val _columnIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
          val _columnIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
          val _columnIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _columnIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "birthDayAndMonthPrivacy")
          val _result: IndividualEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            // member is a three-state flag stored as a nullable integer. SQL NULL stays null, 0
            // becomes false and any other value becomes true, so 2 reads as true.
            val _tmpMember: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfMember)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfMember)
            }
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_columnIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfHead)
            // Unlike member, head is read without a null check and turned into a plain Boolean,
            // where any non-zero value means true.
            _tmpHead = _tmp_1 != 0
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_columnIndexOfOfficialName)
            val _tmpGivenName: String
            _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_columnIndexOfFamilyName)
            // The stored text is passed to the converter even when it is null. A null result from
            // the converter, whether from a NULL column or text it does not recognise, is treated
            // as fatal below.
            val _tmpAgeGroup: AgeGroup
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmp_3: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
            // A missing or unrecognised age group throws IllegalStateException. That aborts the
            // whole lookup instead of returning a partial entity or null.
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_3
            }
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_columnIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_columnIndexOfBirthCountry)
            val _tmpSex: Sex?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfSex)
            }
            // Unlike ageGroup, the converter's result for sex is used as is, with no null check
            // here. How a NULL or unknown value is handled depends entirely on fromStringToSex.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
            val _tmpMrn: String
            _tmpMrn = _cursor.getString(_columnIndexOfMrn)
            val _tmpMrnLookup: String
            _tmpMrnLookup = _cursor.getString(_columnIndexOfMrnLookup)
            val _tmpMaidenName: String
            _tmpMaidenName = _cursor.getString(_columnIndexOfMaidenName)
            val _tmpFatherUuid: String
            _tmpFatherUuid = _cursor.getString(_columnIndexOfFatherUuid)
            val _tmpFatherName: String
            _tmpFatherName = _cursor.getString(_columnIndexOfFatherName)
            val _tmpMotherUuid: String
            _tmpMotherUuid = _cursor.getString(_columnIndexOfMotherUuid)
            val _tmpMotherName: String
            _tmpMotherName = _cursor.getString(_columnIndexOfMotherName)
            val _tmpMissionLocation: String
            _tmpMissionLocation = _cursor.getString(_columnIndexOfMissionLocation)
            val _tmpMissionLanguage: String
            _tmpMissionLanguage = _cursor.getString(_columnIndexOfMissionLanguage)
            val _tmpPriorUnitNumber: Long
            _tmpPriorUnitNumber = _cursor.getLong(_columnIndexOfPriorUnitNumber)
            val _tmpPriorUnitName: String
            _tmpPriorUnitName = _cursor.getString(_columnIndexOfPriorUnitName)
            val _tmpBic: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfBic)
            _tmpBic = _tmp_5 != 0
            // Priesthood office is allowed to be null, so an absent value maps to null without an
            // error.
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_6: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_6)
            val _tmpOutOfUnit: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_7 != 0
            val _tmpEditContact: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_columnIndexOfEditContact)
            _tmpEditContact = _tmp_8 != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_9 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_10 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_11 != 0
            val _tmpViewMembershipInfo: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_columnIndexOfViewMembershipInfo)
            _tmpViewMembershipInfo = _tmp_12 != 0
            val _tmpRecordOrdinance: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_columnIndexOfRecordOrdinance)
            _tmpRecordOrdinance = _tmp_13 != 0
            // workerId and error are the only plain text fields read with a null check. Every
            // other String field assumes its column is never NULL.
            val _tmpWorkerId: String?
            if (_cursor.isNull(_columnIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_columnIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_columnIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_columnIndexOfError)
            }
            val _tmpDirty: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_14 != 0
            // A partial date is null only when year, month and day are all NULL. If any one is
            // present an object is built with nulls for the missing parts. For example, year 1980
            // with NULL month and day gives MemberPartialDateImpl(1980, null, null), and a lone
            // month 7 gives MemberPartialDateImpl(null, 7, null).
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // Same all-three-NULL rule as the birth date, applied to the father's birth year,
            // month and day columns.
            val _tmpFatherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfFatherBirthYear) &&
                _cursor.isNull(_columnIndexOfFatherBirthMonth) &&
                _cursor.isNull(_columnIndexOfFatherBirthDay)) {
              _tmpFatherBirthDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_columnIndexOfFatherBirthYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_columnIndexOfFatherBirthMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_columnIndexOfFatherBirthDay)
              }
              _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1,
                  _tmpDay_1)
            }
            // Same all-three-NULL rule, applied to the mother's birth date columns.
            val _tmpMotherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMotherBirthYear) &&
                _cursor.isNull(_columnIndexOfMotherBirthMonth) &&
                _cursor.isNull(_columnIndexOfMotherBirthDay)) {
              _tmpMotherBirthDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_columnIndexOfMotherBirthYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_columnIndexOfMotherBirthMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_columnIndexOfMotherBirthDay)
              }
              _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2,
                  _tmpDay_2)
            }
            // Same all-three-NULL rule for the last date in the prior unit.
            val _tmpPriorUnitLastDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfPriorUnitLastYear) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastMonth) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastDay)) {
              _tmpPriorUnitLastDate = null
            } else {
              val _tmpYear_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastYear)) {
                _tmpYear_3 = null
              } else {
                _tmpYear_3 = _cursor.getInt(_columnIndexOfPriorUnitLastYear)
              }
              val _tmpMonth_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastMonth)) {
                _tmpMonth_3 = null
              } else {
                _tmpMonth_3 = _cursor.getInt(_columnIndexOfPriorUnitLastMonth)
              }
              val _tmpDay_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDay)) {
                _tmpDay_3 = null
              } else {
                _tmpDay_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDay)
              }
              _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3, _tmpMonth_3,
                  _tmpDay_3)
            }
            // Same all-three-NULL rule for the move-in date.
            val _tmpMoveInDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMoveInYear) && _cursor.isNull(_columnIndexOfMoveInMonth) &&
                _cursor.isNull(_columnIndexOfMoveInDay)) {
              _tmpMoveInDate = null
            } else {
              val _tmpYear_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInYear)) {
                _tmpYear_4 = null
              } else {
                _tmpYear_4 = _cursor.getInt(_columnIndexOfMoveInYear)
              }
              val _tmpMonth_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInMonth)) {
                _tmpMonth_4 = null
              } else {
                _tmpMonth_4 = _cursor.getInt(_columnIndexOfMoveInMonth)
              }
              val _tmpDay_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDay)) {
                _tmpDay_4 = null
              } else {
                _tmpDay_4 = _cursor.getInt(_columnIndexOfMoveInDay)
              }
              _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4,
                  _tmpDay_4)
            }
            // Photo privacy must convert to a non-null PrivacyLevel. A NULL or unrecognised value
            // throws and fails the whole lookup.
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_15: String?
            if (_cursor.isNull(_columnIndexOfPhotoPrivacy)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_columnIndexOfPhotoPrivacy)
            }
            val _tmp_16: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_15)
            if (_tmp_16 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_16
            }
            // Birthday-and-month privacy follows the same rule as photo privacy: any null result
            // from the converter is fatal.
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_17: String?
            if (_cursor.isNull(_columnIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_columnIndexOfBirthDayAndMonthPrivacy)
            }
            val _tmp_18: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_17)
            if (_tmp_18 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_18
            }
            // The two privacy columns are combined into one object, which the entity receives as a
            // single argument.
            val _tmpPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy,
                _tmpBirthDayAndMonthPrivacy)
            // Arguments are passed by position, so this order must match the IndividualEntity
            // constructor exactly. The dates and the privacy object sit among the flat columns,
            // and Kotlin only rejects a swap between values of different types. Swapping two
            // String or two Boolean fields would still compile and silently mix up data.
            _result =
                IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing after the cursor is closed keeps the statement valid while rows are still
          // being read.
          _statement.release()
        }
      }
    })
  }

  // Queries one individual by UUID and unit number and emits it as a flow.
  override fun findByUuidFlow(individualUuid: String, unitNumber: Long): Flow<IndividualEntity?> {
    val _sql: String = "SELECT * FROM individual WHERE uuid = ? AND unitNumber = ?"
    // Room placeholders are 1-based, so uuid binds at index 1 and unitNumber at index 2. This
    // matches the order of the two ? marks in the SQL, and reordering the WHERE clause means
    // swapping these bindings too.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // Only the "individual" table is watched, so a write to that table reruns the query and emits
    // a fresh value, while writes to other tables emit nothing. The false argument keeps the read
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<IndividualEntity?> {
      override fun call(): IndividualEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        // The cursor is closed in finally whether mapping succeeds or throws. A missing column or
        // an unmappable enum value therefore never leaves it open.
        try {
          // Column indices are looked up by name once per run, so the physical column order of the
          // table does not matter. A renamed or dropped column throws here, before any row is
          // read, rather than returning wrong values.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
          val _cursorIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
          val _cursorIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
          val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
          val _cursorIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
          val _cursorIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
          val _cursorIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
          val _cursorIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
          val _cursorIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
          val _cursorIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
          val _cursorIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
          val _cursorIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
          val _cursorIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
          val _cursorIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
          val _cursorIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
          val _cursorIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
          val _cursorIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
          val _cursorIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
          val _cursorIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor,
              "viewMembershipInfo")
          val _cursorIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
          val _cursorIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
          val _cursorIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
          val _cursorIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
          val _cursorIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
          val _cursorIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
          val _cursorIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
          val _cursorIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
          val _cursorIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
          val _cursorIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
          val _cursorIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
          val _cursorIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
          val _cursorIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
          val _cursorIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
          val _cursorIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _cursorIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "birthDayAndMonthPrivacy")
          val _result: IndividualEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            // The string columns read without an isNull check are treated as always holding a
            // value. Only workerId and error below are read as nullable strings.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpMember: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMember)
            }
            // The member flag stays nullable. A NULL column gives null, 0 gives false, and any
            // other integer, such as 2, gives true.
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            // Non-null flags like head, bic, the edit and view permissions, and dirty read 0 as
            // false and any non-zero value as true.
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
            val _tmpGivenName: String
            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: AgeGroup?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            _tmp_1 = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
            // The entity needs a non-null AgeGroup. A NULL column, or any string the converter
            // maps to null, fails the whole emission with IllegalStateException instead of
            // producing a partly filled row.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
            }
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
            val _tmpSex: Sex?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            // Sex is nullable in the entity, so whatever the converter returns is passed on, null
            // included, with no check.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_3)
            val _tmpMrn: String
            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
            val _tmpMrnLookup: String
            _tmpMrnLookup = _cursor.getString(_cursorIndexOfMrnLookup)
            val _tmpMaidenName: String
            _tmpMaidenName = _cursor.getString(_cursorIndexOfMaidenName)
            val _tmpFatherUuid: String
            _tmpFatherUuid = _cursor.getString(_cursorIndexOfFatherUuid)
            val _tmpFatherName: String
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName)
            val _tmpMotherUuid: String
            _tmpMotherUuid = _cursor.getString(_cursorIndexOfMotherUuid)
            val _tmpMotherName: String
            _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName)
            val _tmpMissionLocation: String
            _tmpMissionLocation = _cursor.getString(_cursorIndexOfMissionLocation)
            val _tmpMissionLanguage: String
            _tmpMissionLanguage = _cursor.getString(_cursorIndexOfMissionLanguage)
            val _tmpPriorUnitNumber: Long
            _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
            val _tmpPriorUnitName: String
            _tmpPriorUnitName = _cursor.getString(_cursorIndexOfPriorUnitName)
            val _tmpIsBic: Boolean
            _tmpIsBic = _cursor.getInt(_cursorIndexOfBic) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            // Priesthood office is nullable too. A NULL column or an unmappable string simply
            // becomes null here, and nothing is thrown.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpIsOutOfUnit: Boolean
            _tmpIsOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpEditContact: Boolean
            _tmpEditContact = _cursor.getInt(_cursorIndexOfEditContact) != 0
            val _tmpEditCoordinates: Boolean
            _tmpEditCoordinates = _cursor.getInt(_cursorIndexOfEditCoordinates) != 0
            val _tmpEditPhoto: Boolean
            _tmpEditPhoto = _cursor.getInt(_cursorIndexOfEditPhoto) != 0
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpViewMembershipInfo: Boolean
            _tmpViewMembershipInfo = _cursor.getInt(_cursorIndexOfViewMembershipInfo) != 0
            val _tmpRecordOrdinance: Boolean
            _tmpRecordOrdinance = _cursor.getInt(_cursorIndexOfRecordOrdinance) != 0
            // Worker id is checked for NULL first, so a missing value becomes null instead of
            // being read as text.
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpDirty: Boolean
            _tmpDirty = _cursor.getInt(_cursorIndexOfDirty) != 0
            // A partial date becomes null only when all three of its parts are NULL. If any part
            // is present, the missing ones stay null inside the object. For example, year 1980
            // with NULL month and day gives MemberPartialDateImpl(1980, null, null). The father,
            // mother, prior-unit and move-in dates follow the same rule.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpFatherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfFatherBirthYear) && _cursor.isNull(_cursorIndexOfFatherBirthMonth)
                && _cursor.isNull(_cursorIndexOfFatherBirthDay)) {
              _tmpFatherBirthDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_cursorIndexOfFatherBirthYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_cursorIndexOfFatherBirthDay)
              }
              _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
            }
            val _tmpMotherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfMotherBirthYear) && _cursor.isNull(_cursorIndexOfMotherBirthMonth)
                && _cursor.isNull(_cursorIndexOfMotherBirthDay)) {
              _tmpMotherBirthDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_cursorIndexOfMotherBirthYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_cursorIndexOfMotherBirthDay)
              }
              _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2, _tmpDay_2)
            }
            val _tmpPriorUnitLastDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear) && _cursor.isNull(_cursorIndexOfPriorUnitLastMonth)
                && _cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
              _tmpPriorUnitLastDate = null
            } else {
              val _tmpYear_3: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpYear_3 = null
              } else {
                _tmpYear_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
              }
              val _tmpMonth_3: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpMonth_3 = null
              } else {
                _tmpMonth_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
              }
              val _tmpDay_3: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpDay_3 = null
              } else {
                _tmpDay_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
              }
              _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3, _tmpMonth_3, _tmpDay_3)
            }
            val _tmpMoveInDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfMoveInYear) && _cursor.isNull(_cursorIndexOfMoveInMonth)
                && _cursor.isNull(_cursorIndexOfMoveInDay)) {
              _tmpMoveInDate = null
            } else {
              val _tmpYear_4: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
                _tmpYear_4 = null
              } else {
                _tmpYear_4 = _cursor.getInt(_cursorIndexOfMoveInYear)
              }
              val _tmpMonth_4: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
                _tmpMonth_4 = null
              } else {
                _tmpMonth_4 = _cursor.getInt(_cursorIndexOfMoveInMonth)
              }
              val _tmpDay_4: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
                _tmpDay_4 = null
              } else {
                _tmpDay_4 = _cursor.getInt(_cursorIndexOfMoveInDay)
              }
              _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4, _tmpDay_4)
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_5: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            _tmp_5 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            // Photo privacy is required in the same way as age group. A NULL or unmappable value
            // throws here, and the flow emits nothing for that run.
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_5
            }
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_7: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
            }
            _tmp_7 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            // Birthday-and-month privacy is also required. A NULL or unmappable value throws here,
            // just like photo privacy.
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_7
            }
            // The two privacy levels are grouped into one object, which is passed to the entity as
            // a single argument.
            val _tmpPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy,
                _tmpBirthDayAndMonthPrivacy)
            // The constructor arguments are positional, so their order must match the
            // IndividualEntity parameters, not the order in which columns were read above. For
            // example, birthDate comes right after familyName, and privacy comes after
            // isOutOfUnit.
            _result = IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpIsBic,_tmpPriesthoodOffice,_tmpIsOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is collected, not after each query. The
      // flow runs call() again every time the individual table changes, and each run reuses the
      // same bound statement, so releasing it inside call() would break those later runs.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

    override fun findIndividualsByCallingsListFlow(
        callings: List<String>,
        unitNumber: Long,
    ): Flow<List<IndividualWithCalling>> {
        val _sql: String =
            "\n" +
                    "            SELECT \n" +
                    "                   i.uuid AS individualUuid,\n" +
                    "                   i.unitNumber,\n" +
                    "                   i.displayName,\n" +
                    "                   p.name AS calling\n" +
                    "            FROM individual i\n" +
                    "            JOIN Position p ON i.uuid = p.individualUuid\n" +
                    "            WHERE i.unitNumber = ? AND p.type IN ("
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append(_sql)
        val _inputSize: Int = callings.size
        // Emits one "?" per calling, comma separated; an empty list yields "IN ()", so the
        // placeholder count must always equal callings.size.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY i.sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql2: String = _stringBuilder.toString()
        // One slot for unitNumber plus one per calling; e.g. three callings give 4 arguments bound
        // at indexes 1 to 4.
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = acquire(_sql2, _argCount)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        // Callings start at index 2 because index 1 holds unitNumber, matching the placeholder
        // order in the SQL text.
        _argIndex = 2
        for (_item: String in callings) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // The flow re-runs call() whenever the individual or Position table changes, so both
        // tables the query joins are listed.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individual","Position"), object : Callable<List<IndividualWithCalling>> {
            // The statement is reused by every re-query of the flow, so it is released only when
            // the callable itself is collected, not after each call.
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): List<IndividualWithCalling> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Fixed column indexes follow the SELECT order: individualUuid, unitNumber,
                    // displayName, calling.
                    val _cursorIndOfIndividualUuid: Int = 0
                    val _cursorIndOfUnitNumber: Int = 1
                    val _cursorIndOfDisplayName: Int = 2
                    val _cursorIndOfCalling: Int = 3
                    // An individual holding several matching positions appears once per position,
                    // ordered by sortName.
                    val _result: MutableList<IndividualWithCalling> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: IndividualWithCalling
                        val _tmpIndividualUuid: String
                        _tmpIndividualUuid = _cursor.getString(_cursorIndOfIndividualUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndOfUnitNumber)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndOfDisplayName)
                        val _tmpCalling: String
                        _tmpCalling = _cursor.getString(_cursorIndOfCalling)
                        _item = IndividualWithCalling(_tmpIndividualUuid,_tmpUnitNumber,_tmpDisplayName,_tmpCalling)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    override suspend fun findWorkerId(individualUuid: String, unitNumber: Long): String? {
        val _sql: String = "SELECT workerId FROM individual WHERE uuid = ? AND unitNumber = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Lets cancelling the calling coroutine interrupt the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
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
                    // This one-shot query runs once, so the statement is released right after its
                    // cursor is closed.
                    _statement.release()
                }
            }
        })
    }

    override fun findWorkerIdFlow(individualUuid: String, unitNumber: Long): Flow<String?> {
        val _sql: String = "SELECT workerId FROM individual WHERE uuid = ? AND unitNumber = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Only the individual table is observed, since workerId is read from it alone.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<String?> {
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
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
                }
            }
        })
    }

    public override suspend fun findIndividualsWithUpdateError(error: String): List<IndividualEntity> {
        val _sql: String = "SELECT * FROM individual WHERE error = ?"
        // The query is acquired with room for exactly one bound argument, matching the single
        // placeholder in the SQL.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // The error text is bound as a parameter rather than joined into the SQL, so quotes in it
        // cannot change the query; a row whose error is NULL never matches, because equality with
        // NULL is never true in SQLite.
        _statement.bindString(_argIndex, error)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Passing false means no transaction wraps the query, which is enough for a single SELECT.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<IndividualEntity>> {
            override fun call(): List<IndividualEntity> {
                // The read runs outside a transaction on the Room query executor; the cancellation
                // signal lets a cancelled coroutine stop the SQLite query while it is running.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are looked up by name rather than by position, so the column order
                    // of the table does not matter; a column missing from the result throws before
                    // any row is read.
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
                    val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
                    val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
                    val _cursorIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
                    val _cursorIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
                    val _cursorIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
                    val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
                    val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
                    val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
                    val _cursorIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
                    val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
                    val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
                    val _cursorIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
                    val _cursorIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
                    val _cursorIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
                    val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
                    val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
                    val _cursorIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
                    val _cursorIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
                    val _cursorIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
                    val _cursorIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
                    val _cursorIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
                    val _cursorIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
                    val _cursorIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
                    val _cursorIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
                    val _cursorIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
                    val _cursorIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
                    val _cursorIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
                    val _cursorIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
                    val _cursorIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
                    val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
                    val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
                    val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
                    val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
                    val _cursorIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
                    val _cursorIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
                    val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
                    val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
                    val _cursorIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
                    val _cursorIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
                    val _cursorIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
                    val _cursorIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
                    val _cursorIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
                    val _cursorIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
                    val _cursorIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
                    val _cursorIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
                    val _cursorIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
                    val _cursorIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
                    val _cursorIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
                    val _cursorIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
                    val _cursorIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
                    val _cursorIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
                    val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
                    val _cursorIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor, "birthDayAndMonthPrivacy")
                    // The list is sized from the row count up front; when no row matches, the loop
                    // never runs and an empty list is returned.
                    val _result: MutableList<IndividualEntity> = ArrayList<IndividualEntity>(_cursor.getCount())
                    // Each pass builds one entity from the current row, and rows are added in the
                    // order the cursor returns them, which this query does not fix.
                    while (_cursor.moveToNext()) {
                        val _item: IndividualEntity
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        // Unit number and individual id are read as Long with no NULL check, so a
                        // NULL column gives 0.
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpMember: Boolean?
                        val _tmp: Int?
                        if (_cursor.isNull(_cursorIndexOfMember)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfMember)
                        }
                        // Member is the only flag that keeps a third state: NULL stays null, 0
                        // becomes false and any other stored integer becomes true.
                        _tmpMember = _tmp?.let { it != 0 }
                        val _tmpHouseholdOrder: Int
                        // Household order is read as a plain Int, and a NULL value also becomes 0.
                        _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
                        val _tmpHead: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
                        // Non-null flags are read as integers with no NULL check; zero means false
                        // and every other value, such as 1 or 2, means true.
                        _tmpHead = _tmp_1 != 0
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        val _tmpPreferredName: String
                        _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
                        val _tmpSortName: String
                        _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
                        val _tmpOfficialName: String
                        _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
                        val _tmpGivenName: String
                        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
                        val _tmpFamilyName: String
                        _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
                        val _tmpAgeGroup: AgeGroup
                        val _tmpAgeGroupString: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmpAgeGroupString = null
                        } else {
                            _tmpAgeGroupString = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // Age group may not be null in the entity, so a NULL column, or text the
                        // converter maps to null, stops the whole query with an
                        // IllegalStateException instead of skipping the row.
                        _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmpAgeGroupString) ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        val _tmpBirthLocation: String
                        _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
                        val _tmpBirthCountry: String
                        _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
                        val _tmpSex: Sex?
                        val _tmpSexString: String?
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSexString = null
                        } else {
                            _tmpSexString = _cursor.getString(_cursorIndexOfSex)
                        }
                        // Sex is allowed to be null, so whatever the converter returns for a NULL
                        // or unknown string is kept as it is and nothing is thrown.
                        _tmpSex = MemberEnumConverters.fromStringToSex(_tmpSexString)
                        val _tmpMrn: String
                        _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        val _tmpMrnLookup: String
                        _tmpMrnLookup = _cursor.getString(_cursorIndexOfMrnLookup)
                        val _tmpMaidenName: String
                        _tmpMaidenName = _cursor.getString(_cursorIndexOfMaidenName)
                        val _tmpFatherUuid: String
                        _tmpFatherUuid = _cursor.getString(_cursorIndexOfFatherUuid)
                        val _tmpFatherName: String
                        _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName)
                        val _tmpMotherUuid: String
                        _tmpMotherUuid = _cursor.getString(_cursorIndexOfMotherUuid)
                        val _tmpMotherName: String
                        _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName)
                        val _tmpMissionLocation: String
                        _tmpMissionLocation = _cursor.getString(_cursorIndexOfMissionLocation)
                        val _tmpMissionLanguage: String
                        _tmpMissionLanguage = _cursor.getString(_cursorIndexOfMissionLanguage)
                        val _tmpPriorUnitNumber: Long
                        // Prior unit number has no NULL check either, so a missing value turns
                        // into 0 instead of null.
                        _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
                        val _tmpPriorUnitName: String
                        _tmpPriorUnitName = _cursor.getString(_cursorIndexOfPriorUnitName)
                        val _tmpBic: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfBic)
                        _tmpBic = _tmp_2 != 0
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmpPriesthoodOfficeString: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmpPriesthoodOfficeString = null
                        } else {
                            _tmpPriesthoodOfficeString = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        // Priesthood office is nullable too, so an unmapped or NULL value is
                        // passed to the entity as null.
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmpPriesthoodOfficeString)
                        val _tmpOutOfUnit: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfOutOfUnit)
                        _tmpOutOfUnit = _tmp_3 != 0
                        val _tmpEditContact: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfEditContact)
                        _tmpEditContact = _tmp_4 != 0
                        val _tmpEditCoordinates: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfEditCoordinates)
                        _tmpEditCoordinates = _tmp_5 != 0
                        val _tmpEditPhoto: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfEditPhoto)
                        _tmpEditPhoto = _tmp_6 != 0
                        val _tmpViewPhoto: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfViewPhoto)
                        _tmpViewPhoto = _tmp_7 != 0
                        val _tmpViewMembershipInfo: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfViewMembershipInfo)
                        _tmpViewMembershipInfo = _tmp_8 != 0
                        val _tmpRecordOrdinance: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _cursor.getInt(_cursorIndexOfRecordOrdinance)
                        _tmpRecordOrdinance = _tmp_9 != 0
                        // Worker id keeps NULL as null so the entity can tell an empty string from
                        // no value.
                        val _tmpWorkerId: String?
                        if (_cursor.isNull(_cursorIndexOfWorkerId)) {
                            _tmpWorkerId = null
                        } else {
                            _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
                        }
                        // The error text is read back even though the query filtered on it, so
                        // each returned entity carries the same text that was passed in.
                        val _tmpError: String?
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError)
                        }
                        val _tmpDirty: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDirty)
                        // Dirty is a plain flag where 0 means false and any other value means
                        // true.
                        _tmpDirty = _tmp_10 != 0
                        val _tmpBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmpBirthDate = null
                        } else {
                            // Each part of the date is checked on its own, so a month of 5 with no
                            // year or day still becomes (null, 5, null).
                            val _tmpYear: Int?
                            if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                                _tmpYear = null
                            } else {
                                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
                            }
                            val _tmpMonth: Int?
                            if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                                _tmpMonth = null
                            } else {
                                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
                            }
                            val _tmpDay: Int?
                            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                                _tmpDay = null
                            } else {
                                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
                            }
                            _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
                        }
                        val _tmpFatherBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfFatherBirthYear) && _cursor.isNull(_cursorIndexOfFatherBirthMonth) &&
                            _cursor.isNull(_cursorIndexOfFatherBirthDay)
                        ) {
                            _tmpFatherBirthDate = null
                        } else {
                            val _tmpYear_1: Int?
                            if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
                                _tmpYear_1 = null
                            } else {
                                _tmpYear_1 = _cursor.getInt(_cursorIndexOfFatherBirthYear)
                            }
                            val _tmpMonth_1: Int?
                            if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
                                _tmpMonth_1 = null
                            } else {
                                _tmpMonth_1 = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
                            }
                            val _tmpDay_1: Int?
                            if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
                                _tmpDay_1 = null
                            } else {
                                _tmpDay_1 = _cursor.getInt(_cursorIndexOfFatherBirthDay)
                            }
                            _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
                        }
                        val _tmpMotherBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfMotherBirthYear) && _cursor.isNull(_cursorIndexOfMotherBirthMonth) &&
                            _cursor.isNull(_cursorIndexOfMotherBirthDay)
                        ) {
                            _tmpMotherBirthDate = null
                        } else {
                            val _tmpYear_2: Int?
                            if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
                                _tmpYear_2 = null
                            } else {
                                _tmpYear_2 = _cursor.getInt(_cursorIndexOfMotherBirthYear)
                            }
                            val _tmpMonth_2: Int?
                            if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
                                _tmpMonth_2 = null
                            } else {
                                _tmpMonth_2 = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
                            }
                            val _tmpDay_2: Int?
                            if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
                                _tmpDay_2 = null
                            } else {
                                _tmpDay_2 = _cursor.getInt(_cursorIndexOfMotherBirthDay)
                            }
                            _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2, _tmpDay_2)
                        }
                        val _tmpPriorUnitLastDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear) && _cursor.isNull(_cursorIndexOfPriorUnitLastMonth) &&
                            _cursor.isNull(_cursorIndexOfPriorUnitLastDay)
                        ) {
                            _tmpPriorUnitLastDate = null
                        } else {
                            val _tmpYear_3: Int?
                            if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                                _tmpYear_3 = null
                            } else {
                                _tmpYear_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
                            }
                            val _tmpMonth_3: Int?
                            if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                                _tmpMonth_3 = null
                            } else {
                                _tmpMonth_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
                            }
                            val _tmpDay_3: Int?
                            if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                                _tmpDay_3 = null
                            } else {
                                _tmpDay_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
                            }
                            _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3, _tmpMonth_3, _tmpDay_3)
                        }
                        val _tmpMoveInDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfMoveInYear) && _cursor.isNull(_cursorIndexOfMoveInMonth) &&
                            _cursor.isNull(_cursorIndexOfMoveInDay)
                        ) {
                            _tmpMoveInDate = null
                        } else {
                            val _tmpYear_4: Int?
                            if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
                                _tmpYear_4 = null
                            } else {
                                _tmpYear_4 = _cursor.getInt(_cursorIndexOfMoveInYear)
                            }
                            val _tmpMonth_4: Int?
                            if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
                                _tmpMonth_4 = null
                            } else {
                                _tmpMonth_4 = _cursor.getInt(_cursorIndexOfMoveInMonth)
                            }
                            val _tmpDay_4: Int?
                            if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
                                _tmpDay_4 = null
                            } else {
                                _tmpDay_4 = _cursor.getInt(_cursorIndexOfMoveInDay)
                            }
                            _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4, _tmpDay_4)
                        }
                        val _tmpPrivacy: IndividualPrivacyImpl
                        val _tmpPhotoPrivacy: PrivacyLevel
                        val _tmpPhotoPrivacyString: String?
                        if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
                            _tmpPhotoPrivacyString = null
                        } else {
                            _tmpPhotoPrivacyString = _cursor.getString(_cursorIndexOfPhotoPrivacy)
                        }
                        // Photo privacy may not be null, so a NULL column or text the converter
                        // does not recognise fails the query here rather than falling back to a
                        // default level.
                        _tmpPhotoPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmpPhotoPrivacyString) ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
                        val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
                        val _tmpBirthDayAndMonthPrivacyString: String?
                        if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
                            _tmpBirthDayAndMonthPrivacyString = null
                        } else {
                            _tmpBirthDayAndMonthPrivacyString = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
                        }
                        // The birthday privacy level follows the same rule as photo privacy: a
                        // missing or unmapped value aborts the whole read with an
                        // IllegalStateException.
                        _tmpBirthDayAndMonthPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmpBirthDayAndMonthPrivacyString) ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
                        // Both privacy levels are grouped into one object, so the entity never
                        // receives them as separate arguments.
                        _tmpPrivacy = IndividualPrivacyImpl(_tmpPhotoPrivacy, _tmpBirthDayAndMonthPrivacy)
                        // Arguments are passed by position, so their order must match the entity
                        // constructor exactly; the dates and privacy object appear among the plain
                        // columns, not at the end where they were read.
                        _item = IndividualEntity(_tmpUuid, _tmpHouseholdUuid, _tmpUnitNumber, _tmpIndividualId, _tmpMember,
                            _tmpHouseholdOrder, _tmpHead, _tmpDisplayName, _tmpPreferredName, _tmpSortName, _tmpOfficialName,
                            _tmpGivenName, _tmpFamilyName, _tmpBirthDate, _tmpAgeGroup, _tmpBirthLocation, _tmpBirthCountry,
                            _tmpSex, _tmpMrn, _tmpMrnLookup, _tmpMaidenName, _tmpFatherUuid, _tmpFatherName, _tmpFatherBirthDate,
                            _tmpMotherUuid, _tmpMotherName, _tmpMotherBirthDate, _tmpMissionLocation, _tmpMissionLanguage,
                            _tmpPriorUnitNumber, _tmpPriorUnitName, _tmpPriorUnitLastDate, _tmpMoveInDate, _tmpBic,
                            _tmpPriesthoodOffice, _tmpOutOfUnit, _tmpPrivacy, _tmpEditContact, _tmpEditCoordinates,
                            _tmpEditPhoto, _tmpViewPhoto, _tmpViewMembershipInfo, _tmpRecordOrdinance, _tmpWorkerId, _tmpError,
                            _tmpDirty)
                        _result.add(_item)
                    }
                    // The list is returned before finally runs, but the cursor is still closed and
                    // the statement released first.
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is released only after the cursor is closed, and both steps
                    // sit in finally, so they also run when a converter error or a missing column
                    // throws partway through the rows.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Emits the members of one household in householdOrder, and re-emits whenever a watched table
     * changes.
     */
    override fun findAllDisplayByHouseholdUuidFlow(householdUuid: String): Flow<List<DisplayIndividual>> {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(
              """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN Unit ON individual.unitNumber = Unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE individual.householdUuid = ?
            ORDER BY householdOrder
        """,
        1)
        // Bind positions are 1-based and match the single placeholder in the SQL.
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, householdUuid)
        // The Flow re-runs the query whenever any of these four tables changes, so each table in
        // the FROM clause must stay in this list or its edits will not refresh the result. The
        // false argument means the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit", "thumbnail"), object : Callable<List<DisplayIndividual>> {
          override fun call(): List<DisplayIndividual> {
            // The cursor is opened on the query thread and always closed in the finally block,
            // even when a conversion below throws.
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
            // Column positions follow the SELECT list.
            val _cursorIndexOfUnitNumber: Int = 0
            // These fixed positions must change together with any edit to the column order of the
            // SELECT list. A mismatch would read the wrong columns without any error.
            val _cursorIndexOfUuid: Int = 1
            val _cursorIndexOfHouseholdUuid: Int = 2
            val _cursorIndexOfIndividualId: Int = 3
            val _cursorIndexOfPreferredName: Int = 4
            val _cursorIndexOfDisplayName: Int = 5
            val _cursorIndexOfSortName: Int = 6
            val _cursorIndexOfHead: Int = 7
            val _cursorIndexOfBirthYear: Int = 8
            val _cursorIndexOfBirthMonth: Int = 9
            val _cursorIndexOfBirthDay: Int = 10
            val _cursorIndexOfAgeGroup: Int = 11
            val _cursorIndexOfAddress: Int = 12
            val _cursorIndexOfLat: Int = 13
            val _cursorIndexOfLng: Int = 14
            val _cursorIndexOfSex: Int = 15
            val _cursorIndexOfOutOfUnit: Int = 16
            val _cursorIndexOfPriesthoodOffice: Int = 17
            val _cursorIndexOfViewPhoto: Int = 18
            val _cursorIndexOfProxy: Int = 19
            // The list is presized to the row count. An unknown household yields an empty list,
            // never null.
            val _result: MutableList<DisplayIndividual> = ArrayList(_cursor.count)
            // Rows are added in the cursor's order, which is the householdOrder given by the
            // query.
            while (_cursor.moveToNext()) {
              val _item: DisplayIndividual
              val _tmpUnitNumber: Long
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
              val _tmpUuid: String
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
              val _tmpHouseholdUuid: String
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
              val _tmpIndividualId: Long
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
              val _tmpPreferredName: String
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
              val _tmpDisplayName: String
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
              val _tmpSortName: String
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
              val _tmpHead: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfHead)
              // Booleans are stored as integers, and any non-zero value counts as true. For
              // example, 1 and 2 both give true, and only 0 gives false.
              _tmpHead = _tmp != 0
              val _tmpDateOfBirth: MemberPartialDateImpl?
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDateOfBirth = null
              } else {
                if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                  _tmpBirthYear = null
                } else {
                  _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
                }
                val _tmpBirthMonth: Int?
                if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                  _tmpBirthMonth = null
                } else {
                  _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
                }
                val _tmpBirthDay: Int?
                if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                  _tmpBirthDay = null
                } else {
                  _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
                }
                _tmpDateOfBirth = MemberPartialDateImpl(
                  year = _tmpBirthYear,
                  month = _tmpBirthMonth,
                  day = _tmpBirthDay,
                )
              }
              val _tmpAgeGroup: AgeGroup
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup)
              }
              // The age group is required. A NULL column, or text the converter maps to null,
              // throws IllegalStateException here and fails the whole read instead of skipping the
              // row.
              _tmpAgeGroup = checkNotNull(MemberEnumConverters.fromStringToAgeGroup(_tmp_1)) {
                "Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL."
              }
              // The address belongs to the household, so every member of one household gets the
              // same value.
              val _tmpAddress: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
              }
              // Latitude and longitude come from the Household row and stay null when it has no
              // coordinates. They are never defaulted to 0.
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
              val _tmpSex: Sex?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSex)
              }
              // Sex is optional. A NULL column is passed to the converter as null, and whatever it
              // returns is kept, including null.
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
              val _tmpOutOfUnit: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfOutOfUnit)
              // Any non-zero integer is read as true. A NULL here reads as 0 through getInt, so it
              // becomes false.
              _tmpOutOfUnit = _tmp_3 != 0
              val _tmpPriesthoodOffice: PriesthoodOffice?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
              }
              // The priesthood office may be null, both when the column is NULL and when the
              // converter yields null.
              _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
              val _tmpViewPhoto: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfViewPhoto)
              // Stored as an integer. Non-zero means the photo may be shown.
              _tmpViewPhoto = _tmp_5 != 0
              val _tmpProxy: Boolean
              val _tmp_6: Int
              _tmp_6 = _cursor.getInt(_cursorIndexOfProxy)
              // The proxy flag comes from the Unit row joined on unitNumber, not from the
              // individual. Non-zero means true.
              _tmpProxy = _tmp_6 != 0
              // The arguments are positional, so their order must match the DisplayIndividual
              // constructor exactly.
              _item = DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpDateOfBirth,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
              _result.add(_item)
            }
            return _result
            } finally {
              _cursor.close()
            }
          }

          // The statement is bound once and re-run every time the Flow re-queries, so it can only
          // be handed back to the pool when this Callable is no longer reachable, not after each
          // call.
          protected fun finalize() {
            _statement.release()
          }
        })
    }

    /**
     * This is an overload keyed by the household UUID. The Long overload matches on unit number
     * instead.
     */
    override fun findDisplayByUuidFlow(individualUuid: String, householdUuid: String): Flow<DisplayIndividual?> {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(
              """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN Unit ON individual.unitNumber = Unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE individual.uuid = ?
              AND individual.householdUuid = ?
            ORDER BY householdOrder
        """,
        2)
        // The first placeholder is the individual UUID and the second is the household UUID.
        // Swapping them would silently match nothing.
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindString(_argIndex, householdUuid)
        // Any write to one of these four tables triggers a fresh query and a new emission, which
        // may be null if the row is gone.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit", "thumbnail"), object : Callable<DisplayIndividual?> {
          override fun call(): DisplayIndividual? {
            // The cursor is closed in the finally block whether a row is found, missing, or fails
            // to convert.
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
            // Column positions follow the SELECT list.
            val _cursorIndexOfUnitNumber: Int = 0
            val _cursorIndexOfUuid: Int = 1
            val _cursorIndexOfHouseholdUuid: Int = 2
            val _cursorIndexOfIndividualId: Int = 3
            val _cursorIndexOfPreferredName: Int = 4
            val _cursorIndexOfDisplayName: Int = 5
            val _cursorIndexOfSortName: Int = 6
            val _cursorIndexOfHead: Int = 7
            val _cursorIndexOfBirthYear: Int = 8
            val _cursorIndexOfBirthMonth: Int = 9
            val _cursorIndexOfBirthDay: Int = 10
            val _cursorIndexOfAgeGroup: Int = 11
            val _cursorIndexOfAddress: Int = 12
            val _cursorIndexOfLat: Int = 13
            val _cursorIndexOfLng: Int = 14
            val _cursorIndexOfSex: Int = 15
            val _cursorIndexOfOutOfUnit: Int = 16
            val _cursorIndexOfPriesthoodOffice: Int = 17
            val _cursorIndexOfViewPhoto: Int = 18
            val _cursorIndexOfProxy: Int = 19
            val _result: DisplayIndividual?
            if (_cursor.moveToFirst()) {
              val _tmpUnitNumber: Long
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
              val _tmpUuid: String
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
              val _tmpHouseholdUuid: String
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
              val _tmpIndividualId: Long
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
              val _tmpPreferredName: String
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
              val _tmpDisplayName: String
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
              val _tmpSortName: String
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
              val _tmpHead: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfHead)
              _tmpHead = _tmp != 0
              val _tmpDateOfBirth: MemberPartialDateImpl?
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDateOfBirth = null
              } else {
                if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                  _tmpBirthYear = null
                } else {
                  _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
                }
                val _tmpBirthMonth: Int?
                if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                  _tmpBirthMonth = null
                } else {
                  _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
                }
                val _tmpBirthDay: Int?
                if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                  _tmpBirthDay = null
                } else {
                  _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
                }
                _tmpDateOfBirth = MemberPartialDateImpl(
                  year = _tmpBirthYear,
                  month = _tmpBirthMonth,
                  day = _tmpBirthDay,
                )
              }
              val _tmpAgeGroup: AgeGroup
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup)
              }
              // A NULL or unconvertible age group throws IllegalStateException, so a single bad
              // row makes this lookup fail rather than return null.
              _tmpAgeGroup = checkNotNull(MemberEnumConverters.fromStringToAgeGroup(_tmp_1)) {
                "Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL."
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
              val _tmpSex: Sex?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSex)
              }
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
              val _tmpOutOfUnit: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfOutOfUnit)
              _tmpOutOfUnit = _tmp_3 != 0
              val _tmpPriesthoodOffice: PriesthoodOffice?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
              }
              _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
              val _tmpViewPhoto: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfViewPhoto)
              _tmpViewPhoto = _tmp_5 != 0
              val _tmpProxy: Boolean
              val _tmp_6: Int
              _tmp_6 = _cursor.getInt(_cursorIndexOfProxy)
              _tmpProxy = _tmp_6 != 0
              // The arguments are positional and must follow the DisplayIndividual constructor
              // order.
              _result = DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpDateOfBirth,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            } else {
              _result = null
            }
            return _result
            } finally {
              _cursor.close()
            }
          }

          // The statement is shared by every re-query of this Flow, so it is released only once
          // the Callable is finalized.
          protected fun finalize() {
            _statement.release()
          }
        })
    }

    /**
     * This variant matches on the individual's unit number rather than the household, and emits
     * null while no such row exists.
     */
    override fun findDisplayByUuidFlow(individualUuid: String, unitNumber: Long): Flow<DisplayIndividual?> {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(
              """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN Unit ON individual.unitNumber = Unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = individual.unitNumber
            WHERE individual.uuid = ?
              AND individual.unitNumber = ?
            ORDER BY householdOrder
        """,
        2)
        // Placeholder 1 takes the UUID as text, and placeholder 2 takes the unit number as an
        // integer.
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Any write to one of these four tables re-runs the lookup, so subscribers see the
        // individual disappear as null or change in place.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit", "thumbnail"), object : Callable<DisplayIndividual?> {
          override fun call(): DisplayIndividual? {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
            // Column positions follow the SELECT list.
            val _cursorIndexOfUnitNumber: Int = 0
            val _cursorIndexOfUuid: Int = 1
            val _cursorIndexOfHouseholdUuid: Int = 2
            val _cursorIndexOfIndividualId: Int = 3
            val _cursorIndexOfPreferredName: Int = 4
            val _cursorIndexOfDisplayName: Int = 5
            val _cursorIndexOfSortName: Int = 6
            val _cursorIndexOfHead: Int = 7
            val _cursorIndexOfBirthYear: Int = 8
            val _cursorIndexOfBirthMonth: Int = 9
            val _cursorIndexOfBirthDay: Int = 10
            val _cursorIndexOfAgeGroup: Int = 11
            val _cursorIndexOfAddress: Int = 12
            val _cursorIndexOfLat: Int = 13
            val _cursorIndexOfLng: Int = 14
            val _cursorIndexOfSex: Int = 15
            val _cursorIndexOfOutOfUnit: Int = 16
            val _cursorIndexOfPriesthoodOffice: Int = 17
            val _cursorIndexOfViewPhoto: Int = 18
            val _cursorIndexOfProxy: Int = 19
            val _result: DisplayIndividual?
            if (_cursor.moveToFirst()) {
              val _tmpUnitNumber: Long
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
              val _tmpUuid: String
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
              val _tmpHouseholdUuid: String
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
              val _tmpIndividualId: Long
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
              val _tmpPreferredName: String
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
              val _tmpDisplayName: String
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
              val _tmpSortName: String
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
              val _tmpHead: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfHead)
              _tmpHead = _tmp != 0
              val _tmpDateOfBirth: MemberPartialDateImpl?
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDateOfBirth = null
              } else {
                if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                  _tmpBirthYear = null
                } else {
                  _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
                }
                val _tmpBirthMonth: Int?
                if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                  _tmpBirthMonth = null
                } else {
                  _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
                }
                val _tmpBirthDay: Int?
                if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                  _tmpBirthDay = null
                } else {
                  _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
                }
                _tmpDateOfBirth = MemberPartialDateImpl(
                  year = _tmpBirthYear,
                  month = _tmpBirthMonth,
                  day = _tmpBirthDay,
                )
              }
              val _tmpAgeGroup: AgeGroup
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup)
              }
              // A NULL or unrecognized age group throws here. It is not mapped to a null result.
              _tmpAgeGroup = checkNotNull(MemberEnumConverters.fromStringToAgeGroup(_tmp_1)) {
                "Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL."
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
              val _tmpSex: Sex?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSex)
              }
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
              val _tmpOutOfUnit: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfOutOfUnit)
              _tmpOutOfUnit = _tmp_3 != 0
              val _tmpPriesthoodOffice: PriesthoodOffice?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
              }
              _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
              val _tmpViewPhoto: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfViewPhoto)
              _tmpViewPhoto = _tmp_5 != 0
              val _tmpProxy: Boolean
              val _tmp_6: Int
              _tmp_6 = _cursor.getInt(_cursorIndexOfProxy)
              _tmpProxy = _tmp_6 != 0
              _result = DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpDateOfBirth,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            } else {
              _result = null
            }
            return _result
            } finally {
              _cursor.close()
            }
          }

          // The statement is reused by each emission of this Flow and returned to the pool only
          // when the Callable is finalized.
          protected fun finalize() {
            _statement.release()
          }
        })
    }

    /**
     * This suspend variant reads once instead of observing. It matches the MRN only within the
     * given unit.
     */
    override suspend fun findDisplayByMrnAndUnitNumber(mrn: String?, unitNumber: Long): DisplayIndividual? {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(
              """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN Unit ON individual.unitNumber = Unit.unitNumber
            WHERE individual.mrn = ?
              AND individual.unitNumber = ?
            ORDER BY householdOrder
        """,
        2)
        // Placeholder 1 takes the MRN as text, and placeholder 2 takes the unit number as an
        // integer, in the order they appear in the WHERE clause.
        var _argIndex: Int = 1
        if (mrn == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, mrn)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Cancelling the calling coroutine fires this signal, so a long-running query can be
        // stopped instead of finishing in the background.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // This is a one-shot read with no transaction. It returns null when no row matches the MRN
        // within that unit.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DisplayIndividual?> {
          override fun call(): DisplayIndividual? {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
            // Column positions follow the SELECT list.
            val _cursorIndexOfUnitNumber: Int = 0
            val _cursorIndexOfUuid: Int = 1
            val _cursorIndexOfHouseholdUuid: Int = 2
            val _cursorIndexOfIndividualId: Int = 3
            val _cursorIndexOfPreferredName: Int = 4
            val _cursorIndexOfDisplayName: Int = 5
            val _cursorIndexOfSortName: Int = 6
            val _cursorIndexOfHead: Int = 7
            val _cursorIndexOfBirthYear: Int = 8
            val _cursorIndexOfBirthMonth: Int = 9
            val _cursorIndexOfBirthDay: Int = 10
            val _cursorIndexOfAgeGroup: Int = 11
            val _cursorIndexOfAddress: Int = 12
            val _cursorIndexOfLat: Int = 13
            val _cursorIndexOfLng: Int = 14
            val _cursorIndexOfSex: Int = 15
            val _cursorIndexOfOutOfUnit: Int = 16
            val _cursorIndexOfPriesthoodOffice: Int = 17
            val _cursorIndexOfViewPhoto: Int = 18
            val _cursorIndexOfProxy: Int = 19
            val _result: DisplayIndividual?
            if (_cursor.moveToFirst()) {
              val _tmpUnitNumber: Long
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
              val _tmpUuid: String
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
              val _tmpHouseholdUuid: String
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
              val _tmpIndividualId: Long
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
              val _tmpPreferredName: String
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
              val _tmpDisplayName: String
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
              val _tmpSortName: String
              _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
              val _tmpHead: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfHead)
              _tmpHead = _tmp != 0
              val _tmpDateOfBirth: MemberPartialDateImpl?
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDateOfBirth = null
              } else {
                if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                  _tmpBirthYear = null
                } else {
                  _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
                }
                val _tmpBirthMonth: Int?
                if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                  _tmpBirthMonth = null
                } else {
                  _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
                }
                val _tmpBirthDay: Int?
                if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                  _tmpBirthDay = null
                } else {
                  _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
                }
                _tmpDateOfBirth = MemberPartialDateImpl(
                  year = _tmpBirthYear,
                  month = _tmpBirthMonth,
                  day = _tmpBirthDay,
                )
              }
              val _tmpAgeGroup: AgeGroup
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup)
              }
              // A NULL or unrecognized age group makes this suspend call throw
              // IllegalStateException instead of returning a result.
              _tmpAgeGroup = checkNotNull(MemberEnumConverters.fromStringToAgeGroup(_tmp_1)) {
                "Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL."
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
              val _tmpSex: Sex?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfSex)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSex)
              }
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
              val _tmpOutOfUnit: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfOutOfUnit)
              _tmpOutOfUnit = _tmp_3 != 0
              val _tmpPriesthoodOffice: PriesthoodOffice?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
              }
              _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
              val _tmpViewPhoto: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfViewPhoto)
              _tmpViewPhoto = _tmp_5 != 0
              val _tmpProxy: Boolean
              val _tmp_6: Int
              _tmp_6 = _cursor.getInt(_cursorIndexOfProxy)
              _tmpProxy = _tmp_6 != 0
              _result = DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpDateOfBirth,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            } else {
              _result = null
            }
            return _result
            } finally {
              _cursor.close()
              // This query runs once, so the statement goes back to the pool right after the
              // cursor is closed. Neither the statement nor the Callable may be reused after this.
              _statement.release()
            }
          }
        })
    }

  public override fun findContactInfoFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?> {
    val _sql: String = """
            SELECT individual.uuid AS individualUuid,
                   householdUuid,
                   individual.individualId,
                   individual.unitNumber,
                   individual.displayName,
                   individual.preferredName,
                   individual.officialName,
                   individual.birthYear,
                   individual.birthMonth,
                   individual.birthDay,
                   address,
                   lat,
                   lng,
                   Household.addressPrivacy AS household_addressPrivacy,
                   Household.coordinatesPrivacy AS household_coordinatesPrivacy,
                   Household.photoPrivacy AS household_photoPrivacy,
                   individual.photoPrivacy AS individual_photoPrivacy,
                   individual.birthDayAndMonthPrivacy AS individual_birthDayAndMonthPrivacy,
                   individual.workerId AS individualWorkerId
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid AND Household.unitNumber = individual.unitNumber
            WHERE individual.uuid = ?
              AND individual.unitNumber = ?
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever the individual or Household table changes; both tables
    // are listed because the result reads columns from each.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household"), object :
        Callable<ContactInfo?> {
      // The statement is shared by every re-run of the flow, so it is released only when this
      // callable is collected, not after each query.
      protected fun finalize() {
        _statement.release()
      }

      override fun call(): ContactInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions follow the SELECT list order.
          val _cursorIndexOfIndividualUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfDisplayName: Int = 4
          val _cursorIndexOfPreferredName: Int = 5
          val _cursorIndexOfOfficialName: Int = 6
          val _cursorIndexOfBirthYear: Int = 7
          val _cursorIndexOfBirthMonth: Int = 8
          val _cursorIndexOfBirthDay: Int = 9
          val _cursorIndexOfAddress: Int = 10
          val _cursorIndexOfLat: Int = 11
          val _cursorIndexOfLng: Int = 12
          val _cursorIndexOfAddressPrivacy: Int = 13
          val _cursorIndexOfCoordinatesPrivacy: Int = 14
          val _cursorIndexOfPhotoPrivacy: Int = 15
          // The two photo privacy columns are told apart only by position: 15 is the household's
          // and 16 the individual's, so reordering the SELECT list would swap them silently.
          val _cursorIndexOfPhotoPrivacy_1: Int = 16
          val _cursorIndexOfBirthDayAndMonthPrivacy: Int = 17
          val _cursorIndexOfIndividualWorkerId: Int = 18
          val _result: ContactInfo?
          if (_cursor.moveToFirst()) {
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            // householdUuid, unitNumber and the three name columns are read without null checks,
            // so a null in any of them would not become a Kotlin null here.
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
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
            val _tmpIndividualWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfIndividualWorkerId)) {
              _tmpIndividualWorkerId = null
            } else {
              _tmpIndividualWorkerId = _cursor.getString(_cursorIndexOfIndividualWorkerId)
            }
            // A birth date object is built when any one of year, month or day is present, so a row
            // with only month and day gives a partial date with a null year; only when all three
            // are null is the date itself null.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear).not() ||
                _cursor.isNull(_cursorIndexOfBirthMonth).not() ||
                _cursor.isNull(_cursorIndexOfBirthDay).not()) {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear,_tmpMonth,_tmpDay)
            } else {
              _tmpBirthDate = null
            }
            val _tmpAddressPrivacy: PrivacyLevel
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            // A missing or unrecognised privacy value is treated as corrupt data: the read throws
            // instead of returning a ContactInfo, and the flow fails with it.
            val _tmp_1: PrivacyLevel? = fromStringToPrivacyLevel(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_1
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_3: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_3
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_5: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_5
            }
            // Household privacy is built from address, coordinates and photo values in that order;
            // the constructor is positional, so swapping arguments would mix up the levels.
            val _tmpHouseholdPrivacy: HouseholdPrivacyImpl = HouseholdPrivacyImpl(_tmpAddressPrivacy,_tmpCoordinatesPrivacy,_tmpPhotoPrivacy)
            val _tmpPhotoPrivacy_1: PrivacyLevel
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy_1)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPhotoPrivacy_1)
            }
            val _tmp_7: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy_1 = _tmp_7
            }
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
            }
            val _tmp_9: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_9
            }
            val _tmpIndividualPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy_1,_tmpBirthDayAndMonthPrivacy)
            _result =
                ContactInfo(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpPreferredName,_tmpOfficialName,_tmpBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpHouseholdPrivacy,_tmpIndividualPrivacy,_tmpIndividualWorkerId)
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

  public override suspend fun findAllHouseholdUuidsByIndividualUuid(individualUuid: String,
      unitNumber: Long): List<String> {
    val _sql: String = """
            SELECT Household.uuid
            FROM Household
                     JOIN individual ON individual.householdUuid = Household.uuid
            WHERE individual.uuid = ?
            ORDER BY Household.unitNumber != ?
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The signal lets the query be stopped when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>>
        {
      override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is sized to the row count up front; an individual with no matching household
          // yields an empty list.
          val _result: MutableList<String> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String
            // Only one column is selected, so index 0 is the household uuid.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          // This statement is used for a single query, so it is released right after the cursor
          // closes.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

    /**
     * Finds the first individual that has a phone whose e164 value equals the argument. The
     * argument must already be in the same e164 form for it to match. With several matches, LIMIT
     * 1 without ORDER BY returns whichever row SQLite produces first.
     */
    override suspend fun findByPhoneNumber(phoneNumber: String): IndividualEntity? {
        // Only `individual.*` is selected, so the phone table's own columns do not shadow
        // same-named individual columns in the cursor.
        val _sql: String = "\n" +
                "        SELECT individual.* FROM individual \n" +
                "            JOIN phone p ON individual.uuid = p.individualUuid\n" +
                "        WHERE p.e164 = ? LIMIT 1"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, phoneNumber)
        // The signal lets a cancelled coroutine stop the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // false means the query runs without a transaction. That is enough for a single SELECT.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<IndividualEntity?> {
            override fun call(): IndividualEntity? {
                // Opens the cursor, and the finally block closes it.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are resolved by name. A missing column throws instead of returning a
                    // wrong index.
                    val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _columnIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
                    val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
                    val _columnIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
                    val _columnIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
                    val _columnIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
                    val _columnIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
                    val _columnIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
                    val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
                    val _columnIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
                    val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
                    val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
                    val _columnIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
                    val _columnIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
                    val _columnIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
                    val _columnIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
                    val _columnIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
                    val _columnIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
                    val _columnIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
                    val _columnIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
                    val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
                    val _columnIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
                    val _columnIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
                    val _columnIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
                    val _columnIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
                    val _columnIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
                    val _columnIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
                    val _columnIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
                    val _columnIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
                    val _columnIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
                    val _columnIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
                    val _columnIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
                    val _columnIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
                    val _columnIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
                    val _columnIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
                    val _columnIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
                    val _columnIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
                    val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
                    val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                    // The embedded date and privacy fields are stored in flattened columns, for
                    // example birthYear, birthMonth and birthDay for the birth date.
                    val _columnIndexOfBirthDate_BirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
                    val _columnIndexOfBirthDate_BirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
                    val _columnIndexOfBirthDate_BirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
                    val _columnIndexOfFatherBirthDate_BirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
                    val _columnIndexOfFatherBirthDate_BirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
                    val _columnIndexOfFatherBirthDate_BirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
                    val _columnIndexOfMotherBirthDate_BirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
                    val _columnIndexOfMotherBirthDate_BirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
                    val _columnIndexOfMotherBirthDate_BirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
                    val _columnIndexOfPriorUnitLastDate_PriorUnitYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
                    val _columnIndexOfPriorUnitLastDate_PriorUnitMonth: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
                    val _columnIndexOfPriorUnitLastDate_PriorUnitDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
                    val _columnIndexOfMoveInDate_YearMovedIn: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
                    val _columnIndexOfMoveInDate_MonthMovedIn: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
                    val _columnIndexOfMoveInDate_DayMovedIn: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
                    val _columnIndexOfPrivacy_PhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
                    val _columnIndexOfPrivacy_BirthDayAndMonth: Int = getColumnIndexOrThrow(_cursor, "birthDayAndMonthPrivacy")
                    val _result: IndividualEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpIndividualUuid: String
                        // Non-null String columns use getString directly. A NULL value there would
                        // surface as an error when the entity is constructed, not as a null field.
                        _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpMember: Boolean?
                        val _tmp: Int?
                        if (_cursor.isNull(_columnIndexOfMember)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(_columnIndexOfMember)
                        }
                        // Member is a three-state value: NULL stays null, 0 becomes false, and any
                        // other integer becomes true.
                        _tmpMember = _tmp?.let { it != 0 }
                        val _tmpHouseholdOrder: Int
                        _tmpHouseholdOrder = _cursor.getInt(_columnIndexOfHouseholdOrder)
                        val _tmpHead: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfHead)
                        // Non-null flags are read directly with getInt, so a NULL stored here
                        // reads as 0 and becomes false.
                        _tmpHead = _tmp_1 != 0
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
                        val _tmpPreferredName: String
                        _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
                        val _tmpSortName: String
                        _tmpSortName = _cursor.getString(_columnIndexOfSortName)
                        val _tmpOfficialName: String
                        _tmpOfficialName = _cursor.getString(_columnIndexOfOfficialName)
                        val _tmpGivenName: String
                        _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
                        val _tmpFamilyName: String
                        _tmpFamilyName = _cursor.getString(_columnIndexOfFamilyName)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_2: String?
                        if (_cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // An age group that is NULL in the row, or that the converter maps to
                        // null, throws here and fails the whole lookup instead of returning null.
                        _tmpAgeGroup = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
                            ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        val _tmpBirthLocation: String
                        _tmpBirthLocation = _cursor.getString(_columnIndexOfBirthLocation)
                        val _tmpBirthCountry: String
                        _tmpBirthCountry = _cursor.getString(_columnIndexOfBirthCountry)
                        val _tmpSex: Sex?
                        val _tmp_3: String?
                        if (_cursor.isNull(_columnIndexOfSex)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_columnIndexOfSex)
                        }
                        // Sex is nullable in the entity, so a NULL or unrecognized value passes
                        // through as null without an error.
                        _tmpSex = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToSex(_tmp_3)
                        val _tmpMrn: String
                        _tmpMrn = _cursor.getString(_columnIndexOfMrn)
                        val _tmpMrnLookup: String
                        _tmpMrnLookup = _cursor.getString(_columnIndexOfMrnLookup)
                        val _tmpMaidenName: String
                        _tmpMaidenName = _cursor.getString(_columnIndexOfMaidenName)
                        val _tmpFatherUuid: String
                        _tmpFatherUuid = _cursor.getString(_columnIndexOfFatherUuid)
                        val _tmpFatherName: String
                        _tmpFatherName = _cursor.getString(_columnIndexOfFatherName)
                        val _tmpMotherUuid: String
                        _tmpMotherUuid = _cursor.getString(_columnIndexOfMotherUuid)
                        val _tmpMotherName: String
                        _tmpMotherName = _cursor.getString(_columnIndexOfMotherName)
                        val _tmpMissionLocation: String
                        _tmpMissionLocation = _cursor.getString(_columnIndexOfMissionLocation)
                        val _tmpMissionLanguage: String
                        _tmpMissionLanguage = _cursor.getString(_columnIndexOfMissionLanguage)
                        val _tmpPriorUnitNumber: Long
                        _tmpPriorUnitNumber = _cursor.getLong(_columnIndexOfPriorUnitNumber)
                        val _tmpPriorUnitName: String
                        _tmpPriorUnitName = _cursor.getString(_columnIndexOfPriorUnitName)
                        val _tmpBic: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_columnIndexOfBic)
                        _tmpBic = _tmp_4 != 0
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_5: String?
                        if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_columnIndexOfPriesthoodOffice)
                        }
                        // Priesthood office is nullable in the entity; NULL stays null.
                        _tmpPriesthoodOffice = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_5)
                        val _tmpOutOfUnit: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_columnIndexOfOutOfUnit)
                        _tmpOutOfUnit = _tmp_6 != 0
                        val _tmpEditContact: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_columnIndexOfEditContact)
                        _tmpEditContact = _tmp_7 != 0
                        val _tmpEditCoordinates: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_columnIndexOfEditCoordinates)
                        _tmpEditCoordinates = _tmp_8 != 0
                        val _tmpEditPhoto: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _cursor.getInt(_columnIndexOfEditPhoto)
                        _tmpEditPhoto = _tmp_9 != 0
                        val _tmpViewPhoto: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor.getInt(_columnIndexOfViewPhoto)
                        _tmpViewPhoto = _tmp_10 != 0
                        val _tmpViewMembershipInfo: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _cursor.getInt(_columnIndexOfViewMembershipInfo)
                        _tmpViewMembershipInfo = _tmp_11 != 0
                        val _tmpRecordOrdinance: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _cursor.getInt(_columnIndexOfRecordOrdinance)
                        _tmpRecordOrdinance = _tmp_12 != 0
                        // Worker id and error are the only plain string fields that keep NULL as
                        // null.
                        val _tmpWorkerId: String?
                        if (_cursor.isNull(_columnIndexOfWorkerId)) {
                            _tmpWorkerId = null
                        } else {
                            _tmpWorkerId = _cursor.getString(_columnIndexOfWorkerId)
                        }
                        val _tmpError: String?
                        if (_cursor.isNull(_columnIndexOfError)) {
                            _tmpError = null
                        } else {
                            _tmpError = _cursor.getString(_columnIndexOfError)
                        }
                        val _tmpDirty: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _cursor.getInt(_columnIndexOfDirty)
                        _tmpDirty = _tmp_13 != 0
                        val _tmpBirthDate: MemberPartialDateImpl?
                        val _tmp_14: Boolean
                        // A partial date is null only when year, month and day are all NULL; if
                        // any one is present, a date is built with the missing parts left null.
                        // For example, year 1980 with no month or day gives a date of (1980, null,
                        // null).
                        if (_cursor.isNull(_columnIndexOfBirthDate_BirthYear) && _cursor.isNull(_columnIndexOfBirthDate_BirthMonth) && _cursor.isNull(_columnIndexOfBirthDate_BirthDay)) {
                            _tmp_14 = true
                        } else {
                            _tmp_14 = false
                        }
                        if (_tmp_14) {
                            _tmpBirthDate = null
                        } else {
                            val _tmpBirthDate_BirthYear: Int?
                            val _tmp_15: Int?
                            if (_cursor.isNull(_columnIndexOfBirthDate_BirthYear)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _cursor.getInt(_columnIndexOfBirthDate_BirthYear)
                            }
                            _tmpBirthDate_BirthYear = _tmp_15
                            val _tmpBirthDate_BirthMonth: Int?
                            val _tmp_16: Int?
                            if (_cursor.isNull(_columnIndexOfBirthDate_BirthMonth)) {
                                _tmp_16 = null
                            } else {
                                _tmp_16 = _cursor.getInt(_columnIndexOfBirthDate_BirthMonth)
                            }
                            _tmpBirthDate_BirthMonth = _tmp_16
                            val _tmpBirthDate_BirthDay: Int?
                            val _tmp_17: Int?
                            if (_cursor.isNull(_columnIndexOfBirthDate_BirthDay)) {
                                _tmp_17 = null
                            } else {
                                _tmp_17 = _cursor.getInt(_columnIndexOfBirthDate_BirthDay)
                            }
                            _tmpBirthDate_BirthDay = _tmp_17
                            _tmpBirthDate = MemberPartialDateImpl(_tmpBirthDate_BirthYear,_tmpBirthDate_BirthMonth,_tmpBirthDate_BirthDay)
                        }
                        val _tmpFatherBirthDate: MemberPartialDateImpl?
                        val _tmp_18: Boolean
                        if (_cursor.isNull(_columnIndexOfFatherBirthDate_BirthYear) && _cursor.isNull(_columnIndexOfFatherBirthDate_BirthMonth) && _cursor.isNull(_columnIndexOfFatherBirthDate_BirthDay)) {
                            _tmp_18 = true
                        } else {
                            _tmp_18 = false
                        }
                        if (_tmp_18) {
                            _tmpFatherBirthDate = null
                        } else {
                            val _tmpFatherBirthDate_BirthYear: Int?
                            val _tmp_19: Int?
                            if (_cursor.isNull(_columnIndexOfFatherBirthDate_BirthYear)) {
                                _tmp_19 = null
                            } else {
                                _tmp_19 = _cursor.getInt(_columnIndexOfFatherBirthDate_BirthYear)
                            }
                            _tmpFatherBirthDate_BirthYear = _tmp_19
                            val _tmpFatherBirthDate_BirthMonth: Int?
                            val _tmp_20: Int?
                            if (_cursor.isNull(_columnIndexOfFatherBirthDate_BirthMonth)) {
                                _tmp_20 = null
                            } else {
                                _tmp_20 = _cursor.getInt(_columnIndexOfFatherBirthDate_BirthMonth)
                            }
                            _tmpFatherBirthDate_BirthMonth = _tmp_20
                            val _tmpFatherBirthDate_BirthDay: Int?
                            val _tmp_21: Int?
                            if (_cursor.isNull(_columnIndexOfFatherBirthDate_BirthDay)) {
                                _tmp_21 = null
                            } else {
                                _tmp_21 = _cursor.getInt(_columnIndexOfFatherBirthDate_BirthDay)
                            }
                            _tmpFatherBirthDate_BirthDay = _tmp_21
                            _tmpFatherBirthDate = MemberPartialDateImpl(_tmpFatherBirthDate_BirthYear,_tmpFatherBirthDate_BirthMonth,_tmpFatherBirthDate_BirthDay)
                        }
                        val _tmpMotherBirthDate: MemberPartialDateImpl?
                        val _tmp_22: Boolean
                        if (_cursor.isNull(_columnIndexOfMotherBirthDate_BirthYear) && _cursor.isNull(_columnIndexOfMotherBirthDate_BirthMonth) && _cursor.isNull(_columnIndexOfMotherBirthDate_BirthDay)) {
                            _tmp_22 = true
                        } else {
                            _tmp_22 = false
                        }
                        if (_tmp_22) {
                            _tmpMotherBirthDate = null
                        } else {
                            val _tmpMotherBirthDate_BirthYear: Int?
                            val _tmp_23: Int?
                            if (_cursor.isNull(_columnIndexOfMotherBirthDate_BirthYear)) {
                                _tmp_23 = null
                            } else {
                                _tmp_23 = _cursor.getInt(_columnIndexOfMotherBirthDate_BirthYear)
                            }
                            _tmpMotherBirthDate_BirthYear = _tmp_23
                            val _tmpMotherBirthDate_BirthMonth: Int?
                            val _tmp_24: Int?
                            if (_cursor.isNull(_columnIndexOfMotherBirthDate_BirthMonth)) {
                                _tmp_24 = null
                            } else {
                                _tmp_24 = _cursor.getInt(_columnIndexOfMotherBirthDate_BirthMonth)
                            }
                            _tmpMotherBirthDate_BirthMonth = _tmp_24
                            val _tmpMotherBirthDate_BirthDay: Int?
                            val _tmp_25: Int?
                            if (_cursor.isNull(_columnIndexOfMotherBirthDate_BirthDay)) {
                                _tmp_25 = null
                            } else {
                                _tmp_25 = _cursor.getInt(_columnIndexOfMotherBirthDate_BirthDay)
                            }
                            _tmpMotherBirthDate_BirthDay = _tmp_25
                            _tmpMotherBirthDate = MemberPartialDateImpl(_tmpMotherBirthDate_BirthYear,_tmpMotherBirthDate_BirthMonth,_tmpMotherBirthDate_BirthDay)
                        }
                        val _tmpPriorUnitLastDate: MemberPartialDateImpl?
                        val _tmp_26: Boolean
                        if (_cursor.isNull(_columnIndexOfPriorUnitLastDate_PriorUnitYear) && _cursor.isNull(_columnIndexOfPriorUnitLastDate_PriorUnitMonth) && _cursor.isNull(_columnIndexOfPriorUnitLastDate_PriorUnitDay)) {
                            _tmp_26 = true
                        } else {
                            _tmp_26 = false
                        }
                        if (_tmp_26) {
                            _tmpPriorUnitLastDate = null
                        } else {
                            val _tmpPriorUnitLastDate_PriorUnitYear: Int?
                            val _tmp_27: Int?
                            if (_cursor.isNull(_columnIndexOfPriorUnitLastDate_PriorUnitYear)) {
                                _tmp_27 = null
                            } else {
                                _tmp_27 = _cursor.getInt(_columnIndexOfPriorUnitLastDate_PriorUnitYear)
                            }
                            _tmpPriorUnitLastDate_PriorUnitYear = _tmp_27
                            val _tmpPriorUnitLastDate_PriorUnitMonth: Int?
                            val _tmp_28: Int?
                            if (_cursor.isNull(_columnIndexOfPriorUnitLastDate_PriorUnitMonth)) {
                                _tmp_28 = null
                            } else {
                                _tmp_28 = _cursor.getInt(_columnIndexOfPriorUnitLastDate_PriorUnitMonth)
                            }
                            _tmpPriorUnitLastDate_PriorUnitMonth = _tmp_28
                            val _tmpPriorUnitLastDate_PriorUnitDay: Int?
                            val _tmp_29: Int?
                            if (_cursor.isNull(_columnIndexOfPriorUnitLastDate_PriorUnitDay)) {
                                _tmp_29 = null
                            } else {
                                _tmp_29 = _cursor.getInt(_columnIndexOfPriorUnitLastDate_PriorUnitDay)
                            }
                            _tmpPriorUnitLastDate_PriorUnitDay = _tmp_29
                            _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpPriorUnitLastDate_PriorUnitYear,_tmpPriorUnitLastDate_PriorUnitMonth,_tmpPriorUnitLastDate_PriorUnitDay)
                        }
                        val _tmpMoveInDate: MemberPartialDateImpl?
                        val _tmp_30: Boolean
                        if (_cursor.isNull(_columnIndexOfMoveInDate_YearMovedIn) && _cursor.isNull(_columnIndexOfMoveInDate_MonthMovedIn) && _cursor.isNull(_columnIndexOfMoveInDate_DayMovedIn)) {
                            _tmp_30 = true
                        } else {
                            _tmp_30 = false
                        }
                        if (_tmp_30) {
                            _tmpMoveInDate = null
                        } else {
                            val _tmpMoveInDate_YearMovedIn: Int?
                            val _tmp_31: Int?
                            if (_cursor.isNull(_columnIndexOfMoveInDate_YearMovedIn)) {
                                _tmp_31 = null
                            } else {
                                _tmp_31 = _cursor.getInt(_columnIndexOfMoveInDate_YearMovedIn)
                            }
                            _tmpMoveInDate_YearMovedIn = _tmp_31
                            val _tmpMoveInDate_MonthMovedIn: Int?
                            val _tmp_32: Int?
                            if (_cursor.isNull(_columnIndexOfMoveInDate_MonthMovedIn)) {
                                _tmp_32 = null
                            } else {
                                _tmp_32 = _cursor.getInt(_columnIndexOfMoveInDate_MonthMovedIn)
                            }
                            _tmpMoveInDate_MonthMovedIn = _tmp_32
                            val _tmpMoveInDate_DayMovedIn: Int?
                            val _tmp_33: Int?
                            if (_cursor.isNull(_columnIndexOfMoveInDate_DayMovedIn)) {
                                _tmp_33 = null
                            } else {
                                _tmp_33 = _cursor.getInt(_columnIndexOfMoveInDate_DayMovedIn)
                            }
                            _tmpMoveInDate_DayMovedIn = _tmp_33
                            _tmpMoveInDate = MemberPartialDateImpl(_tmpMoveInDate_YearMovedIn,_tmpMoveInDate_MonthMovedIn,_tmpMoveInDate_DayMovedIn)
                        }
                        val _tmpPrivacy: IndividualPrivacyImpl
                        val _tmpPrivacy_PhotoPrivacy: PrivacyLevel
                        val _tmp_34: String?
                        if (_cursor.isNull(_columnIndexOfPrivacy_PhotoPrivacy)) {
                            _tmp_34 = null
                        } else {
                            _tmp_34 = _cursor.getString(_columnIndexOfPrivacy_PhotoPrivacy)
                        }
                        // Both privacy levels are required; a NULL or unmapped value throws, as
                        // for age group.
                        _tmpPrivacy_PhotoPrivacy = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToPrivacyLevel(_tmp_34)
                            ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
                        val _tmpPrivacy_BirthDayAndMonth: PrivacyLevel
                        val _tmp_35: String?
                        if (_cursor.isNull(_columnIndexOfPrivacy_BirthDayAndMonth)) {
                            _tmp_35 = null
                        } else {
                            _tmp_35 = _cursor.getString(_columnIndexOfPrivacy_BirthDayAndMonth)
                        }
                        _tmpPrivacy_BirthDayAndMonth = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToPrivacyLevel(_tmp_35)
                            ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
                        // The two privacy levels are grouped into one embedded object before the
                        // entity is built.
                        _tmpPrivacy = IndividualPrivacyImpl(_tmpPrivacy_PhotoPrivacy,_tmpPrivacy_BirthDayAndMonth)
                        // The arguments are positional and must follow the IndividualEntity
                        // constructor order, not the order the columns were read.
                        _result = IndividualEntity(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Releasing returns the statement to Room's shared pool. It must not be used
                    // after this.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Loads the five summary fields for one individual; returns null when no row has the given
     * uuid.
     */
    override suspend fun findFinanceInfoByIndividualUuid(individualUuid: String, unitNumber: Long): FinanceIndividualInfo? {
        val _sql: String = "\n" +
                "            SELECT individual.unitNumber,\n" +
                "                   individual.uuid AS individualUuid,\n" +
                "                   individual.householdUuid,\n" +
                "                   individual.individualId,\n" +
                "                   individual.displayName\n" +
                "            FROM individual\n" +
                "                     LEFT JOIN individualPhoto ON individual.uuid = individualPhoto.uuid\n" +
                "            WHERE individual.uuid = ?\n" +
                "            ORDER BY individual.unitNumber != ? LIMIT 1\n" +
                "        "
        // 2 is the number of `?` placeholders, bound in order as uuid then unit number.
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FinanceIndividualInfo?> {
            override fun call(): FinanceIndividualInfo? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Positions are fixed by the SELECT list order, not looked up by name, so
                    // reordering or inserting a selected column shifts every index below.
                    val _cursorIndexOfUnitNumber: Int = 0
                    // The query aliases `individual.uuid` as `individualUuid`, which is the value
                    // read at this position.
                    val _cursorIndexOfIndividualUuid: Int = 1
                    val _cursorIndexOfHouseholdUuid: Int = 2
                    val _cursorIndexOfIndividualId: Int = 3
                    val _cursorIndexOfDisplayName: Int = 4
                    val _result: FinanceIndividualInfo?
                    if (_cursor.moveToFirst()) {
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpIndividualUuid: String
                        _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        // Display name and both uuids are read as non-null, so a NULL value would
                        // fail at construction.
                        _result = FinanceIndividualInfo(_tmpUnitNumber,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName)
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

    public override suspend fun findByIndividualUuid(individualUuid: String, unitNumber: Long):
            IndividualEntity? {
        // Only one individual row is wanted even if a UUID has rows in several units. The ORDER BY
        // key is a comparison, which SQLite evaluates to 0 or 1. A row in the requested unit
        // scores 0 and sorts ahead of rows in other units, which score 1. LIMIT 1 then keeps only
        // the best row. For example, with rows for units 100 and 200 and a request for unit 200,
        // the unit 200 row scores 0 and wins. If no row is in the requested unit, some row for the
        // UUID is still returned instead of null. Which one is not fixed by this query, because
        // ties are left unordered.
        val _sql: String = """
            SELECT individual.*
            FROM individual
                    LEFT JOIN individualPhoto ON individual.uuid = individualPhoto.uuid
            WHERE individual.uuid = ?
            ORDER BY individual.unitNumber != ? LIMIT 1
        """
        // The argument count must equal the number of placeholders in the SQL, which is two here.
        // The statement is taken from a shared pool and is returned in the finally block below.
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        // SQLite bind indices are 1-based and follow the order of the placeholders. Index 1 is the
        // UUID in the WHERE clause. Index 2 is the unit number in the ORDER BY. Swapping them
        // would compare the UUID against unitNumber and silently reorder the results.
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // This signal lets a cancelled coroutine abort the running query rather than waiting for
        // it to finish.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The false flag runs this read outside a transaction, since it is a single SELECT. The
        // Callable runs on the database executor, not on the caller's thread.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
                Callable<IndividualEntity?> {
            public override fun call(): IndividualEntity? {
                // Every exit path, including the error() throws below, passes through the finally
                // block. That closes the cursor and releases the pooled statement.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column indexes are resolved before moveToFirst. A schema that lacks any of
                    // these columns therefore throws here even when no row matches, instead of
                    // returning null.
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
                    val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
                    val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
                    val _cursorIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
                    val _cursorIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
                    val _cursorIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
                    val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
                    val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
                    val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
                    val _cursorIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
                    val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
                    val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
                    val _cursorIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
                    val _cursorIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
                    val _cursorIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
                    val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
                    val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
                    val _cursorIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
                    val _cursorIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
                    val _cursorIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
                    val _cursorIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
                    val _cursorIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
                    val _cursorIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
                    val _cursorIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
                    val _cursorIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
                    val _cursorIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
                    val _cursorIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
                    val _cursorIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
                    val _cursorIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
                    val _cursorIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
                    val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
                    val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
                    val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
                    val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
                    val _cursorIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
                    val _cursorIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
                    val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
                    val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
                    val _cursorIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
                    val _cursorIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
                    val _cursorIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
                    val _cursorIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
                    val _cursorIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
                    val _cursorIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
                    val _cursorIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
                    val _cursorIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
                    val _cursorIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
                    val _cursorIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
                    val _cursorIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
                    val _cursorIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
                    val _cursorIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
                    val _cursorIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
                    val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
                    val _cursorIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor, "birthDayAndMonthPrivacy")
                    val _result: IndividualEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        // member is the only flag here that keeps SQL NULL distinct. NULL maps to
                        // null, 0 maps to false, and any other integer maps to true, so 2 also
                        // reads as true.
                        val _tmpMember: Boolean?
                        val _tmp: Int?
                        if (_cursor.isNull(_cursorIndexOfMember)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfMember)
                        }
                        _tmpMember = _tmp?.let { it != 0 }
                        val _tmpHouseholdOrder: Int
                        _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
                        // Non-null flag columns are read as integers and treated as true for any
                        // nonzero value. For example, 1 and -1 both become true, and only 0
                        // becomes false.
                        val _tmpHead: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_1 != 0
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        val _tmpPreferredName: String
                        _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
                        val _tmpSortName: String
                        _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
                        val _tmpOfficialName: String
                        _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
                        val _tmpGivenName: String
                        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
                        val _tmpFamilyName: String
                        _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
                        // ageGroup is required by the entity. A NULL column, or text the converter
                        // maps to null, throws IllegalStateException here instead of producing an
                        // entity with a missing age group.
                        val _tmpAgeGroup: AgeGroup?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
                        if (_tmpAgeGroup == null) {
                            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        }
                        val _tmpBirthLocation: String
                        _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
                        val _tmpBirthCountry: String
                        _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
                        // Unlike ageGroup, a null sex is passed through to the entity as null
                        // without failing the read.
                        val _tmpSex: Sex?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSex)
                        }
                        _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_3)
                        val _tmpMrn: String
                        _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        val _tmpMrnLookup: String
                        _tmpMrnLookup = _cursor.getString(_cursorIndexOfMrnLookup)
                        val _tmpMaidenName: String
                        _tmpMaidenName = _cursor.getString(_cursorIndexOfMaidenName)
                        val _tmpFatherUuid: String
                        _tmpFatherUuid = _cursor.getString(_cursorIndexOfFatherUuid)
                        val _tmpFatherName: String
                        _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName)
                        val _tmpMotherUuid: String
                        _tmpMotherUuid = _cursor.getString(_cursorIndexOfMotherUuid)
                        val _tmpMotherName: String
                        _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName)
                        val _tmpMissionLocation: String
                        _tmpMissionLocation = _cursor.getString(_cursorIndexOfMissionLocation)
                        val _tmpMissionLanguage: String
                        _tmpMissionLanguage = _cursor.getString(_cursorIndexOfMissionLanguage)
                        // priorUnitNumber is read as a Long like unitNumber. It is not checked for
                        // NULL here.
                        val _tmpPriorUnitNumber: Long
                        _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
                        val _tmpPriorUnitName: String
                        _tmpPriorUnitName = _cursor.getString(_cursorIndexOfPriorUnitName)
                        val _tmpBic: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfBic)
                        _tmpBic = _tmp_4 != 0
                        // priesthoodOffice may be null in the entity, so a NULL column or text the
                        // converter maps to null is accepted.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_5)
                        val _tmpOutOfUnit: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfOutOfUnit)
                        _tmpOutOfUnit = _tmp_6 != 0
                        val _tmpEditContact: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfEditContact)
                        _tmpEditContact = _tmp_7 != 0
                        val _tmpEditCoordinates: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfEditCoordinates)
                        _tmpEditCoordinates = _tmp_8 != 0
                        val _tmpEditPhoto: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _cursor.getInt(_cursorIndexOfEditPhoto)
                        _tmpEditPhoto = _tmp_9 != 0
                        val _tmpViewPhoto: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor.getInt(_cursorIndexOfViewPhoto)
                        _tmpViewPhoto = _tmp_10 != 0
                        val _tmpViewMembershipInfo: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _cursor.getInt(_cursorIndexOfViewMembershipInfo)
                        _tmpViewMembershipInfo = _tmp_11 != 0
                        val _tmpRecordOrdinance: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _cursor.getInt(_cursorIndexOfRecordOrdinance)
                        _tmpRecordOrdinance = _tmp_12 != 0
                        // workerId and error are nullable text. They are checked with isNull so
                        // that SQL NULL stays null instead of becoming some other value.
                        val _tmpWorkerId: String?
                        if (_cursor.isNull(_cursorIndexOfWorkerId)) {
                            _tmpWorkerId = null
                        } else {
                            _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
                        }
                        val _tmpError: String?
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError)
                        }
                        val _tmpDirty: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _cursor.getInt(_cursorIndexOfDirty)
                        _tmpDirty = _tmp_13 != 0
                        // A partial date is built from three separate nullable columns. The whole
                        // date is null only when year, month and day are all NULL. If any one is
                        // present, a MemberPartialDateImpl is created with the missing parts left
                        // null. For example, year 1980 with NULL month and day gives
                        // MemberPartialDateImpl(1980, null, null).
                        val _tmpBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) &&
                            _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmpBirthDate = null
                        } else {
                            val _tmpYear: Int?
                            if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                                _tmpYear = null
                            } else {
                                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
                            }
                            val _tmpMonth: Int?
                            if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                                _tmpMonth = null
                            } else {
                                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
                            }
                            val _tmpDay: Int?
                            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                                _tmpDay = null
                            } else {
                                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
                            }
                            _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
                        }
                        // This uses the same all-three-NULL rule as the birth date, applied to the
                        // father's columns.
                        val _tmpFatherBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfFatherBirthYear) &&
                            _cursor.isNull(_cursorIndexOfFatherBirthMonth) &&
                            _cursor.isNull(_cursorIndexOfFatherBirthDay)) {
                            _tmpFatherBirthDate = null
                        } else {
                            val _tmpYear_1: Int?
                            if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
                                _tmpYear_1 = null
                            } else {
                                _tmpYear_1 = _cursor.getInt(_cursorIndexOfFatherBirthYear)
                            }
                            val _tmpMonth_1: Int?
                            if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
                                _tmpMonth_1 = null
                            } else {
                                _tmpMonth_1 = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
                            }
                            val _tmpDay_1: Int?
                            if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
                                _tmpDay_1 = null
                            } else {
                                _tmpDay_1 = _cursor.getInt(_cursorIndexOfFatherBirthDay)
                            }
                            _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1,
                                    _tmpDay_1)
                        }
                        // This uses the same all-three-NULL rule as the birth date, applied to the
                        // mother's columns.
                        val _tmpMotherBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfMotherBirthYear) &&
                            _cursor.isNull(_cursorIndexOfMotherBirthMonth) &&
                            _cursor.isNull(_cursorIndexOfMotherBirthDay)) {
                            _tmpMotherBirthDate = null
                        } else {
                            val _tmpYear_2: Int?
                            if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
                                _tmpYear_2 = null
                            } else {
                                _tmpYear_2 = _cursor.getInt(_cursorIndexOfMotherBirthYear)
                            }
                            val _tmpMonth_2: Int?
                            if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
                                _tmpMonth_2 = null
                            } else {
                                _tmpMonth_2 = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
                            }
                            val _tmpDay_2: Int?
                            if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
                                _tmpDay_2 = null
                            } else {
                                _tmpDay_2 = _cursor.getInt(_cursorIndexOfMotherBirthDay)
                            }
                            _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2,
                                    _tmpDay_2)
                        }
                        // This uses the same all-three-NULL rule, applied to the prior unit's
                        // last-date columns.
                        val _tmpPriorUnitLastDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear) &&
                            _cursor.isNull(_cursorIndexOfPriorUnitLastMonth) &&
                            _cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                            _tmpPriorUnitLastDate = null
                        } else {
                            val _tmpYear_3: Int?
                            if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                                _tmpYear_3 = null
                            } else {
                                _tmpYear_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
                            }
                            val _tmpMonth_3: Int?
                            if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                                _tmpMonth_3 = null
                            } else {
                                _tmpMonth_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
                            }
                            val _tmpDay_3: Int?
                            if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                                _tmpDay_3 = null
                            } else {
                                _tmpDay_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
                            }
                            _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3,
                                    _tmpMonth_3, _tmpDay_3)
                        }
                        // This uses the same all-three-NULL rule, applied to the move-in columns.
                        // A move-in with only a month and day recorded still yields a date whose
                        // year is null.
                        val _tmpMoveInDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfMoveInYear) && _cursor.isNull(_cursorIndexOfMoveInMonth)
                                && _cursor.isNull(_cursorIndexOfMoveInDay)) {
                            _tmpMoveInDate = null
                        } else {
                            val _tmpYear_4: Int?
                            if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
                                _tmpYear_4 = null
                            } else {
                                _tmpYear_4 = _cursor.getInt(_cursorIndexOfMoveInYear)
                            }
                            val _tmpMonth_4: Int?
                            if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
                                _tmpMonth_4 = null
                            } else {
                                _tmpMonth_4 = _cursor.getInt(_cursorIndexOfMoveInMonth)
                            }
                            val _tmpDay_4: Int?
                            if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
                                _tmpDay_4 = null
                            } else {
                                _tmpDay_4 = _cursor.getInt(_cursorIndexOfMoveInDay)
                            }
                            _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4, _tmpDay_4)
                        }
                        // Both privacy levels are required, because IndividualPrivacyImpl takes
                        // non-null values. A NULL column or unmapped text in either one throws
                        // before the entity is built.
                        val _tmpPhotoPrivacy: PrivacyLevel?
                        val _tmp_14: String?
                        if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
                        }
                        _tmpPhotoPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_14)
                        if (_tmpPhotoPrivacy == null) {
                            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
                        }
                        val _tmpBirthDayAndMonthPrivacy: PrivacyLevel?
                        val _tmp_15: String?
                        if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
                        }
                        _tmpBirthDayAndMonthPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_15)
                        if (_tmpBirthDayAndMonthPrivacy == null) {
                            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
                        }
                        // The two privacy columns are grouped into one value, so the entity
                        // receives a single privacy object rather than two separate fields.
                        val _tmpPrivacy: IndividualPrivacyImpl
                        _tmpPrivacy = IndividualPrivacyImpl(_tmpPhotoPrivacy, _tmpBirthDayAndMonthPrivacy)
                        // The arguments are positional and must follow the IndividualEntity
                        // constructor order, which differs from the column order above. For
                        // example, birthDate comes before ageGroup, and privacy sits between
                        // outOfUnit and editContact. Since several neighbouring arguments share a
                        // type, a misordered pair would still compile.
                        _result = IndividualEntity(_tmpUuid, _tmpHouseholdUuid, _tmpUnitNumber,
                            _tmpIndividualId, _tmpMember, _tmpHouseholdOrder, _tmpHead, _tmpDisplayName,
                            _tmpPreferredName, _tmpSortName, _tmpOfficialName, _tmpGivenName,
                            _tmpFamilyName, _tmpBirthDate, _tmpAgeGroup, _tmpBirthLocation,
                            _tmpBirthCountry, _tmpSex, _tmpMrn, _tmpMrnLookup, _tmpMaidenName,
                            _tmpFatherUuid, _tmpFatherName, _tmpFatherBirthDate, _tmpMotherUuid,
                            _tmpMotherName, _tmpMotherBirthDate, _tmpMissionLocation, _tmpMissionLanguage,
                            _tmpPriorUnitNumber, _tmpPriorUnitName, _tmpPriorUnitLastDate, _tmpMoveInDate,
                            _tmpBic, _tmpPriesthoodOffice, _tmpOutOfUnit, _tmpPrivacy, _tmpEditContact,
                            _tmpEditCoordinates, _tmpEditPhoto, _tmpViewPhoto, _tmpViewMembershipInfo,
                            _tmpRecordOrdinance, _tmpWorkerId, _tmpError, _tmpDirty)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed before the statement is released. Once released, the
                    // pooled statement may be reused by another query, so nothing here may touch
                    // it afterwards.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

  override fun findHeaderInfoByIndividualUuidFlow(individualUuid: String, unitNumber: Long):
      Flow<HeaderInfo?> {
    // ORDER BY on "unitNumber != ?" sorts the matching unit first (false sorts as 0), so a member
    // listed in several households prefers the row for the requested unit and falls back to any
    // other.
    val _sql: String = """
        |
        |            SELECT Household.unitNumber,
        |                   individual.uuid AS individualUuid,
        |                   individual.householdUuid,
        |                   individual.individualId,
        |                   individual.preferredName,
        |                   individual.editContact
        |            FROM individual
        |                     JOIN Household ON individual.householdUuid = Household.uuid
        |                     LEFT JOIN individualPhoto ON individual.uuid = individualPhoto.uuid
        |            WHERE individual.uuid = ?
        |            ORDER BY Household.unitNumber != ? LIMIT 1
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever the individual, Household or individualPhoto tables
    // change, even though no photo column is selected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household",
        "individualPhoto"), object : Callable<HeaderInfo?> {
      public override fun call(): HeaderInfo? {
        val _cursor: Cursor = query(__db, _statement as SupportSQLiteQuery, false, null)
        try {
          val _result: HeaderInfo?
          if (_cursor.moveToFirst()) {
            // editContact is stored as an integer; any nonzero value means true.
            _result = HeaderInfo(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2),
                _cursor.getLong(3), _cursor.getString(4), _cursor.getInt(5) != 0)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is shared by every query run of this flow, so it is released only when the
      // callable itself is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findByIndividualUuidSortUnitNumberFlow(individualUuid: String,
      unitNumber: Long): Flow<IndividualEntity?> {
    // Rows from the requested unit sort first, so that unit's record is preferred
    val _sql: String = """
            SELECT Individual.*
            FROM Individual
                     JOIN Household ON Individual.householdUuid = Household.uuid
                     LEFT JOIN IndividualPhoto ON Individual.uuid = IndividualPhoto.uuid
            WHERE Individual.uuid = ?
            ORDER BY Household.unitNumber != ? LIMIT 1
        """
    // The two placeholders are bound once here and reused on every re-run of the flow, so binding
    // order must match the "?" order in the SQL: uuid first, unit number second.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever Individual, Household or IndividualPhoto change;
    // IndividualPhoto is listed because it is joined, even though none of its columns are
    // selected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Household",
        "IndividualPhoto"), object : Callable<IndividualEntity?> {
      // The statement is shared by every emission of the flow, so it is released only when this
      // callable is garbage collected rather than after each query.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): IndividualEntity? {
        // The query runs again on each table invalidation, and the cursor is closed in the finally
        // block even when mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column lookups throw if a name is missing from the result set, so a renamed or dropped
          // column fails here rather than reading the wrong index.
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _columnIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
          val _columnIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor,
              "householdOrder")
          val _columnIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
          val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _columnIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _columnIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
          val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
          val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _columnIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
          val _columnIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
          val _columnIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
          val _columnIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _columnIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
          val _columnIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
          val _columnIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
          val _columnIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
          val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
          val _columnIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
          val _columnIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
          val _columnIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor,
              "missionLocation")
          val _columnIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor,
              "missionLanguage")
          val _columnIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitNumber")
          val _columnIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
          val _columnIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
          val _columnIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor,
              "priesthoodOffice")
          val _columnIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _columnIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _columnIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor,
              "editCoordinates")
          val _columnIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _columnIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _columnIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor,
              "viewMembershipInfo")
          val _columnIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor,
              "recordOrdinance")
          val _columnIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          // Each partial date is stored as three separate nullable columns; the entity field name
          // and column name differ here, e.g. birthDate year reads "birthYear".
          val _columnIndexOfBirthDateYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
          val _columnIndexOfBirthDateMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
          val _columnIndexOfBirthDateDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
          val _columnIndexOfFatherBirthDateYear: Int = getColumnIndexOrThrow(_cursor,
              "fatherBirthYear")
          val _columnIndexOfFatherBirthDateMonth: Int = getColumnIndexOrThrow(_cursor,
              "fatherBirthMonth")
          val _columnIndexOfFatherBirthDateDay: Int = getColumnIndexOrThrow(_cursor,
              "fatherBirthDay")
          val _columnIndexOfMotherBirthDateYear: Int = getColumnIndexOrThrow(_cursor,
              "motherBirthYear")
          val _columnIndexOfMotherBirthDateMonth: Int = getColumnIndexOrThrow(_cursor,
              "motherBirthMonth")
          val _columnIndexOfMotherBirthDateDay: Int = getColumnIndexOrThrow(_cursor,
              "motherBirthDay")
          val _columnIndexOfPriorUnitLastDateYear: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastYear")
          val _columnIndexOfPriorUnitLastDateMonth: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastMonth")
          val _columnIndexOfPriorUnitLastDateDay: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastDay")
          val _columnIndexOfMoveInDateYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
          val _columnIndexOfMoveInDateMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
          val _columnIndexOfMoveInDateDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
          val _columnIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _columnIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "birthDayAndMonthPrivacy")
          val _result: IndividualEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpMember: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfMember)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfMember)
            }
            // A NULL member column stays null instead of becoming false, keeping "unknown"
            // distinct from "not a member"; any non-zero value, such as 1 or 2, maps to true.
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_columnIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_columnIndexOfHead) != 0
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_columnIndexOfOfficialName)
            val _tmpGivenName: String
            _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_columnIndexOfFamilyName)
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            // A NULL ageGroup, or a value the converter maps to null, makes the whole read throw
            // an IllegalStateException rather than emit a partial entity.
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_1) ?:
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_columnIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_columnIndexOfBirthCountry)
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            // Sex is nullable in the entity, so a NULL or unmapped value passes through as null
            // without an error.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpMrn: String
            _tmpMrn = _cursor.getString(_columnIndexOfMrn)
            val _tmpMrnLookup: String
            _tmpMrnLookup = _cursor.getString(_columnIndexOfMrnLookup)
            val _tmpMaidenName: String
            _tmpMaidenName = _cursor.getString(_columnIndexOfMaidenName)
            val _tmpFatherUuid: String
            _tmpFatherUuid = _cursor.getString(_columnIndexOfFatherUuid)
            val _tmpFatherName: String
            _tmpFatherName = _cursor.getString(_columnIndexOfFatherName)
            val _tmpMotherUuid: String
            _tmpMotherUuid = _cursor.getString(_columnIndexOfMotherUuid)
            val _tmpMotherName: String
            _tmpMotherName = _cursor.getString(_columnIndexOfMotherName)
            val _tmpMissionLocation: String
            _tmpMissionLocation = _cursor.getString(_columnIndexOfMissionLocation)
            val _tmpMissionLanguage: String
            _tmpMissionLanguage = _cursor.getString(_columnIndexOfMissionLanguage)
            val _tmpPriorUnitNumber: Long
            _tmpPriorUnitNumber = _cursor.getLong(_columnIndexOfPriorUnitNumber)
            val _tmpPriorUnitName: String
            _tmpPriorUnitName = _cursor.getString(_columnIndexOfPriorUnitName)
            val _tmpBic: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfBic)
            _tmpBic = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            // The priesthood office is allowed to be null, unlike age group and the privacy
            // levels.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpOutOfUnit: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_5 != 0
            val _tmpEditContact: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfEditContact)
            _tmpEditContact = _tmp_6 != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_columnIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_7 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_columnIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_8 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_9 != 0
            val _tmpViewMembershipInfo: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfViewMembershipInfo)
            _tmpViewMembershipInfo = _tmp_10 != 0
            val _tmpRecordOrdinance: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_columnIndexOfRecordOrdinance)
            _tmpRecordOrdinance = _tmp_11 != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_columnIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_columnIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_columnIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_columnIndexOfError)
            }
            val _tmpDirty: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_12 != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthDateYear) &&
                _cursor.isNull(_columnIndexOfBirthDateMonth) &&
                _cursor.isNull(_columnIndexOfBirthDateDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthDateYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthDateYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthDateMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthDateMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDateDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDateDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpFatherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfFatherBirthDateYear) &&
                _cursor.isNull(_columnIndexOfFatherBirthDateMonth) &&
                _cursor.isNull(_columnIndexOfFatherBirthDateDay)) {
              _tmpFatherBirthDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDateYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_columnIndexOfFatherBirthDateYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDateMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_columnIndexOfFatherBirthDateMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDateDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_columnIndexOfFatherBirthDateDay)
              }
              _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
            }
            val _tmpMotherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMotherBirthDateYear) &&
                _cursor.isNull(_columnIndexOfMotherBirthDateMonth) &&
                _cursor.isNull(_columnIndexOfMotherBirthDateDay)) {
              _tmpMotherBirthDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDateYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_columnIndexOfMotherBirthDateYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDateMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_columnIndexOfMotherBirthDateMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDateDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_columnIndexOfMotherBirthDateDay)
              }
              _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2, _tmpDay_2)
            }
            val _tmpPriorUnitLastDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfPriorUnitLastDateYear) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastDateMonth) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastDateDay)) {
              _tmpPriorUnitLastDate = null
            } else {
              val _tmpYear_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDateYear)) {
                _tmpYear_3 = null
              } else {
                _tmpYear_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDateYear)
              }
              val _tmpMonth_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDateMonth)) {
                _tmpMonth_3 = null
              } else {
                _tmpMonth_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDateMonth)
              }
              val _tmpDay_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDateDay)) {
                _tmpDay_3 = null
              } else {
                _tmpDay_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDateDay)
              }
              _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3, _tmpMonth_3, _tmpDay_3)
            }
            val _tmpMoveInDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMoveInDateYear) &&
                _cursor.isNull(_columnIndexOfMoveInDateMonth) &&
                _cursor.isNull(_columnIndexOfMoveInDateDay)) {
              _tmpMoveInDate = null
            } else {
              val _tmpYear_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDateYear)) {
                _tmpYear_4 = null
              } else {
                _tmpYear_4 = _cursor.getInt(_columnIndexOfMoveInDateYear)
              }
              val _tmpMonth_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDateMonth)) {
                _tmpMonth_4 = null
              } else {
                _tmpMonth_4 = _cursor.getInt(_columnIndexOfMoveInDateMonth)
              }
              val _tmpDay_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDateDay)) {
                _tmpDay_4 = null
              } else {
                _tmpDay_4 = _cursor.getInt(_columnIndexOfMoveInDateDay)
              }
              _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4, _tmpDay_4)
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_13: String?
            if (_cursor.isNull(_columnIndexOfPhotoPrivacy)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_columnIndexOfPhotoPrivacy)
            }
            // Both privacy levels must convert to non-null values; either one being NULL or
            // unrecognized throws and ends the flow with an error.
            _tmpPhotoPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_13) ?:
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_14: String?
            if (_cursor.isNull(_columnIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_columnIndexOfBirthDayAndMonthPrivacy)
            }
            _tmpBirthDayAndMonthPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_14) ?:
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            // The two privacy columns are grouped into one object that is passed to the entity as
            // a single argument.
            val _tmpPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy, _tmpBirthDayAndMonthPrivacy)
            // Arguments are positional, so their order must match the IndividualEntity
            // constructor; each partial date sits between the fields it belongs with, not at the
            // end where it was read.
            _result = IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
          } else {
            // No row for this uuid, or no row with a matching household, emits null rather than
            // throwing.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override fun canEditPhotoFlow(unitNumber: Long, individualUuid: String): Flow<Boolean?> {
    // Unlike the lookup above, this query filters on the individual's own unitNumber column and
    // does not join Household, so a record from another unit yields null.
    val _sql: String = "SELECT editPhoto FROM individual WHERE individual.uuid = ? AND individual.unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    // Arguments are bound in SQL placeholder order, uuid then unit number, which is the reverse of
    // the method's parameter order.
    _statement.bindLong(_argIndex, unitNumber)
    // Only the individual table is observed, so changes to other tables do not re-emit this value.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<Boolean?> {
      protected fun finalize() {
        _statement.release()
      }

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
    })
  }

  /**
   * Looks up the proxy and editContact flags of the unit the individual belongs to. The individual
   * must also belong to the given household, so a mismatched household yields null rather than
   * another household's permission.
   */
  public override fun canEditContactInfoFlow(
    individualUuid: String,
    householdUuid: String,
  ): Flow<ContactInfoEditPermission?> {
    val _sql: String =
        "SELECT proxy, editContact FROM Individual i JOIN Unit u ON u.unitNumber = i.unitNumber WHERE i.uuid = ? AND i.householdUuid = ?"
    // The number of bind arguments passed to acquire must equal the number of ? placeholders in
    // the SQL, here two.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _stmt.bindString(_argIndex, householdUuid)
    // The Flow re-queries when Individual or Unit changes. Both tables appear in the join, so both
    // must be listed or edits to one would not refresh the result. The false flag means the query
    // runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit"), object :
        Callable<ContactInfoEditPermission?> {
      public override fun call(): ContactInfoEditPermission? {
        // The statement is reused on every re-emission of the Flow, so only the cursor is closed
        // per run.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          // Column indexes are fixed by the order of the SELECT list. Reordering or adding a
          // column in the SQL requires shifting these constants to match.
          val _cursorIndexOfProxy: Int = 0
          val _cursorIndexOfEditContact: Int = 1
          val _result: ContactInfoEditPermission?
          if (_cursor.moveToFirst()) {
            val _tmpProxy: Boolean
            // Any non-zero integer is read as true.
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpEditContact: Boolean
            _tmpEditContact = _cursor.getInt(_cursorIndexOfEditContact) != 0
            _result = ContactInfoEditPermission(_tmpProxy, _tmpEditContact)
          } else {
            // No matching row, such as an unknown individual, a wrong household or a unit not yet
            // synced, emits null instead of a default permission.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement cannot be released at the end of call() because each table change runs
      // call() again with the same bound statement. It is returned to Room's pool only once this
      // Callable is collected.
      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Lists the people holding positions in one organization, in the organization's configured
   * position order. One person with several positions in the organization yields one row per
   * position.
   */
  public override fun findDisplayCallingByOrgFlow(orgUuid: String):
      Flow<List<DisplayCallingIndividual>> {
    val _sql: String =
        "\n            SELECT Household.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, Position.name AS calling, Household.address, Household.lat, Household.lng, Position.uuid AS positionUuid, individual.outOfUnit, Unit.proxy AS proxy\n            FROM individual\n                     JOIN Household ON Household.uuid = individual.householdUuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN Position\n                          ON Position.individualUuid = individual.uuid\n                     JOIN organizationPosition oP ON oP.positionUuid = Position.uuid\n            WHERE oP.organizationUuid = ?\n            ORDER BY oP.positionOrder\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, orgUuid)
    // All five joined tables are observed. A change to a household address or to position ordering
    // therefore re-emits the list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit",
        "Position", "organizationPosition"), object : Callable<List<DisplayCallingIndividual>> {
      public override fun call(): List<DisplayCallingIndividual> {
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          // These indexes follow the SELECT list order, unitNumber first and proxy last at 12.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfCalling: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _cursorIndexOfPositionUuid: Int = 10
          val _cursorIndexOfOutOfUnit: Int = 11
          val _cursorIndexOfProxy: Int = 12
          val _result: MutableList<DisplayCallingIndividual> =
              ArrayList<DisplayCallingIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayCallingIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpCalling: String
            _tmpCalling = _cursor.getString(_cursorIndexOfCalling)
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
            val _tmpPositionUuid: String
            _tmpPositionUuid = _cursor.getString(_cursorIndexOfPositionUuid)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            _item = DisplayCallingIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpPreferredName, _tmpDisplayName, _tmpCalling, _tmpAddress,
                _tmpLat, _tmpLng, _tmpPositionUuid, _tmpOutOfUnit, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  public override
      fun findDisplayCallingByNameFlow(searchText: String, queryString: String, limit: Int):
      Flow<List<DisplayCallingSearchIndividual>> {
    val _sql: String =
        "\n            SELECT individual.displayName, Position.name AS calling, Unit.name AS unitName, individual.uuid AS individualUuid, individual.individualId AS photoId, individual.unitNumber, Unit.proxy AS proxy\n            FROM individual\n                     JOIN Position ON Position.individualUuid = individual.uuid\n                     JOIN Unit ON Unit.unitNumber = individual.unitNumber\n            WHERE Position.name LIKE ?\n            ORDER BY\n                CASE\n                    WHEN Position.name LIKE ? THEN 1\n                    ELSE 2\n                END,\n                individual.sortName\n            LIMIT ?\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // Binding order matters here. queryString fills the WHERE filter, and searchText fills the
    // ORDER BY CASE. Swapping them changes which rows match versus which rows sort first.
    _stmt.bindString(_argIndex, queryString)
    _argIndex = 2
    // Rows whose position name also matches searchText rank 1 and come before the other matches,
    // which rank 2. Within each rank, rows are ordered by sortName. For instance, with a filter of
    // '%clerk%' and a ranking pattern of 'clerk%', a calling that starts with "clerk" lists ahead
    // of one that only contains it.
    _stmt.bindString(_argIndex, searchText)
    _argIndex = 3
    // LIMIT is bound as a long because SQLite integers are 64-bit.
    _stmt.bindLong(_argIndex, limit.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Position", "Unit"), object :
        Callable<List<DisplayCallingSearchIndividual>> {
      public override fun call(): List<DisplayCallingSearchIndividual> {
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          val _cursorIndexOfDisplayName: Int = 0
          val _cursorIndexOfCalling: Int = 1
          val _cursorIndexOfUnitName: Int = 2
          val _cursorIndexOfIndividualUuid: Int = 3
          // The photo id is the individual's individualId, aliased as photoId in the SQL.
          val _cursorIndexOfPhotoId: Int = 4
          val _cursorIndexOfUnitNumber: Int = 5
          val _result: MutableList<DisplayCallingSearchIndividual> =
              ArrayList<DisplayCallingSearchIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayCallingSearchIndividual
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpCalling: String
            _tmpCalling = _cursor.getString(_cursorIndexOfCalling)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpPhotoId: Long
            _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            _item = DisplayCallingSearchIndividual(_tmpDisplayName, _tmpCalling, _tmpUnitName,
                _tmpIndividualUuid, _tmpPhotoId, _tmpUnitNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  public override
      fun findAllDisplayByOrgOrderByBirthDateFlow(unitNumber: Long, orgUuid: String):
      Flow<List<DisplayIndividual>> {
    val _sql: String =
        "\n            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy\n            FROM individual\n                     JOIN Household ON Household.uuid = individual.householdUuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN classRoll cR ON individual.uuid = cR.individualUuid AND individual.unitNumber = cR.unitNumber\n                     JOIN organization o ON cr.classId = o.uuid\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = o.unitNumber\n            WHERE o.unitNumber = ?\n              AND o.uuid = ?\n            ORDER BY birthYear, birthMonth, birthDay\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _stmt.bindString(_argIndex, orgUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit",
        "classRoll", "organization", "thumbnail"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          // These twenty indexes follow the SELECT list order, with proxy last at 19. The same
          // layout is shared by the other DisplayIndividual queries below.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfSortName: Int = 6
          val _cursorIndexOfHead: Int = 7
          val _cursorIndexOfBirthYear: Int = 8
          val _cursorIndexOfBirthMonth: Int = 9
          val _cursorIndexOfBirthDay: Int = 10
          val _cursorIndexOfAgeGroup: Int = 11
          val _cursorIndexOfAddress: Int = 12
          val _cursorIndexOfLat: Int = 13
          val _cursorIndexOfLng: Int = 14
          val _cursorIndexOfSex: Int = 15
          val _cursorIndexOfOutOfUnit: Int = 16
          val _cursorIndexOfPriesthoodOffice: Int = 17
          val _cursorIndexOfViewPhoto: Int = 18
          val _cursorIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> =
              ArrayList<DisplayIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            // The converter receives the raw text and may return null for a NULL column or for an
            // unrecognised value.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            // AgeGroup is non-null on DisplayIndividual, so a missing or unknown value throws
            // IllegalStateException. That aborts this emission and fails the Flow rather than
            // dropping the one row.
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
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
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            // Sex is nullable, so a NULL or unrecognised value passes through as null instead of
            // failing.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            // The priesthood office is nullable in the same way, so a member without one maps to
            // null.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_3)
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay)
            }
            _item = DisplayIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpPreferredName, _tmpDisplayName, _tmpSortName, _tmpHead, _tmpBirthDate,
                _tmpAgeGroup, _tmpAddress, _tmpLat, _tmpLng, _tmpSex, _tmpOutOfUnit,
                _tmpPriesthoodOffice, _tmpViewPhoto, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  public override
      fun findAllDisplayByOrgOrderByNameFlow(unitNumber: Long, orgUuid: String):
      Flow<List<DisplayIndividual>> {
    val _sql: String =
        "\n            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy\n            FROM individual\n                     JOIN Household ON Household.uuid = individual.householdUuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN classRoll cR ON individual.uuid = cR.individualUuid AND individual.unitNumber = cR.unitNumber\n                     JOIN organization o ON cr.classId = o.uuid\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = o.unitNumber\n            WHERE o.unitNumber = ?\n              AND o.uuid = ?\n            ORDER BY individual.sortName\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _stmt.bindString(_argIndex, orgUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit",
        "classRoll", "organization", "thumbnail"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfSortName: Int = 6
          val _cursorIndexOfHead: Int = 7
          val _cursorIndexOfBirthYear: Int = 8
          val _cursorIndexOfBirthMonth: Int = 9
          val _cursorIndexOfBirthDay: Int = 10
          val _cursorIndexOfAgeGroup: Int = 11
          val _cursorIndexOfAddress: Int = 12
          val _cursorIndexOfLat: Int = 13
          val _cursorIndexOfLng: Int = 14
          val _cursorIndexOfSex: Int = 15
          val _cursorIndexOfOutOfUnit: Int = 16
          val _cursorIndexOfPriesthoodOffice: Int = 17
          val _cursorIndexOfViewPhoto: Int = 18
          val _cursorIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> =
              ArrayList<DisplayIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            // Any AgeGroup that is absent or cannot be converted fails the whole emission, as in
            // the birth-date query.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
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
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_3)
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay)
            }
            _item = DisplayIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpPreferredName, _tmpDisplayName, _tmpSortName, _tmpHead, _tmpBirthDate,
                _tmpAgeGroup, _tmpAddress, _tmpLat, _tmpLng, _tmpSex, _tmpOutOfUnit,
                _tmpPriesthoodOffice, _tmpViewPhoto, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Lists the members of a saved list in the list's own member order.
   */
  public override fun findAllDisplayByListUuidFlow(listUuid: String): Flow<List<DisplayIndividual>> {
    val _sql: String =
        "\n            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy\n            FROM individual\n                     JOIN Household ON individual.householdUuid = Household.uuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN listMember ON listMember.individualUuid = individual.uuid\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            WHERE listMember.listUuid = ?\n            GROUP BY individual.uuid\n            ORDER BY listMember.listMemberOrder\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, listUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit",
        "listMember", "thumbnail"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfSortName: Int = 6
          val _cursorIndexOfHead: Int = 7
          val _cursorIndexOfBirthYear: Int = 8
          val _cursorIndexOfBirthMonth: Int = 9
          val _cursorIndexOfBirthDay: Int = 10
          val _cursorIndexOfAgeGroup: Int = 11
          val _cursorIndexOfAddress: Int = 12
          val _cursorIndexOfLat: Int = 13
          val _cursorIndexOfLng: Int = 14
          val _cursorIndexOfSex: Int = 15
          val _cursorIndexOfOutOfUnit: Int = 16
          val _cursorIndexOfPriesthoodOffice: Int = 17
          val _cursorIndexOfViewPhoto: Int = 18
          val _cursorIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> =
              ArrayList<DisplayIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            // An individual on the list whose age group cannot be converted makes this query
            // throw, rather than leaving that person out.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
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
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_3)
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay)
            }
            _item = DisplayIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpPreferredName, _tmpDisplayName, _tmpSortName, _tmpHead, _tmpBirthDate,
                _tmpAgeGroup, _tmpAddress, _tmpLat, _tmpLng, _tmpSex, _tmpOutOfUnit,
                _tmpPriesthoodOffice, _tmpViewPhoto, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

    public override fun findAllDisplayForHouseholdAndUuidsFlow(householdUuid: String, uuids:
            List<String>): Flow<List<DisplayIndividual>> {
        // The SQL is built at run time because the IN list needs one placeholder per entry in
        // uuids.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Household ON individual.householdUuid = Household.uuid")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE individual.householdUuid = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND individual.uuid IN (")
        val _inputSize: Int = uuids.size
        // If uuids is empty this produces "IN ()", which SQLite accepts and which matches no rows,
        // so the flow emits an empty list.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY individual.householdOrder")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        // Takes one slot for householdUuid plus one per uuid. For example, 3 uuids give 4 bound
        // arguments.
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, householdUuid)
        // The uuids start at index 2 because index 1 is the householdUuid placeholder that comes
        // before the IN list. Reordering the WHERE clause would require changing these indices.
        _argIndex = 2
        for (_item: String in uuids) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // The flow runs the query again whenever one of these tables is invalidated, so every
        // table joined in the SQL must be listed here or changes to it will not re-emit.
        return CoroutinesRoom.Companion.createFlow(__db, false, arrayOf("individual", "Household",
                "Unit"), object : Callable<List<DisplayIndividual>> {
            // The statement is reused on every re-run of the flow, so it cannot be released after
            // one call. It is released only when this callable is collected.
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<DisplayIndividual> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // These are positions in the SELECT list above, not lookups by name. Column 19
                    // is unit.proxy.
                    val _columnIndexOfUnitNumber: Int = 0
                    val _columnIndexOfUuid: Int = 1
                    val _columnIndexOfHouseholdUuid: Int = 2
                    val _columnIndexOfIndividualId: Int = 3
                    val _columnIndexOfPreferredName: Int = 4
                    val _columnIndexOfDisplayName: Int = 5
                    val _columnIndexOfSortName: Int = 6
                    val _columnIndexOfHead: Int = 7
                    val _columnIndexOfBirthYear: Int = 8
                    val _columnIndexOfBirthMonth: Int = 9
                    val _columnIndexOfBirthDay: Int = 10
                    val _columnIndexOfAgeGroup: Int = 11
                    val _columnIndexOfAddress: Int = 12
                    val _columnIndexOfLat: Int = 13
                    val _columnIndexOfLng: Int = 14
                    val _columnIndexOfSex: Int = 15
                    val _columnIndexOfOutOfUnit: Int = 16
                    val _columnIndexOfPriesthoodOffice: Int = 17
                    val _columnIndexOfViewPhoto: Int = 18
                    val _columnIndexOfProxy: Int = 19
                    // Pre-sized to the row count.
                    val _result: MutableList<DisplayIndividual> =
                            ArrayList<DisplayIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DisplayIndividual
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpPreferredName: String
                        _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
                        val _tmpSortName: String
                        _tmpSortName = _cursor.getString(_columnIndexOfSortName)
                        val _tmpHead: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfHead)
                        // Boolean columns are stored as integers, and any nonzero value reads as
                        // true.
                        _tmpHead = _tmp != 0
                        // A birth date is null only when year, month and day are all NULL. If any
                        // one is present, a partial date is built and the missing parts stay null.
                        val _tmpBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_columnIndexOfBirthYear) &&
                                _cursor.isNull(_columnIndexOfBirthMonth) &&
                                _cursor.isNull(_columnIndexOfBirthDay)) {
                            _tmpBirthDate = null
                        } else {
                            val _tmpBirthYear: Int?
                            if (_cursor.isNull(_columnIndexOfBirthYear)) {
                                _tmpBirthYear = null
                            } else {
                                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
                            }
                            val _tmpBirthMonth: Int?
                            if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                                _tmpBirthMonth = null
                            } else {
                                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
                            }
                            val _tmpBirthDay: Int?
                            if (_cursor.isNull(_columnIndexOfBirthDay)) {
                                _tmpBirthDay = null
                            } else {
                                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
                            }
                            _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        val _tmpAgeGroup: AgeGroup?
                        val _tmp_1: String?
                        if (_cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // The converter may return null for a NULL or unrecognized string.
                        val _tmp_2: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
                        if (_tmp_2 == null) {
                            // A null age group throws here, which fails this query and the flow
                            // instead of skipping the row.
                            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_2
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                        }
                        val _tmpLat: Double?
                        if (_cursor.isNull(_columnIndexOfLat)) {
                            _tmpLat = null
                        } else {
                            _tmpLat = _cursor.getDouble(_columnIndexOfLat)
                        }
                        val _tmpLng: Double?
                        if (_cursor.isNull(_columnIndexOfLng)) {
                            _tmpLng = null
                        } else {
                            _tmpLng = _cursor.getDouble(_columnIndexOfLng)
                        }
                        val _tmpSex: Sex?
                        val _tmp_3: String?
                        if (_cursor.isNull(_columnIndexOfSex)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_columnIndexOfSex)
                        }
                        // Unlike the age group, sex and priesthood office may be null in the
                        // result.
                        _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_3)
                        val _tmpOutOfUnit: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_columnIndexOfOutOfUnit)
                        _tmpOutOfUnit = _tmp_4 != 0
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_5: String?
                        if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_columnIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice =
                                MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_5)
                        val _tmpViewPhoto: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_columnIndexOfViewPhoto)
                        _tmpViewPhoto = _tmp_6 != 0
                        val _tmpProxy: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_columnIndexOfProxy)
                        _tmpProxy = _tmp_7 != 0
                        // The arguments are positional and must follow the DisplayIndividual
                        // constructor order.
                        _item = DisplayIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid,
                                _tmpIndividualId, _tmpPreferredName, _tmpDisplayName, _tmpSortName,
                                _tmpHead, _tmpBirthDate, _tmpAgeGroup, _tmpAddress, _tmpLat, _tmpLng,
                                _tmpSex, _tmpOutOfUnit, _tmpPriesthoodOffice, _tmpViewPhoto,
                                _tmpProxy)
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
     * This is a one-shot suspend query. Unlike the flows, it releases its statement in the finally
     * block after the single run.
     */
    public override suspend fun findHouseholdMembersByHouseholdUuid(householdUuid: String):
            List<HouseholdMember> {
        // The unit is joined through Household.unitNumber, not individual.unitNumber.
        val _sql: String = """
            |
            |            SELECT individual.uuid AS individualUuid, householdUuid, individualId, Household.unitNumber, head, givenName, proxy
            |            FROM individual
            |                     JOIN Household ON individual.householdUuid = Household.uuid
            |                     JOIN Unit ON Household.unitNumber = Unit.unitNumber
            |            WHERE individual.householdUuid = ?
            |            ORDER BY individual.householdOrder
            |        
            """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, householdUuid)
        // Lets coroutine cancellation abort the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal,
                object : Callable<List<HouseholdMember>> {
            public override fun call(): List<HouseholdMember> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Positions follow the SELECT list. Column 5 is givenName.
                    val _columnIndexOfIndividualUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfHead: Int = 4
                    val _columnIndexOfGivenName: Int = 5
                    val _columnIndexOfProxy: Int = 6
                    val _result: MutableList<HouseholdMember> =
                            ArrayList<HouseholdMember>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: HouseholdMember
                        val _tmpIndividualUuid: String
                        _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpHead: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfHead)
                        _tmpHead = _tmp != 0
                        val _tmpGivenName: String
                        _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
                        val _tmpProxy: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfProxy)
                        _tmpProxy = _tmp_1 != 0
                        _item = HouseholdMember(_tmpIndividualUuid, _tmpHouseholdUuid,
                                _tmpIndividualId, _tmpUnitNumber, _tmpHead, _tmpGivenName, _tmpProxy)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is used only once, so it is released together with the cursor.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Same row shape as findHouseholdMembersByHouseholdUuid. Only the givenName slot is filled
     * differently.
     */
    public override suspend fun findHouseholdMembersByHouseholdUuidWithDisplayName(householdUuid:
            String): List<HouseholdMember> {
        // displayName is aliased as givenName so the same column position and HouseholdMember
        // mapping apply.
        val _sql: String = """
            |
            |            SELECT individual.uuid AS individualUuid, householdUuid, individualId, Household.unitNumber, head, individual.displayName AS givenName, proxy
            |            FROM individual
            |                     JOIN Household ON individual.householdUuid = Household.uuid
            |                     JOIN Unit ON Household.unitNumber = Unit.unitNumber
            |            WHERE individual.householdUuid = ?
            |            ORDER BY individual.householdOrder
            |        
            """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, householdUuid)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal,
                object : Callable<List<HouseholdMember>> {
            public override fun call(): List<HouseholdMember> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _columnIndexOfIndividualUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfHead: Int = 4
                    val _columnIndexOfGivenName: Int = 5
                    val _columnIndexOfProxy: Int = 6
                    val _result: MutableList<HouseholdMember> =
                            ArrayList<HouseholdMember>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: HouseholdMember
                        val _tmpIndividualUuid: String
                        _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpHead: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfHead)
                        _tmpHead = _tmp != 0
                        val _tmpGivenName: String
                        _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
                        val _tmpProxy: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfProxy)
                        _tmpProxy = _tmp_1 != 0
                        _item = HouseholdMember(_tmpIndividualUuid, _tmpHouseholdUuid,
                                _tmpIndividualId, _tmpUnitNumber, _tmpHead, _tmpGivenName, _tmpProxy)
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

    // Months before currentMonth sort after the rest, so upcoming birthdays come first.
    public override fun findAllDisplayForUnitOrderByBirthMonthAndDayFlow(unitNumber: Long,
            currentMonth: Int): Flow<List<BirthdayIndividual>> {
        // In the ORDER BY, a NULL birthMonth makes "birthMonth < ?" NULL, so it falls through to
        // IFNULL and sorts as 99, after every real month. With currentMonth 5, March becomes 15
        // and July stays 7, so the order runs July through December, then 13 to 16 for January to
        // April, then the unknown months.
        val _sql: String = """
            |
            |            SELECT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng 
            |            FROM individual 
            |              JOIN Household ON Household.uuid = individual.householdUuid 
            |              JOIN unit u ON u.unitNumber = Household.unitNumber
            |              LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            |            WHERE u.unitNumber = ?
            |            ORDER BY CASE WHEN birthMonth < ? THEN birthMonth + 12 ELSE IFNULL(birthMonth, 99) END, birthDay, individual.sortName
            |        
            """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 2)
        var _argIndex: Int = 1
        // The bind order follows the placeholders: unit number first, then the month used in ORDER
        // BY.
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        _statement.bindLong(_argIndex, currentMonth.toLong())
        // thumbnail is listed because it is joined, even though none of its columns are selected.
        return CoroutinesRoom.Companion.createFlow(__db, false, arrayOf("individual", "Household",
                "unit", "thumbnail"), object : Callable<List<BirthdayIndividual>> {
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<BirthdayIndividual> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Positions follow the SELECT list. Column 1 is the unit name from the aliased
                    // unit table.
                    val _columnIndexOfUnitNumber: Int = 0
                    val _columnIndexOfUnitName: Int = 1
                    val _columnIndexOfUuid: Int = 2
                    val _columnIndexOfHouseholdUuid: Int = 3
                    val _columnIndexOfIndividualId: Int = 4
                    val _columnIndexOfPreferredName: Int = 5
                    val _columnIndexOfDisplayName: Int = 6
                    val _columnIndexOfHead: Int = 7
                    val _columnIndexOfBirthYear: Int = 8
                    val _columnIndexOfBirthMonth: Int = 9
                    val _columnIndexOfBirthDay: Int = 10
                    val _columnIndexOfAddress: Int = 11
                    val _columnIndexOfLat: Int = 12
                    val _columnIndexOfLng: Int = 13
                    val _result: MutableList<BirthdayIndividual> =
                            ArrayList<BirthdayIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: BirthdayIndividual
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpPreferredName: String
                        _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
                        val _tmpHead: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfHead)
                        _tmpHead = _tmp != 0
                        // As in the display query, the birth date is null only when all three
                        // parts are NULL.
                        val _tmpBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_columnIndexOfBirthYear) &&
                                _cursor.isNull(_columnIndexOfBirthMonth) &&
                                _cursor.isNull(_columnIndexOfBirthDay)) {
                            _tmpBirthDate = null
                        } else {
                            val _tmpBirthYear: Int?
                            if (_cursor.isNull(_columnIndexOfBirthYear)) {
                                _tmpBirthYear = null
                            } else {
                                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
                            }
                            val _tmpBirthMonth: Int?
                            if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                                _tmpBirthMonth = null
                            } else {
                                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
                            }
                            val _tmpBirthDay: Int?
                            if (_cursor.isNull(_columnIndexOfBirthDay)) {
                                _tmpBirthDay = null
                            } else {
                                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
                            }
                            _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                        }
                        val _tmpLat: Double?
                        if (_cursor.isNull(_columnIndexOfLat)) {
                            _tmpLat = null
                        } else {
                            _tmpLat = _cursor.getDouble(_columnIndexOfLat)
                        }
                        val _tmpLng: Double?
                        if (_cursor.isNull(_columnIndexOfLng)) {
                            _tmpLng = null
                        } else {
                            _tmpLng = _cursor.getDouble(_columnIndexOfLng)
                        }
                        _item = BirthdayIndividual(_tmpUnitNumber, _tmpUnitName, _tmpUuid,
                                _tmpHouseholdUuid, _tmpIndividualId, _tmpPreferredName, _tmpDisplayName,
                                _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng)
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
     * Same as findAllDisplayForUnitOrderByBirthMonthAndDayFlow, except rows are selected by the
     * unit's parentUnitNumber, so members of every child unit are included.
     */
    public override fun findAllDisplayForParentUnitOrderByBirthMonthAndDayFlow(unitNumber: Long,
            currentMonth: Int): Flow<List<BirthdayIndividual>> {
        val _sql: String = """
            |
            |            SELECT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng 
            |            FROM individual 
            |              JOIN Household ON Household.uuid = individual.householdUuid 
            |              JOIN unit u ON u.unitNumber = Household.unitNumber
            |              LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            |            WHERE u.parentUnitNumber = ?
            |            ORDER BY CASE WHEN birthMonth < ? THEN birthMonth + 12 ELSE IFNULL(birthMonth, 99) END, birthDay, individual.sortName
            |        
            """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        _statement.bindLong(_argIndex, currentMonth.toLong())
        return CoroutinesRoom.Companion.createFlow(__db, false, arrayOf("individual", "Household",
                "unit", "thumbnail"), object : Callable<List<BirthdayIndividual>> {
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<BirthdayIndividual> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _columnIndexOfUnitNumber: Int = 0
                    val _columnIndexOfUnitName: Int = 1
                    val _columnIndexOfUuid: Int = 2
                    val _columnIndexOfHouseholdUuid: Int = 3
                    val _columnIndexOfIndividualId: Int = 4
                    val _columnIndexOfPreferredName: Int = 5
                    val _columnIndexOfDisplayName: Int = 6
                    val _columnIndexOfHead: Int = 7
                    val _columnIndexOfBirthYear: Int = 8
                    val _columnIndexOfBirthMonth: Int = 9
                    val _columnIndexOfBirthDay: Int = 10
                    val _columnIndexOfAddress: Int = 11
                    val _columnIndexOfLat: Int = 12
                    val _columnIndexOfLng: Int = 13
                    val _result: MutableList<BirthdayIndividual> =
                            ArrayList<BirthdayIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: BirthdayIndividual
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpPreferredName: String
                        _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
                        val _tmpHead: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfHead)
                        _tmpHead = _tmp != 0
                        val _tmpBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_columnIndexOfBirthYear) &&
                                _cursor.isNull(_columnIndexOfBirthMonth) &&
                                _cursor.isNull(_columnIndexOfBirthDay)) {
                            _tmpBirthDate = null
                        } else {
                            val _tmpBirthYear: Int?
                            if (_cursor.isNull(_columnIndexOfBirthYear)) {
                                _tmpBirthYear = null
                            } else {
                                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
                            }
                            val _tmpBirthMonth: Int?
                            if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                                _tmpBirthMonth = null
                            } else {
                                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
                            }
                            val _tmpBirthDay: Int?
                            if (_cursor.isNull(_columnIndexOfBirthDay)) {
                                _tmpBirthDay = null
                            } else {
                                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
                            }
                            _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                        }
                        val _tmpLat: Double?
                        if (_cursor.isNull(_columnIndexOfLat)) {
                            _tmpLat = null
                        } else {
                            _tmpLat = _cursor.getDouble(_columnIndexOfLat)
                        }
                        val _tmpLng: Double?
                        if (_cursor.isNull(_columnIndexOfLng)) {
                            _tmpLng = null
                        } else {
                            _tmpLng = _cursor.getDouble(_columnIndexOfLng)
                        }
                        _item = BirthdayIndividual(_tmpUnitNumber, _tmpUnitName, _tmpUuid,
                                _tmpHouseholdUuid, _tmpIndividualId, _tmpPreferredName, _tmpDisplayName,
                                _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    public override fun findAllDisplayForUnitAndOrgOrderByBirthMonthAndDayFlow(unitNumber: Long,
            orgUuid: String, currentMonth: Int): Flow<List<BirthdayIndividual>> {
        // The recursive CTE starts from the given organization and walks down the parentUuid links
        // within the same unit. UNION drops repeated rows, which also stops the walk on cycles.
        // DISTINCT keeps an individual who sits on several class rolls from appearing more than
        // once.
        val _sql: String = """
            |
            |            WITH RECURSIVE childOrgs(uuid, unitNumber) AS (
            |                VALUES (?, ?)
            |                UNION
            |                SELECT organization.uuid, organization.unitNumber
            |                FROM organization
            |                         JOIN childOrgs
            |                              ON organization.parentUuid = childOrgs.uuid AND organization.unitNumber = childOrgs.unitNumber
            |            )
            |            SELECT DISTINCT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng 
            |            FROM organization o
            |                 JOIN childOrgs ON o.uuid = childOrgs.uuid
            |                 JOIN classRoll cR ON cR.classId = o.uuid
            |                 JOIN individual ON cR.individualUuid = individual.uuid
            |                 JOIN Household on individual.householdUuid = Household.uuid
            |                 JOIN unit u on cR.unitNumber = u.unitNumber
            |                 LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            |            ORDER BY CASE WHEN birthMonth < ? THEN birthMonth + 12 ELSE IFNULL(birthMonth, 99) END, birthDay, individual.sortName
            |        
            """.trimMargin()
        // The order is orgUuid and unitNumber for the CTE's VALUES (?, ?), then currentMonth for
        // ORDER BY. This matches their textual order in the SQL, not the order of the method
        // parameters.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, orgUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 3
        _statement.bindLong(_argIndex, currentMonth.toLong())
        // Includes organization and classRoll because membership comes from them. Changes to
        // either one re-emit the list.
        return CoroutinesRoom.Companion.createFlow(__db, false, arrayOf("organization", "classRoll",
                "individual", "Household", "unit", "thumbnail"), object :
                Callable<List<BirthdayIndividual>> {
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<BirthdayIndividual> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _columnIndexOfUnitNumber: Int = 0
                    val _columnIndexOfUnitName: Int = 1
                    val _columnIndexOfUuid: Int = 2
                    val _columnIndexOfHouseholdUuid: Int = 3
                    val _columnIndexOfIndividualId: Int = 4
                    val _columnIndexOfPreferredName: Int = 5
                    val _columnIndexOfDisplayName: Int = 6
                    val _columnIndexOfHead: Int = 7
                    val _columnIndexOfBirthYear: Int = 8
                    val _columnIndexOfBirthMonth: Int = 9
                    val _columnIndexOfBirthDay: Int = 10
                    val _columnIndexOfAddress: Int = 11
                    val _columnIndexOfLat: Int = 12
                    val _columnIndexOfLng: Int = 13
                    val _result: MutableList<BirthdayIndividual> =
                            ArrayList<BirthdayIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: BirthdayIndividual
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpPreferredName: String
                        _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
                        val _tmpHead: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfHead)
                        _tmpHead = _tmp != 0
                        val _tmpBirthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_columnIndexOfBirthYear) &&
                                _cursor.isNull(_columnIndexOfBirthMonth) &&
                                _cursor.isNull(_columnIndexOfBirthDay)) {
                            _tmpBirthDate = null
                        } else {
                            val _tmpBirthYear: Int?
                            if (_cursor.isNull(_columnIndexOfBirthYear)) {
                                _tmpBirthYear = null
                            } else {
                                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
                            }
                            val _tmpBirthMonth: Int?
                            if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                                _tmpBirthMonth = null
                            } else {
                                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
                            }
                            val _tmpBirthDay: Int?
                            if (_cursor.isNull(_columnIndexOfBirthDay)) {
                                _tmpBirthDay = null
                            } else {
                                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
                            }
                            _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                        }
                        val _tmpLat: Double?
                        if (_cursor.isNull(_columnIndexOfLat)) {
                            _tmpLat = null
                        } else {
                            _tmpLat = _cursor.getDouble(_columnIndexOfLat)
                        }
                        val _tmpLng: Double?
                        if (_cursor.isNull(_columnIndexOfLng)) {
                            _tmpLng = null
                        } else {
                            _tmpLng = _cursor.getDouble(_columnIndexOfLng)
                        }
                        _item = BirthdayIndividual(_tmpUnitNumber, _tmpUnitName, _tmpUuid,
                                _tmpHouseholdUuid, _tmpIndividualId, _tmpPreferredName, _tmpDisplayName,
                                _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

  override fun findAllDisplayForUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>> {
    // SQLite sorts NULL first in ascending order, so individuals with no birth year come before
    // everyone else. sortName breaks ties among people with the same date.
    val _sql: String = "\n            SELECT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng \n            FROM individual \n              JOIN Household ON Household.uuid = individual.householdUuid \n              JOIN unit u ON u.unitNumber = Household.unitNumber\n              LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            WHERE u.unitNumber = ?\n            ORDER BY birthYear, birthMonth, birthDay, individual.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    // The flow re-runs the query whenever any of the listed tables changes. Adding a join without
    // adding its table here would leave results stale.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<BirthdayIndividual>> {
      override fun call(): List<BirthdayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is presized to the row count, so it does not grow while rows are read.
          val _result: MutableList<BirthdayIndividual> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(readBirthdayIndividual(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released when the callable is collected, not after each call, because the
      // flow reuses it for every re-query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun findAllDisplayForParentUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>> {
    // This query differs from the unit query only in its filter. It matches individuals whose unit
    // has the given number as its parentUnitNumber, so it covers the child units rather than the
    // unit itself.
    val _sql: String = "\n            SELECT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng \n            FROM individual \n              JOIN Household ON Household.uuid = individual.householdUuid \n              JOIN unit u ON u.unitNumber = Household.unitNumber\n              LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            WHERE u.parentUnitNumber = ?\n            ORDER BY birthYear, birthMonth, birthDay, individual.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<BirthdayIndividual>> {
      override fun call(): List<BirthdayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<BirthdayIndividual> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(readBirthdayIndividual(_cursor))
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

  override fun findAllDisplayForUnitAndOrgOrderByAgeFlow(unitNumber: Long, orgUuid: String): Flow<List<BirthdayIndividual>> {
    // The recursive CTE starts from the bound (orgUuid, unitNumber) pair and adds child
    // organizations of the same unit. UNION rather than UNION ALL drops repeated pairs, so a cycle
    // in parentUuid links cannot recurse forever. DISTINCT in the outer select collapses an
    // individual who sits on the roll of several classes in the tree.
    val _sql: String = "\n            WITH RECURSIVE childOrgs(uuid, unitNumber) AS (\n                VALUES (?, ?)\n                UNION\n                SELECT organization.uuid, organization.unitNumber\n                FROM organization\n                         JOIN childOrgs\n                              ON organization.parentUuid = childOrgs.uuid AND organization.unitNumber = childOrgs.unitNumber\n            )\n            SELECT DISTINCT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng \n            FROM organization o\n                 JOIN childOrgs ON o.uuid = childOrgs.uuid\n                 JOIN classRoll cR ON cR.classId = o.uuid\n                 JOIN individual ON cR.individualUuid = individual.uuid\n                 JOIN Household on individual.householdUuid = Household.uuid\n                 JOIN unit u on cR.unitNumber = u.unitNumber\n                 LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            ORDER BY birthYear, birthMonth, birthDay, individual.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // The bind order must follow VALUES (?, ?): the first placeholder is the uuid and the second
    // is the unit number.
    _statement.bindString(1, orgUuid)
    _statement.bindLong(2, unitNumber)
    // Every table read by the query is listed here, including the recursive organization join, so
    // a change to any of them re-emits the list.
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("organization", "classRoll", "individual", "Household", "unit", "thumbnail"),
        object : Callable<List<BirthdayIndividual>> {
      override fun call(): List<BirthdayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<BirthdayIndividual> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(readBirthdayIndividual(_cursor))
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

  // Column order: unitNumber, unitName, uuid, householdUuid, individualId, preferredName, displayName,
  // head, birthYear, birthMonth, birthDay, address, lat, lng
  private fun readBirthdayIndividual(_cursor: Cursor): BirthdayIndividual {
    val _tmpUnitNumber: Long = _cursor.getLong(0)
    val _tmpUnitName: String = _cursor.getString(1)
    val _tmpUuid: String = _cursor.getString(2)
    val _tmpHouseholdUuid: String = _cursor.getString(3)
    val _tmpIndividualId: Long = _cursor.getLong(4)
    val _tmpPreferredName: String = _cursor.getString(5)
    val _tmpDisplayName: String = _cursor.getString(6)
    // SQLite stores the boolean as an integer, and any nonzero value reads as true.
    val _tmpHead: Boolean = _cursor.getInt(7) != 0
    val _tmpAddress: String? = if (_cursor.isNull(11)) null else _cursor.getString(11)
    val _tmpLat: Double? = if (_cursor.isNull(12)) null else _cursor.getDouble(12)
    val _tmpLng: Double? = if (_cursor.isNull(13)) null else _cursor.getDouble(13)
    val _tmpBirthDate: MemberPartialDateImpl?
    if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
      _tmpBirthDate = null
    } else {
      val _tmpYear: Int? = if (_cursor.isNull(8)) null else _cursor.getInt(8)
      val _tmpMonth: Int? = if (_cursor.isNull(9)) null else _cursor.getInt(9)
      val _tmpDay: Int? = if (_cursor.isNull(10)) null else _cursor.getInt(10)
      _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
    }
    return BirthdayIndividual(_tmpUnitNumber, _tmpUnitName, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
        _tmpPreferredName, _tmpDisplayName, _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng)
  }

  override suspend fun findAllUuidsForHousehold(householdUuid: String): List<String> {
    // householdOrder fixes the order of members within a household for both the one-shot and the
    // flow variant.
    val _sql: String = "SELECT uuid FROM individual WHERE householdUuid = ? ORDER BY householdOrder"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, householdUuid)
    // The signal lets SQLite abort the query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This one-shot query runs once, so the statement is released right after the cursor
          // closes. The flow variants release it in finalize instead.
          _statement.release()
        }
      }
    })
  }

  override fun findAllUuidsForHouseholdFlow(householdUuid: String): Flow<List<String>> {
    val _sql: String = "SELECT uuid FROM individual WHERE householdUuid = ? ORDER BY householdOrder"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, householdUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<List<String>> {
      override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String = _cursor.getString(0)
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

  override fun findContactInfoByIndividualUuidAndUnitNumberFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?> {
    // Because the comparison yields 0 for a household in the given unit and 1 otherwise, a row
    // from that unit sorts first; rows from other units are returned only when none matches. LIMIT
    // 1 keeps a single row when the individual appears under several households.
    val _sql: String = "\n            SELECT individual.uuid AS individualUuid,\n                   householdUuid,\n                   individual.individualId,\n                   individual.unitNumber,\n                   individual.displayName,\n                   individual.officialName,\n                   individual.preferredName,\n                   individual.birthYear,\n                   individual.birthMonth,\n                   individual.birthDay,\n                   lat,\n                   lng,\n                   address,\n                   Household.addressPrivacy AS household_addressPrivacy,\n                   Household.coordinatesPrivacy AS household_coordinatesPrivacy,\n                   Household.photoPrivacy AS household_photoPrivacy,\n                   individual.photoPrivacy AS individual_photoPrivacy,\n                   individual.birthDayAndMonthPrivacy AS individual_birthDayAndMonthPrivacy,\n                   individual.workerId AS individualWorkerId\n            FROM individual\n                     JOIN Household ON individual.householdUuid = Household.uuid\n            WHERE individual.uuid = ? ORDER BY Household.unitNumber != ? LIMIT 1\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindString(1, individualUuid)
    _statement.bindLong(2, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household"), object : Callable<ContactInfo?> {
      override fun call(): ContactInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ContactInfo?
          if (_cursor.moveToFirst()) {
            // The uuid is read as nullable even though the WHERE clause matches it against a bound
            // value.
            val _tmpIndividualUuid: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
            val _tmpHouseholdUuid: String = _cursor.getString(1)
            val _tmpIndividualId: Long? = if (_cursor.isNull(2)) null else _cursor.getLong(2)
            val _tmpUnitNumber: Long = _cursor.getLong(3)
            val _tmpDisplayName: String = _cursor.getString(4)
            val _tmpOfficialName: String = _cursor.getString(5)
            val _tmpPreferredName: String = _cursor.getString(6)
            val _tmpLat: Double? = if (_cursor.isNull(10)) null else _cursor.getDouble(10)
            val _tmpLng: Double? = if (_cursor.isNull(11)) null else _cursor.getDouble(11)
            val _tmpAddress: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
            // workerId is index 18, the last column, and it may be NULL.
            val _tmpIndividualWorkerId: String? = if (_cursor.isNull(18)) null else _cursor.getString(18)
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int? = if (_cursor.isNull(7)) null else _cursor.getInt(7)
              val _tmpMonth: Int? = if (_cursor.isNull(8)) null else _cursor.getInt(8)
              val _tmpDay: Int? = if (_cursor.isNull(9)) null else _cursor.getInt(9)
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // A NULL privacy column, or a string the converter maps to null, throws here. This
            // fails the whole emission instead of producing a ContactInfo without a privacy level.
            val _tmpAddressPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(13)) null else _cursor.getString(13))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpCoordinatesPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(14)) null else _cursor.getString(14))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpHouseholdPhotoPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(15)) null else _cursor.getString(15))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            // The three household-level privacy values are grouped apart from the two
            // individual-level ones, because photo privacy exists at both levels.
            val _tmpHouseholdPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy, _tmpHouseholdPhotoPrivacy)
            val _tmpIndividualPhotoPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(16)) null else _cursor.getString(16))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(17)) null else _cursor.getString(17))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpIndividualPrivacy = IndividualPrivacyImpl(_tmpIndividualPhotoPrivacy, _tmpBirthDayAndMonthPrivacy)
            _result = ContactInfo(_tmpIndividualUuid, _tmpHouseholdUuid, _tmpIndividualId, _tmpUnitNumber,
                _tmpDisplayName, _tmpPreferredName, _tmpOfficialName, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng,
                _tmpHouseholdPrivacy, _tmpIndividualPrivacy, _tmpIndividualWorkerId)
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

  override fun findDisplayCallingByOrgTypeFlow(unitNumber: Long, orgTypes: List<String>):
      Flow<List<DisplayCallingIndividual>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT Household.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, Position.name AS calling, Household.address, Household.lat, Household.lng, Position.uuid AS positionUuid, individual.outOfUnit, Unit.proxy AS proxy ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM individual ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN Household ON Household.uuid = individual.householdUuid ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN Unit ON individual.unitNumber = Unit.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN position ON position.individualUuid = individual.uuid ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN organizationPosition oP ON oP.positionUuid = position.uuid ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN OrganizationType oT ON oT.uuid = oP.organizationUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE position.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND  oT.type in (")
    val _inputSize: Int = orgTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")").append("\n").append("            ORDER BY oP.positionOrder").append("\n").append("        ")
    val _sql: String = _stringBuilder.toString()
    // Takes unitNumber plus one slot per org type. An empty orgTypes list gives "in ()" with one
    // argument and matches nothing.
    val _statement: RoomSQLiteQuery = acquire(_sql, _inputSize + 1)
    var _argIndex: Int = 1
    // Slot 1 is the unit number because its "?" comes before the IN list. The org types then fill
    // slots 2 through orgTypes.size + 1 in list order.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    for (_item: String in orgTypes) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The flow re-runs call() whenever one of these tables changes, so every table in the join has
    // to be listed. If one is left out, edits to it would not refresh the callings list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "Unit",
        "position", "organizationPosition", "OrganizationType"), object : Callable<List<DisplayCallingIndividual>> {
      override fun call(): List<DisplayCallingIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Result columns are read by their position in the SELECT list
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfCalling: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _cursorIndexOfPositionUuid: Int = 10
          val _cursorIndexOfOutOfUnit: Int = 11
          val _cursorIndexOfProxy: Int = 12
          // Rows come ordered by oP.positionOrder. If someone has more than one matching position,
          // they appear once per position.
          val _result: MutableList<DisplayCallingIndividual> = ArrayList<DisplayCallingIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayCallingIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpCalling: String
            _tmpCalling = _cursor.getString(_cursorIndexOfCalling)
            // Address, lat and lng are read with null checks so that a household with no address
            // or location still maps to a row. The other text columns are read as non-null values.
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
            val _tmpPositionUuid: String
            _tmpPositionUuid = _cursor.getString(_cursorIndexOfPositionUuid)
            val _tmpOutOfUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfOutOfUnit)
            // Booleans are stored as integers, and any non-zero value reads as true. For example,
            // 1 gives true and 0 gives false.
            _tmpOutOfUnit = _tmp != 0
            val _tmpProxy: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_1 != 0
            _item = DisplayCallingIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpCalling,_tmpAddress,_tmpLat,_tmpLng,_tmpPositionUuid,_tmpOutOfUnit,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // A flow query runs again on each invalidation, so the statement cannot be released after
      // the first read. It is released only when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Counts every individual in every unit.
   */
  override suspend fun findCount(): Int {
    val _sql: String = "SELECT COUNT(1) FROM Individual"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT always returns one row, so the branch that yields 0 is only a guard.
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
          // A one-shot query runs once, so its statement is released right after the cursor is
          // closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits null if no individual has this uuid, or if the unit's proxy column is null. Otherwise it
   * emits true for a non-zero value.
   */
  override fun isIndividualProxyFlow(uuid: String): Flow<Boolean?> {
    val _sql: String = "SELECT proxy FROM unit JOIN individual i on unit.unitNumber = i.unitNumber WHERE i.uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // Watches both tables, so a change to either the unit's proxy flag or the individual's unit
    // reassignment causes a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit", "individual"), object :
        Callable<Boolean?> {
      override fun call(): Boolean? {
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
            // Null stays null, and a stored 0 becomes false.
            _result = _tmp?.let { it != 0 }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released only at finalization, because the flow may run the query many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * This is the one-shot form of isIndividualProxyFlow, with the same null rules.
   */
  override suspend fun isIndividualProxy(uuid: String): Boolean? {
    val _sql: String = "SELECT proxy FROM unit JOIN individual i on unit.unitNumber = i.unitNumber WHERE i.uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      override fun call(): Boolean? {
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
          _statement.release()
        }
      }
    })
  }

  /**
   * ORDER BY random() sorts the whole table to pick one uuid, so the cost grows with the number of
   * individuals. Returns null when the table is empty.
   */
  override suspend fun findRandomUuid(): String? {
    val _sql: String = "SELECT uuid FROM individual ORDER BY random() LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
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
   * Matches only if the individual belongs to the given unit. Otherwise the flow emits null.
   */
  override fun findDisplayNameFlow(individualUuid: String, unitNumber: Long): Flow<String?> {
    val _sql: String = "SELECT displayName FROM individual WHERE uuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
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
   * Returns null unless the individual is in the given household.
   */
  override suspend fun findPreferredName(individualUuid: String, householdUuid: String): String? {
    val _sql: String = "SELECT preferredName FROM individual WHERE uuid = ? AND householdUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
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
   * The parameters are declared as unitNumber then individualUuid, but they bind in SQL order:
   * individualUuid to slot 1 and unitNumber to slot 2.
   */
  override suspend fun findPreferredName(unitNumber: Long, individualUuid: String): String? {
    val _sql: String = "SELECT preferredName FROM individual WHERE uuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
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

  override suspend fun findIndividualUuidForSingleMemberHousehold(householdUuid: String): String? {
    // The HAVING clause drops the group when the household has zero members or more than one. So a
    // uuid comes back only when exactly one individual has this householdUuid.
    val _sql: String = "SELECT uuid FROM individual WHERE householdUuid = ? GROUP BY householdUuid HAVING COUNT(uuid) = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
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
   * Returns 0 for an unknown household, because COUNT still yields a single row.
   */
  override suspend fun findHouseholdMembersCount(householdUuid: String): Int {
    val _sql: String = "SELECT COUNT(1) FROM Individual WHERE householdUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      override fun call(): Int {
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows of Individual whose uuid is in uuids and whose unitNumber equals unitNumber.
   * Rows with a uuid absent from the table are simply missing from the result, so the list can be
   * shorter than uuids; a uuid listed twice still matches its row once. Each row is mapped into an
   * IndividualEntity, and the whole call fails if any row breaks one of the non-null rules checked
   * below.
   */
  override suspend fun findAllForUuids(unitNumber: Long, uuids: List<String>): List<IndividualEntity> {
    val _stringBuilder = newStringBuilder()
    // The IN list is built at call time because its length depends on uuids. For three uuids the
    // final SQL reads "SELECT * FROM Individual WHERE uuid IN (?,?,?) AND unitNumber = ?".
    _stringBuilder.append("SELECT * FROM Individual WHERE uuid IN (")
    val _inputSize = uuids.size
    // One placeholder per uuid. With an empty list no placeholders are written, leaving "IN ()" in
    // the statement.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND unitNumber = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // The uuid placeholders come first and the unit number last, so the count is the list size
    // plus one; with 3 uuids that is 4 arguments.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    // SQLite bind indexes start at 1, so the uuids occupy indexes 1 through the list size.
    var _argIndex: Int = 1
    for (_item: String in uuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The unit number binds to the slot after the last uuid, index 4 when there are 3 uuids. This
    // must follow the order in which the SQL text was assembled.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The query runs off the calling coroutine's thread and can be cancelled through the signal.
    // The false flag means it is not wrapped in a transaction.
    return execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are looked up by name instead of by position, so a change in column order in the
        // table does not break the mapping. A missing column throws before any row is read.
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
        val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
        val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
        val _cursorIndexOfIsMember: Int = getColumnIndexOrThrow(_cursor, "member")
        val _cursorIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
        val _cursorIndexOfIsHead: Int = getColumnIndexOrThrow(_cursor, "head")
        val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
        val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
        val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
        val _cursorIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
        val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
        val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
        val _cursorIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
        val _cursorIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
        val _cursorIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
        val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
        val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
        val _cursorIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
        val _cursorIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
        val _cursorIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
        val _cursorIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
        val _cursorIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
        val _cursorIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
        val _cursorIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
        val _cursorIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
        val _cursorIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
        val _cursorIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
        val _cursorIndexOfIsBic: Int = getColumnIndexOrThrow(_cursor, "bic")
        val _cursorIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
        val _cursorIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
        val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
        val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
        val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
        val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
        val _cursorIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
        val _cursorIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
        val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
        val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
        val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
        val _cursorIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
        val _cursorIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
        val _cursorIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
        val _cursorIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
        val _cursorIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
        val _cursorIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
        val _cursorIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
        val _cursorIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
        val _cursorIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
        val _cursorIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
        val _cursorIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
        val _cursorIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
        val _cursorIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
        val _cursorIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
        val _cursorIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
        val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
        val _cursorIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor, "birthDayAndMonthPrivacy")
        // The list is sized from the cursor's row count so it never has to grow while rows are
        // added.
        val _result: MutableList<IndividualEntity> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item_1: IndividualEntity
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpHouseholdUuid: String
          _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
          val _tmpUnitNumber: Long
          _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
          val _tmpIndividualId: Long
          _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
          val _tmpIsMember: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsMember)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsMember)
          }
          _tmpIsMember = _tmp?.let { it != 0 }
          val _tmpHouseholdOrder: Int
          _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
          val _tmpIsHead: Boolean
          val _tmp_1: Int
          // The other flags read NULL as 0 through getInt, which makes them false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
          _tmpIsHead = _tmp_1 != 0
          val _tmpDisplayName: String
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
          val _tmpPreferredName: String
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
          val _tmpSortName: String
          _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
          val _tmpOfficialName: String
          _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
          val _tmpGivenName: String
          _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
          val _tmpFamilyName: String
          _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
          val _tmpAgeGroup: AgeGroup
          val _tmpAgeGroup_1: String?
          if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
            _tmpAgeGroup_1 = null
          } else {
            _tmpAgeGroup_1 = _cursor.getString(_cursorIndexOfAgeGroup)
          }
          val _tmp_2: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmpAgeGroup_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
          } else {
            _tmpAgeGroup = _tmp_2
          }
          val _tmpBirthLocation: String
          _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
          val _tmpBirthCountry: String
          _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
          val _tmpSex: Sex?
          val _tmpSex_1: String?
          if (_cursor.isNull(_cursorIndexOfSex)) {
            _tmpSex_1 = null
          } else {
            _tmpSex_1 = _cursor.getString(_cursorIndexOfSex)
          }
          // Unlike ageGroup, the sex value is passed through with no null check, so what it holds
          // for a NULL column depends on the converter's return type.
          _tmpSex = MemberEnumConverters.fromStringToSex(_tmpSex_1)
          val _tmpMrn: String
          _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
          val _tmpMrnLookup: String
          _tmpMrnLookup = _cursor.getString(_cursorIndexOfMrnLookup)
          val _tmpMaidenName: String
          _tmpMaidenName = _cursor.getString(_cursorIndexOfMaidenName)
          val _tmpFatherUuid: String
          _tmpFatherUuid = _cursor.getString(_cursorIndexOfFatherUuid)
          val _tmpFatherName: String
          _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName)
          val _tmpMotherUuid: String
          _tmpMotherUuid = _cursor.getString(_cursorIndexOfMotherUuid)
          val _tmpMotherName: String
          _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName)
          val _tmpMissionLocation: String
          _tmpMissionLocation = _cursor.getString(_cursorIndexOfMissionLocation)
          val _tmpMissionLanguage: String
          _tmpMissionLanguage = _cursor.getString(_cursorIndexOfMissionLanguage)
          val _tmpPriorUnitNumber: Long
          // priorUnitNumber is read with getLong, so a NULL comes back as 0.
          _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
          val _tmpPriorUnitName: String
          _tmpPriorUnitName = _cursor.getString(_cursorIndexOfPriorUnitName)
          val _tmpIsBic: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBic)
          _tmpIsBic = _tmp_3 != 0
          val _tmpPriesthoodOffice: PriesthoodOffice?
          val _tmpPriesthoodOffice_1: String?
          if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
            _tmpPriesthoodOffice_1 = null
          } else {
            _tmpPriesthoodOffice_1 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
          }
          // priesthoodOffice is nullable, so a NULL column or a converter result of null is kept
          // as null.
          _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmpPriesthoodOffice_1)
          val _tmpOutOfUnit: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfOutOfUnit)
          _tmpOutOfUnit = _tmp_4 != 0
          val _tmpEditContact: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfEditContact)
          _tmpEditContact = _tmp_5 != 0
          val _tmpEditCoordinates: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfEditCoordinates)
          _tmpEditCoordinates = _tmp_6 != 0
          val _tmpEditPhoto: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfEditPhoto)
          _tmpEditPhoto = _tmp_7 != 0
          val _tmpViewPhoto: Boolean
          val _tmp_8: Int
          _tmp_8 = _cursor.getInt(_cursorIndexOfViewPhoto)
          _tmpViewPhoto = _tmp_8 != 0
          val _tmpViewMembershipInfo: Boolean
          val _tmp_9: Int
          _tmp_9 = _cursor.getInt(_cursorIndexOfViewMembershipInfo)
          _tmpViewMembershipInfo = _tmp_9 != 0
          val _tmpRecordOrdinance: Boolean
          val _tmp_10: Int
          _tmp_10 = _cursor.getInt(_cursorIndexOfRecordOrdinance)
          _tmpRecordOrdinance = _tmp_10 != 0
          val _tmpWorkerId: String?
          if (_cursor.isNull(_cursorIndexOfWorkerId)) {
            _tmpWorkerId = null
          } else {
            _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
          }
          val _tmpError: String?
          if (_cursor.isNull(_cursorIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _cursor.getString(_cursorIndexOfError)
          }
          val _tmpDirty: Boolean
          val _tmp_11: Int
          _tmp_11 = _cursor.getInt(_cursorIndexOfDirty)
          _tmpDirty = _tmp_11 != 0
          val _tmpBirthDate: MemberPartialDateImpl?
          val _tmp_12: Int?
          if (_cursor.isNull(_cursorIndexOfBirthYear)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfBirthYear)
          }
          val _tmp_13: Int?
          if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfBirthMonth)
          }
          val _tmp_14: Int?
          if (_cursor.isNull(_cursorIndexOfBirthDay)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfBirthDay)
          }
          // The date object is null only when all three parts are NULL. Any single part being
          // present yields a partial date, for example year 1980 with a null month and a null day.
          if (_tmp_12 == null && _tmp_13 == null && _tmp_14 == null) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = MemberPartialDateImpl(
              year = _tmp_12,
              month = _tmp_13,
              day = _tmp_14,
            )
          }
          // Father, mother, prior-unit and move-in dates follow the same rule of treating all
          // three parts being NULL as no date at all.
          val _tmpFatherBirthDate: MemberPartialDateImpl?
          val _tmp_15: Int?
          if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfFatherBirthYear)
          }
          val _tmp_16: Int?
          if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
          }
          val _tmp_17: Int?
          if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfFatherBirthDay)
          }
          if (_tmp_15 == null && _tmp_16 == null && _tmp_17 == null) {
            _tmpFatherBirthDate = null
          } else {
            _tmpFatherBirthDate = MemberPartialDateImpl(
              year = _tmp_15,
              month = _tmp_16,
              day = _tmp_17,
            )
          }
          val _tmpMotherBirthDate: MemberPartialDateImpl?
          val _tmp_18: Int?
          if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _cursor.getInt(_cursorIndexOfMotherBirthYear)
          }
          val _tmp_19: Int?
          if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
          }
          val _tmp_20: Int?
          if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfMotherBirthDay)
          }
          if (_tmp_18 == null && _tmp_19 == null && _tmp_20 == null) {
            _tmpMotherBirthDate = null
          } else {
            _tmpMotherBirthDate = MemberPartialDateImpl(
              year = _tmp_18,
              month = _tmp_19,
              day = _tmp_20,
            )
          }
          val _tmpPriorUnitLastDate: MemberPartialDateImpl?
          val _tmp_21: Int?
          if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
          }
          val _tmp_22: Int?
          if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
          }
          val _tmp_23: Int?
          if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
          }
          if (_tmp_21 == null && _tmp_22 == null && _tmp_23 == null) {
            _tmpPriorUnitLastDate = null
          } else {
            _tmpPriorUnitLastDate = MemberPartialDateImpl(
              year = _tmp_21,
              month = _tmp_22,
              day = _tmp_23,
            )
          }
          val _tmpMoveInDate: MemberPartialDateImpl?
          val _tmp_24: Int?
          if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfMoveInYear)
          }
          val _tmp_25: Int?
          if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _cursor.getInt(_cursorIndexOfMoveInMonth)
          }
          val _tmp_26: Int?
          if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _cursor.getInt(_cursorIndexOfMoveInDay)
          }
          if (_tmp_24 == null && _tmp_25 == null && _tmp_26 == null) {
            _tmpMoveInDate = null
          } else {
            _tmpMoveInDate = MemberPartialDateImpl(
              year = _tmp_24,
              month = _tmp_25,
              day = _tmp_26,
            )
          }
          // Both privacy levels are required. A NULL value, or one the converter rejects, throws
          // an error instead of falling back to a default.
          val _tmpIndividualPrivacyImpl: IndividualPrivacyImpl
          val _tmpPhotoPrivacy: PrivacyLevel
          val _tmpPhotoPrivacy_1: String?
          if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
            _tmpPhotoPrivacy_1 = null
          } else {
            _tmpPhotoPrivacy_1 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
          }
          val _tmp_27: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmpPhotoPrivacy_1)
          if (_tmp_27 == null) {
            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
          } else {
            _tmpPhotoPrivacy = _tmp_27
          }
          val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
          val _tmpBirthDayAndMonthPrivacy_1: String?
          if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
            _tmpBirthDayAndMonthPrivacy_1 = null
          } else {
            _tmpBirthDayAndMonthPrivacy_1 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
          }
          val _tmp_28: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmpBirthDayAndMonthPrivacy_1)
          if (_tmp_28 == null) {
            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
          } else {
            _tmpBirthDayAndMonthPrivacy = _tmp_28
          }
          // The two privacy levels are gathered into one embedded value before the entity is
          // built.
          _tmpIndividualPrivacyImpl = IndividualPrivacyImpl(
            photoPrivacy = _tmpPhotoPrivacy,
            birthDayAndMonthPrivacy = _tmpBirthDayAndMonthPrivacy,
          )
          // All named arguments are matched to the entity by name, so their order here does not
          // matter.
          _item_1 = IndividualEntity(
            uuid = _tmpUuid,
            householdUuid = _tmpHouseholdUuid,
            unitNumber = _tmpUnitNumber,
            individualId = _tmpIndividualId,
            member = _tmpIsMember,
            householdOrder = _tmpHouseholdOrder,
            head = _tmpIsHead,
            displayName = _tmpDisplayName,
            preferredName = _tmpPreferredName,
            sortName = _tmpSortName,
            officialName = _tmpOfficialName,
            givenName = _tmpGivenName,
            familyName = _tmpFamilyName,
            ageGroup = _tmpAgeGroup,
            birthLocation = _tmpBirthLocation,
            birthCountry = _tmpBirthCountry,
            sex = _tmpSex,
            mrn = _tmpMrn,
            mrnLookup = _tmpMrnLookup,
            maidenName = _tmpMaidenName,
            fatherUuid = _tmpFatherUuid,
            fatherName = _tmpFatherName,
            motherUuid = _tmpMotherUuid,
            motherName = _tmpMotherName,
            missionLocation = _tmpMissionLocation,
            missionLanguage = _tmpMissionLanguage,
            priorUnitNumber = _tmpPriorUnitNumber,
            priorUnitName = _tmpPriorUnitName,
            bic = _tmpIsBic,
            priesthoodOffice = _tmpPriesthoodOffice,
            outOfUnit = _tmpOutOfUnit,
            editContact = _tmpEditContact,
            editCoordinates = _tmpEditCoordinates,
            editPhoto = _tmpEditPhoto,
            viewPhoto = _tmpViewPhoto,
            viewMembershipInfo = _tmpViewMembershipInfo,
            recordOrdinance = _tmpRecordOrdinance,
            workerId = _tmpWorkerId,
            error = _tmpError,
            dirty = _tmpDirty,
            birthDate = _tmpBirthDate,
            fatherBirthDate = _tmpFatherBirthDate,
            motherBirthDate = _tmpMotherBirthDate,
            priorUnitLastDate = _tmpPriorUnitLastDate,
            moveInDate = _tmpMoveInDate,
            privacy = _tmpIndividualPrivacyImpl,
          )
          _result.add(_item_1)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Emits all individuals whose own unit is unitNumber, sorted by sortName. It emits again
   * whenever any of the four observed tables changes.
   */
  public override fun findAllDisplayForUnitFlow(unitNumber: Long):
      Flow<List<DisplayIndividual>> {
    // The order of this SELECT list is a contract with the index constants inside call(). Columns
    // are read by position, not by name, so inserting or reordering a column silently shifts every
    // later field.
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.unitNumber = ?
            ORDER BY individual.sortName
        """
    // The statement has exactly one placeholder, so it is acquired with one argument slot.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Listing thumbnail makes thumbnail writes re-run the query even though no thumbnail column is
    // selected. Dropping a table from this array stops re-emission when that table changes. The
    // flag false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      // Runs once per emission. The same bound _statement is reused each time, which is why it is
      // released only in finalize and not after each read.
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes 0 to 19 match the SELECT list in order. unitNumber is index 0 and unit.proxy
          // is index 19.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            // The flag is stored as an integer. Any non-zero value means true. A NULL column reads
            // as 0 through getInt and so becomes false.
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // Birth date is null only when year, month and day are all NULL. If any one is
            // present, a partial date is built. For example, year 1980 with NULL month and day
            // gives MemberPartialDateImpl(1980, null, null).
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // Age group is required. A NULL column, or a string the converter maps to null, throws
            // IllegalStateException from error(). That aborts the whole list and fails the flow,
            // not just the one row.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            // Latitude and longitude come from the joined Household row and stay null when unset.
            // They are never defaulted to 0.0, which would be a real coordinate.
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            // Sex and priesthood office are optional. A NULL column is passed to the converter as
            // null and its result is kept as is, with no error.
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Constructor arguments are positional and must follow DisplayIndividual's parameter
            // order. Swapping two same-typed values, such as two Strings or two Booleans, would
            // still compile.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          // An empty cursor yields an empty list, not null.
          return _result
        } finally {
          // The cursor is closed even if a row mapping throws, for example on a missing age group.
          _cursor.close()
        }
      }

      // The statement must outlive many call() runs of the flow, so it goes back to Room's pool
      // only when this Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same result shape as findAllDisplayForUnitFlow, narrowed to rows where query matches any of
   * six name or record-number columns.
   */
  public override fun findAllDisplayForUnitAndQueryFlow(unitNumber: Long, query: String):
      Flow<List<DisplayIndividual>> {
    // Besides the unit filter, this adds six LIKE tests joined by OR. Any one match includes the
    // row. officialName, mrn and mrnLookup are filtered on but not selected.
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.unitNumber = ? 
                    AND (
                        individual.displayName LIKE ? 
                        OR individual.preferredName LIKE ? 
                        OR individual.officialName LIKE ? 
                        OR individual.sortName LIKE ? 
                        OR individual.mrn LIKE ?
                        OR individual.mrnLookup LIKE ?
                    )
            ORDER BY individual.sortName
        """
    // One slot is for unitNumber and six are for the repeated query string, seven in total.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The query string is bound verbatim to each LIKE. No wildcards are added, so a caller wanting
    // a substring match must pass them, for example "%ann%". Without them, the test is a
    // whole-value match, case-insensitive for ASCII under SQLite's default LIKE.
    _statement.bindString(_argIndex, query)
    _argIndex = 3
    _statement.bindString(_argIndex, query)
    _argIndex = 4
    _statement.bindString(_argIndex, query)
    _argIndex = 5
    _statement.bindString(_argIndex, query)
    _argIndex = 6
    _statement.bindString(_argIndex, query)
    _argIndex = 7
    _statement.bindString(_argIndex, query)
    // Observed tables match the unfiltered variant, so a search result refreshes on the same
    // writes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes match the SELECT list, which is the same twenty columns in the same order as
          // the unfiltered query.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // Null only when all three birth parts are NULL. Otherwise any present part is kept in
            // a partial date.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // A missing or unconvertible age group throws and fails the flow.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Arguments follow DisplayIndividual's parameter order exactly.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is held for the flow's lifetime and released only at finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits individuals from every unit whose parentUnitNumber equals unitNumber. The parent unit's
   * own members appear only if that unit lists itself as its parent.
   */
  public override fun findAllDisplayForParentUnitFlow(unitNumber: Long):
      Flow<List<DisplayIndividual>> {
    // The SELECT list and joins are identical to the per-unit query; only the WHERE column
    // differs. The index constants below depend on that.
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.parentUnitNumber = ?
            ORDER BY individual.sortName
        """
    // A single placeholder holds the parent unit number.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Changes to any of the four tables re-run the query and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions 0 to 19 follow the SELECT list order.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // All three birth parts NULL gives a null date. Any present part yields a partial
            // date.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // A NULL or unmapped age group throws IllegalStateException and ends the flow with
            // that error.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Arguments are positional in DisplayIndividual's order.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released only when the Callable is collected, because the flow reuses the statement for
      // each emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Parent-unit variant of the search. It filters child-unit members by the same six LIKE tests.
   */
  public override fun findAllDisplayForParentUnitAndQueryFlow(unitNumber: Long, query: String):
      Flow<List<DisplayIndividual>> {
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.parentUnitNumber = ? 
                    AND (
                        individual.displayName LIKE ? 
                        OR individual.preferredName LIKE ? 
                        OR individual.officialName LIKE ? 
                        OR individual.sortName LIKE ? 
                        OR individual.mrn LIKE ?
                        OR individual.mrnLookup LIKE ?
                    )
            ORDER BY individual.sortName
        """
    // One parent unit number plus six copies of the search string.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The search string is bound unchanged to each LIKE, so the caller controls wildcards.
    _statement.bindString(_argIndex, query)
    _argIndex = 3
    _statement.bindString(_argIndex, query)
    _argIndex = 4
    _statement.bindString(_argIndex, query)
    _argIndex = 5
    _statement.bindString(_argIndex, query)
    _argIndex = 6
    _statement.bindString(_argIndex, query)
    _argIndex = 7
    _statement.bindString(_argIndex, query)
    // Observed tables are the same as in the other display flows.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes follow the SELECT list, and the columns are shared with the other three
          // display queries.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // A null date requires all three parts to be NULL.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // Age group must map to a non-null value, or the whole emission fails.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Positional constructor call in DisplayIndividual's order.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is kept for repeated emissions and returned to the pool at finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot suspend read of the given individuals in one household, ordered by householdOrder. A
   * uuid not in that household is simply absent from the result. Duplicate uuids in the collection
   * do not duplicate rows.
   */
  public override suspend fun findMoveOutIndividuals(householdUuid: String,
      individualUuids: Collection<String>): List<MoveOutMember> {
    // The SQL is built at run time because the IN list needs one placeholder per uuid.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT Individual.uuid AS individualUuid,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.householdUuid AS householdUuid,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.displayName AS displayName,")
    _stringBuilder.appendLine();
    // Two columns are named displayName in the tables. The household one is aliased so the two
    // stay distinct, and positions 2 and 3 below tell them apart.
    _stringBuilder.append("                  Household.displayName AS householdDisplayName,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.head as head,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.outOfUnit as outOfUnit")
    _stringBuilder.appendLine();
    _stringBuilder.append("           FROM Individual JOIN Household ON Individual.householdUuid = Household.uuid")
    _stringBuilder.appendLine();
    _stringBuilder.append("           WHERE Individual.householdUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND Individual.uuid IN (")
    // The number of placeholders equals the collection size. An empty collection produces "IN ()",
    // which SQLite treats as an empty set, so the result is an empty list rather than an error.
    val _inputSize: Int = individualUuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.appendLine()
    _stringBuilder.append("           ORDER BY Individual.householdOrder")
    _stringBuilder.appendLine()
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The household uuid takes slot 1 and each individual uuid takes one more slot. For example, 3
    // uuids give 4 arguments, bound at indexes 2, 3 and 4.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    // Binding follows the collection's iteration order. The row order comes from ORDER BY, not
    // from this order.
    for (_item: String in individualUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Lets coroutine cancellation interrupt the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Unlike the flows, this runs once. The flag false means no wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MoveOutMember>> {
      public override fun call(): List<MoveOutMember> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions follow the aliased SELECT list: individualUuid, householdUuid, displayName,
          // householdDisplayName, head, outOfUnit.
          val _cursorIndexOfIndividualUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          // The suffix _1 marks the household's display name at position 3, separate from the
          // individual's at position 2.
          val _cursorIndexOfDisplayName_1: Int = 3
          val _cursorIndexOfHead: Int = 4
          val _cursorIndexOfOutOfUnit: Int = 5
          val _result: MutableList<MoveOutMember> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item_1: MoveOutMember
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpHouseholdDisplayName: String
            _tmpHouseholdDisplayName = _cursor.getString(_cursorIndexOfDisplayName_1)
            // Non-zero integers map to true. NULL reads as 0 and becomes false.
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHead)
            _tmpHead = _tmp != 0
            val _tmpOutOfUnit: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_1 != 0
            // Arguments are positional in MoveOutMember's parameter order.
            _item_1 =
                MoveOutMember(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpDisplayName,_tmpHouseholdDisplayName,_tmpHead,_tmpOutOfUnit)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // The cursor is closed and the statement released in finally. The statement is not
          // reused, so it is freed even when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every Individual row matching both the household and the unit. An empty list means no
   * match, never null.
   */
  public override suspend fun findAllByHouseholdUuidAndUnitNumber(householdUuid: String,
      unitNumber: Long): List<IndividualEntity> {
    val _sql: String = "SELECT * FROM Individual WHERE householdUuid = ? AND unitNumber = ?"
    // The statement comes from Room's shared pool and has two bind slots. It is released in the
    // finally block, so it is not reused after this call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // SQLite bind indexes start at 1. Index 1 binds householdUuid and index 2 binds unitNumber, in
    // the order of the placeholders in the SQL.
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The query runs on Room's coroutine executor with inTransaction set to false. The
    // cancellation signal lets a cancelled coroutine interrupt the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<IndividualEntity>> {
      public override fun call(): List<IndividualEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
          val _cursorIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
          val _cursorIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
          val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
          val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
          val _cursorIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
          val _cursorIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
          val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
          val _cursorIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
          val _cursorIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
          val _cursorIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
          val _cursorIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
          val _cursorIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
          val _cursorIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
          val _cursorIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
          val _cursorIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
          val _cursorIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
          val _cursorIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
          val _cursorIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
          val _cursorIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
          val _cursorIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
          val _cursorIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
          val _cursorIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
          val _cursorIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
          val _cursorIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
          val _cursorIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
          val _cursorIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
          val _cursorIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
          val _cursorIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
          val _cursorIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
          val _cursorIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
          val _cursorIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
          val _cursorIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
          val _cursorIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
          val _cursorIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
          val _cursorIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
          val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _cursorIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor, "birthDayAndMonthPrivacy")
          // The list is pre-sized to the row count, and rows are added in cursor order. The SQL
          // has no ORDER BY, so that order is whatever SQLite returns.
          val _result: MutableList<IndividualEntity> = ArrayList<IndividualEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualEntity
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpMember: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMember)
            }
            // The member column is stored as an integer. Any non-zero value means true, zero means
            // false, and a NULL column stays null, so three states survive.
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
            // head is read with getInt and no null check. A NULL column therefore reads as
            // whatever getInt returns for null, then becomes false through the non-zero test.
            _tmpHead = _tmp_1 != 0
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
            val _tmpGivenName: String
            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpAgeGroup: AgeGroup
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_3: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
            // AgeGroup is non-null on the entity, so a null column or a string the converter maps
            // to null aborts the whole query with IllegalStateException. This is not a per-row
            // skip.
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_3
            }
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
            val _tmpSex: Sex?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex)
            }
            // Unlike AgeGroup, the Sex result is passed on without a null check. What a null
            // column maps to is decided entirely by fromStringToSex.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
            val _tmpMrn: String
            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
            val _tmpMrnLookup: String
            _tmpMrnLookup = _cursor.getString(_cursorIndexOfMrnLookup)
            val _tmpMaidenName: String
            _tmpMaidenName = _cursor.getString(_cursorIndexOfMaidenName)
            val _tmpFatherUuid: String
            _tmpFatherUuid = _cursor.getString(_cursorIndexOfFatherUuid)
            val _tmpFatherName: String
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName)
            val _tmpMotherUuid: String
            _tmpMotherUuid = _cursor.getString(_cursorIndexOfMotherUuid)
            val _tmpMotherName: String
            _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName)
            val _tmpMissionLocation: String
            _tmpMissionLocation = _cursor.getString(_cursorIndexOfMissionLocation)
            val _tmpMissionLanguage: String
            _tmpMissionLanguage = _cursor.getString(_cursorIndexOfMissionLanguage)
            val _tmpPriorUnitNumber: Long
            _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
            val _tmpPriorUnitName: String
            _tmpPriorUnitName = _cursor.getString(_cursorIndexOfPriorUnitName)
            val _tmpBic: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfBic)
            _tmpBic = _tmp_5 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            // The priesthood office result is passed on unchecked, like Sex. Whatever
            // fromStringToPriesthoodOffice returns for a null or unknown string ends up in the
            // entity.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_6)
            val _tmpOutOfUnit: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_7 != 0
            val _tmpEditContact: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp_8 != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_9 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_10 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_11 != 0
            val _tmpViewMembershipInfo: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_cursorIndexOfViewMembershipInfo)
            _tmpViewMembershipInfo = _tmp_12 != 0
            val _tmpRecordOrdinance: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfRecordOrdinance)
            _tmpRecordOrdinance = _tmp_13 != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpDirty: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_14 != 0
            val _tmpBirth: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirth = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            } else {
              _tmpBirth = null
            }
            val _tmpFatherBirth: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfFatherBirthYear) || !_cursor.isNull(_cursorIndexOfFatherBirthMonth) || !_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
              val _tmpFatherBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
                _tmpFatherBirthYear = null
              } else {
                _tmpFatherBirthYear = _cursor.getInt(_cursorIndexOfFatherBirthYear)
              }
              val _tmpFatherBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
                _tmpFatherBirthMonth = null
              } else {
                _tmpFatherBirthMonth = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
              }
              val _tmpFatherBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
                _tmpFatherBirthDay = null
              } else {
                _tmpFatherBirthDay = _cursor.getInt(_cursorIndexOfFatherBirthDay)
              }
              _tmpFatherBirth = MemberPartialDateImpl(_tmpFatherBirthYear,_tmpFatherBirthMonth,_tmpFatherBirthDay)
            } else {
              _tmpFatherBirth = null
            }
            val _tmpMotherBirth: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfMotherBirthYear) || !_cursor.isNull(_cursorIndexOfMotherBirthMonth) || !_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
              val _tmpMotherBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
                _tmpMotherBirthYear = null
              } else {
                _tmpMotherBirthYear = _cursor.getInt(_cursorIndexOfMotherBirthYear)
              }
              val _tmpMotherBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
                _tmpMotherBirthMonth = null
              } else {
                _tmpMotherBirthMonth = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
              }
              val _tmpMotherBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
                _tmpMotherBirthDay = null
              } else {
                _tmpMotherBirthDay = _cursor.getInt(_cursorIndexOfMotherBirthDay)
              }
              _tmpMotherBirth = MemberPartialDateImpl(_tmpMotherBirthYear,_tmpMotherBirthMonth,_tmpMotherBirthDay)
            } else {
              _tmpMotherBirth = null
            }
            val _tmpPriorUnitLast: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfPriorUnitLastYear) || !_cursor.isNull(_cursorIndexOfPriorUnitLastMonth) || !_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
              val _tmpPriorUnitLastYear: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpPriorUnitLastYear = null
              } else {
                _tmpPriorUnitLastYear = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
              }
              val _tmpPriorUnitLastMonth: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpPriorUnitLastMonth = null
              } else {
                _tmpPriorUnitLastMonth = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
              }
              val _tmpPriorUnitLastDay: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpPriorUnitLastDay = null
              } else {
                _tmpPriorUnitLastDay = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
              }
              _tmpPriorUnitLast = MemberPartialDateImpl(_tmpPriorUnitLastYear,_tmpPriorUnitLastMonth,_tmpPriorUnitLastDay)
            } else {
              _tmpPriorUnitLast = null
            }
            val _tmpMoveIn: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfMoveInYear) || !_cursor.isNull(_cursorIndexOfMoveInMonth) || !_cursor.isNull(_cursorIndexOfMoveInDay)) {
              val _tmpMoveInYear: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
                _tmpMoveInYear = null
              } else {
                _tmpMoveInYear = _cursor.getInt(_cursorIndexOfMoveInYear)
              }
              val _tmpMoveInMonth: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
                _tmpMoveInMonth = null
              } else {
                _tmpMoveInMonth = _cursor.getInt(_cursorIndexOfMoveInMonth)
              }
              val _tmpMoveInDay: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
                _tmpMoveInDay = null
              } else {
                _tmpMoveInDay = _cursor.getInt(_cursorIndexOfMoveInDay)
              }
              _tmpMoveIn = MemberPartialDateImpl(_tmpMoveInYear,_tmpMoveInMonth,_tmpMoveInDay)
            } else {
              _tmpMoveIn = null
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_16: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_15)
            // Photo privacy is required. A null or unconvertible value throws and fails the entire
            // list, not just this row.
            if (_tmp_16 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_16
            }
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
            }
            val _tmp_18: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_17)
            // Birthday privacy is required as well. The same failure applies as for photo privacy,
            // so both columns must always hold a value the converter accepts.
            if (_tmp_18 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_18
            }
            val _tmpPrivacy: IndividualPrivacyImpl
            // The two privacy columns are grouped into one privacy object, so the entity carries a
            // single privacy field rather than two flat ones.
            _tmpPrivacy = IndividualPrivacyImpl(_tmpPhotoPrivacy,_tmpBirthDayAndMonthPrivacy)
            // The constructor arguments are positional. Their order must track IndividualEntity's
            // parameter list exactly, or same-typed values such as the many Strings and Booleans
            // would be silently swapped.
            _item = IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirth,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirth,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirth,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLast,_tmpMoveIn,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the pooled statement is released even when a converter check
          // throws. This keeps both resources from leaking on a bad row.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns null both when no row has this uuid and when the matching row's individualId is NULL.
   * Callers cannot tell these two cases apart.
   */
  public override suspend fun findIndividualIdByUuid(uuid: String?): Long? {
    val _sql: String = "SELECT individualId FROM Individual WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null uuid binds SQL NULL. In SQLite "uuid = NULL" is never true, so a null argument always
    // produces a null result.
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          // Cleanup happens here so the pooled statement is returned on every path, including when
          // no row is found.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun searchQuickInfoWithCallingsInUnitsPaging(unitNumbers: List<Long>,
      searchText: String): PagingSource<Int, QuickInfoWithCallings> {
    val _inputSize: Int = unitNumbers.size
    val _sql: String = buildString {
      append("\n")
      append("            SELECT I.uuid AS individualUuid,")
      append("\n")
      append("                   individualId,")
      append("\n")
      append("                   Unit.unitNumber,")
      append("\n")
      append("                   Unit.name AS unitName,")
      append("\n")
      append("                   displayName,")
      append("\n")
      append("                   sortName,")
      append("\n")
      // Calling names are joined with the ASCII record separator, character 30, so readers must
      // split on that character rather than a comma. A member with no Position row gets NULL here,
      // not an empty string.
      append("                   GROUP_CONCAT(P.name, CHAR(30)) AS callings")
      append("\n")
      append("            FROM Individual I")
      append("\n")
      append("                     JOIN Unit ON Unit.unitNumber = I.unitNumber")
      append("\n")
      // The LEFT JOIN keeps individuals with no positions. GROUP BY I.uuid then folds the multiple
      // position rows back into one row per individual.
      append("                     LEFT JOIN Position P on I.uuid = P.individualUuid")
      append("\n")
      append("            WHERE I.unitNumber IN (")
      // Emits one "?" per unit number, comma separated. An empty list gives "IN ()", which matches
      // no rows.
      appendPlaceholders(this, _inputSize)
      append(")")
      append("\n")
      append("              AND (I.displayName LIKE ")
      append("?")
      append(" OR I.preferredName LIKE ")
      append("?")
      append(" OR I.sortName LIKE ")
      append("?")
      append(" OR I.officialName LIKE ")
      append("?")
      append(")")
      append("\n")
      append("            GROUP BY I.uuid")
      append("\n")
      append("            ORDER BY I.sortName")
      append("\n")
      append("        ")
    }
    // One slot per unit number plus one for each of the four LIKE comparisons. The count must
    // match the placeholders in _sql, or binding goes out of range.
    val _argCount: Int = _inputSize + 1 + 1 + 1 + 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _tmpUnitNumbers: List<Long> = unitNumbers
    for (_item: Long in _tmpUnitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Placeholder positions are 1-based: the unit numbers fill 1..n, so the four LIKE arguments
    // sit at n+1 through n+4. With three units, searchText binds at 4, 5, 6 and 7.
    _argIndex = 1 + _inputSize
    // The same searchText is bound to all four name columns, so any wildcards must already be in
    // the string. LIKE only matches a substring if the caller adds them.
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1
    _statement.bindString(_argIndex, searchText)
    // Room invalidates this paging source when any of these tables change. A table added to the
    // query must also be added here, or pages go stale.
    return object : LimitOffsetPagingSource<QuickInfoWithCallings>(
      _statement,
      __db,
      "Individual",
      "Unit",
      "Position",
    ) {
      // Columns are read by position, so the order must match the SELECT list: uuid, individualId,
      // unitNumber, unitName, displayName, sortName, callings. Only callings may be null.
      protected override fun convertRows(cursor: Cursor): List<QuickInfoWithCallings> {
        val _result: MutableList<QuickInfoWithCallings> =
            ArrayList<QuickInfoWithCallings>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _tmpUuid: String
          _tmpUuid = cursor.getString(0)
          val _tmpIndividualId: Long
          _tmpIndividualId = cursor.getLong(1)
          val _tmpUnitNumber: Long
          _tmpUnitNumber = cursor.getLong(2)
          val _tmpUnitName: String
          _tmpUnitName = cursor.getString(3)
          val _tmpDisplayName: String
          _tmpDisplayName = cursor.getString(4)
          val _tmpSortName: String
          _tmpSortName = cursor.getString(5)
          val _tmpCallings: String?
          if (cursor.isNull(6)) {
            _tmpCallings = null
          } else {
            _tmpCallings = cursor.getString(6)
          }
          _result.add(
              QuickInfoWithCallings(_tmpUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpSortName,_tmpCallings))
        }
        return _result
      }
    }
  }

  public override suspend fun getQuickInfoWithCallings(memberUuid: String):
      QuickInfoWithCallings? {
    val _sql: String =
        "\n            SELECT I.uuid AS individualUuid,\n                   individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   displayName,\n                   sortName,\n                   GROUP_CONCAT(P.name, CHAR(30)) AS callings\n            FROM Individual I\n                     JOIN Unit ON Unit.unitNumber = I.unitNumber\n                     LEFT JOIN Position P on I.uuid = P.individualUuid\n            WHERE I.uuid = ?\n            GROUP BY I.uuid\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, memberUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The query runs off the calling thread and can be cancelled through the signal. The cursor
    // and statement are released in finally on every exit path.
    return execute(__db, false, _cancellationSignal, object : Callable<QuickInfoWithCallings?> {
      public override fun call(): QuickInfoWithCallings? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfIndividualId: Int = 1
          val _cursorIndexOfUnitNumber: Int = 2
          val _cursorIndexOfUnitName: Int = 3
          val _cursorIndexOfDisplayName: Int = 4
          val _cursorIndexOfSortName: Int = 5
          val _cursorIndexOfCallings: Int = 6
          val _result: QuickInfoWithCallings?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpCallings: String?
            if (_cursor.isNull(_cursorIndexOfCallings)) {
              _tmpCallings = null
            } else {
              _tmpCallings = _cursor.getString(_cursorIndexOfCallings)
            }
            _result =
                QuickInfoWithCallings(_tmpUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpSortName,_tmpCallings)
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

  public override suspend fun findUnitNumberByUuid(uuid: String): Long? {
    val _sql: String = "SELECT unitNumber FROM Individual WHERE uuid = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            // A NULL unitNumber and a missing row both come back as null, so callers cannot tell
            // them apart.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getLong(0)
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

  public override suspend fun findAHeadOfHouseholdUuid(unitNumber: Long, householdUuid: String):
      String? {
    // Only rows flagged as head qualify. When a household has several heads, the lowest
    // householdOrder wins.
    val _sql: String =
        "SELECT uuid FROM Individual WHERE unitNumber = ? AND householdUuid = ? AND head != 0 ORDER BY householdOrder LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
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

  public override suspend fun findAHeadOfHouseholdIds(householdUuid: String): IndividualIds? {
    val _sql: String =
        "SELECT unitNumber, uuid FROM Individual WHERE householdUuid = ? AND head != 0 ORDER BY householdOrder LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<IndividualIds?> {
      public override fun call(): IndividualIds? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: IndividualIds?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            // unitNumber and uuid are read without null checks, so both columns are expected to be
            // non-null for head rows.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            _result = IndividualIds(_tmpUnitNumber,_tmpIndividualUuid)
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

  public override suspend fun findHouseholdUuidByIndividualUuid(unitNumber: Long,
      individualUuid: String): String? {
    val _sql: String =
        "SELECT householdUuid FROM Individual WHERE unitNumber = ? AND uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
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

  public override fun findHouseholdUuidByIndividualUuidFlow(unitNumber: Long,
      individualUuid: String): Flow<String?> {
    val _sql: String =
        "SELECT householdUuid FROM Individual WHERE unitNumber = ? AND uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    // The flow re-runs the query whenever Individual changes. The statement is reused across
    // emissions, so it is not released after each call.
    return createFlow(__db, false, arrayOf("Individual"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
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
        }
      }

      // The statement is released only when this callable is garbage collected. Closing the cursor
      // alone leaves it bound for later emissions.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findAllIndividualUuidsForIndividualsHousehold(uuid: String):
      List<String> {
    val _sql: String =
        "SELECT i.uuid FROM Individual i WHERE householdUuid IN (SELECT householdUuid FROM Individual i2 WHERE uuid = ?)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Presizing from getCount makes the cursor count its rows before the loop runs.
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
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
}
