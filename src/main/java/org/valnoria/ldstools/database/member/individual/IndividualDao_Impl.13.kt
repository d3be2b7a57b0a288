package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.HouseholdMember
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * Room DAO implementation. Each query maps result columns by fixed position, so the SELECT lists
 * and the column index constants must change together.
 */
class IndividualDao_Impl(
    private val __db: RoomDatabase
) : IndividualDao {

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
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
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
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal,
                object : Callable<List<HouseholdMember>> {
            public override fun call(): List<HouseholdMember> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal,
                object : Callable<List<HouseholdMember>> {
            public override fun call(): List<HouseholdMember> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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

    /**
     * Empty because MemberEnumConverters is called directly as an object rather than supplied as a
     * type converter instance.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList<java.lang.Class<*>>()
    }
}
