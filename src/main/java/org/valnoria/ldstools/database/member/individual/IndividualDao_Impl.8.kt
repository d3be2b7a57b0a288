package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Room-backed implementation of [IndividualDao].
 */
@Suppress("CanBeVal", "CanBeVar", "ConstPropertyName", "removal", "UNCHECKED_CAST", "SENSELESS_COMPARISON")
public class IndividualDao_Impl(
    private val db: RoomDatabase,
): IndividualDao {

    /**
     * No type converters need registering; enum mapping goes through MemberEnumConverters called
     * directly.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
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
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<IndividualEntity?> {
            override fun call(): IndividualEntity? {
                // Opens the cursor, and the finally block closes it.
                val _cursor: Cursor = query(db, _statement, false, null)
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
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<FinanceIndividualInfo?> {
            override fun call(): FinanceIndividualInfo? {
                val _cursor: Cursor = query(db, _statement, false, null)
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
}
