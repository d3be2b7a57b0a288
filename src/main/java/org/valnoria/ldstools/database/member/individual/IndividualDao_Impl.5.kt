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

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:function-naming", "ktlint:standard:trailing-comma-on-call-site", "ktlint:standard:trailing-comma-on-declaration-site", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UNUSED")
public class IndividualDao_Impl(
    __db: RoomDatabase,
) : IndividualDao {
    /**
     * The database is kept for every query this class runs and is the only state it holds.
     */
    private val __db: RoomDatabase

    init {
        this.__db = __db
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
     * No type converters have to be supplied from outside; the enum conversions are called
     * directly on the converter object.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
