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
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

// Room-generated lookup that finds one individual by UUID, preferring a row in the given
// unit number, and maps the first matching row onto an IndividualEntity, or returns null
// when no row matches.
@Suppress("unused", "CanBeVal", "CAST_NEVER_SUCCEEDS", "RedundantNullableReturnType", "LocalVariableName", "MemberVisibilityCanBePrivate", "PropertyName", "RemoveRedundantBackticks", "FunctionName", "RedundantSuppression", "UNCHECKED_CAST", "USELESS_CAST" )
public class IndividualDao_Impl(
    private val __db: RoomDatabase
) : IndividualDao {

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
}
