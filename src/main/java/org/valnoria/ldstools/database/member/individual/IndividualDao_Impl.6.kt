package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

// Room queries that read individual displays by household, by UUID, or by MRN and unit,
// returned as Flows or as suspend results.
@Suppress("UNCHECKED_CAST")
public class IndividualDao_Impl(
    private val __db: RoomDatabase,
) : IndividualDao {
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
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
    override suspend fun findDisplayByMrnAndUnitNumber(mrn: String, unitNumber: Long): DisplayIndividual? {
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
        _statement.bindString(_argIndex, mrn)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Cancelling the calling coroutine fires this signal, so a long-running query can be
        // stopped instead of finishing in the background.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // This is a one-shot read with no transaction. It returns null when no row matches the MRN
        // within that unit.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DisplayIndividual?> {
          override fun call(): DisplayIndividual? {
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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

    /**
     * The enum converters are called directly as a static object, so Room is given no converter
     * classes to supply.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
