package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus

/**
 * Generated Room implementation of TempleRecommendDao. All four queries share one SELECT list and
 * join shape and differ only in their WHERE clause, so each row is mapped into
 * IndividualTempleRecommendStatus by the same positional mapping.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "SUBTYPE_BETWEEN_INCOMPATIBLE_TYPES", "UNCHECKED_CAST", "USELESS_CAST")
class TempleRecommendDao_Impl(
    __db: RoomDatabase,
) : TempleRecommendDao {
    private val db: RoomDatabase

    /**
     * Expiration text is turned into YearMonth through this instance. The enum columns go through
     * the MemberEnumConverters object instead, which needs no instance here.
     */
    private val dateTimeConverters: DateTimeConverters = DateTimeConverters()

    init {
        this.db = __db
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    /**
     * Emits people in units whose parentUnitNumber equals unitNumber and whose recommend has the
     * given type, in any status. Rows are ordered by Individual.sortName.
     */
    public override fun findAllByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType):
            Flow<List<IndividualTempleRecommendStatus>> {
        // The WHERE test on TempleRecommend.type discards rows where the LEFT JOIN found no
        // recommend. In effect this is an inner join on TempleRecommend.
        val _statement: RoomSQLiteQuery = acquire("""
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type = ?
        |          AND Unit.parentUnitNumber = ?
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 2)
        // The type goes to placeholder 1 and the unit number to placeholder 2, matching the order
        // of the ? marks in the SQL. Swapping them would compare a unit number against the type
        // column.
        var _argIndex: Int = 1
        val _tmpTempleRecommendType: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        // If the converter yields null, the placeholder is bound to SQL NULL. "type = NULL" is
        // never true in SQLite, so the flow would then emit only empty lists.
        if (_tmpTempleRecommendType == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmpTempleRecommendType)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // The query re-runs and emits a fresh list whenever any of these five tables is
        // invalidated. A table added to the SQL must be added here too, or changes to it will not
        // refresh the flow. The false flag means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            // The same bound statement is reused on every re-run of the flow. It is only returned
            // to Room's pool when this callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }

            // Runs once per emission. It must yield a new list each time because the cursor is
            // closed before returning.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfIndividualId: Int = 2
                    val _cursorIndexOfUnitNumber: Int = 3
                    val _cursorIndexOfUnitName: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfTempleRecommendExpiration: Int = 6
                    val _cursorIndexOfTempleRecommendType: Int = 7
                    val _cursorIndexOfTempleRecommendStatus: Int = 8
                    val _cursorIndexOfAgeGroup: Int = 9
                    val _cursorIndexOfSex: Int = 10
                    val _cursorIndexOfBaptized: Int = 11
                    val _cursorIndexOfOrdained: Int = 12
                    val _result: MutableList<IndividualTempleRecommendStatus> =
                            ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        // Declared as non-null String. A NULL in this column makes Kotlin's
                        // platform-type check throw here instead of passing null on.
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        val _tmpTempleRecommendExpiration: YearMonth?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
                        }
                        _tmpTempleRecommendExpiration = dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpTempleRecommendType_1: TempleRecommendType?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
                        }
                        // Kept nullable even though the WHERE clause already requires a matching
                        // type, since the entity field allows null.
                        _tmpTempleRecommendType_1 =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // ageGroup is required on the entity. Missing or unconvertible text
                        // throws, which fails this emission and ends the flow with that exception.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfSex)
                        }
                        // Same as ageGroup: a NULL or unknown sex aborts the whole list, not just
                        // this row.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // The column is IFNULL(LENGTH(ordinance.type), 0). With no matching
                        // BAPTISM row the LEFT JOIN gives NULL, so 0 becomes false; a matched row
                        // gives LENGTH('BAPTISM') = 7, which becomes true.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // The column is the length of priesthoodOffice, or 0 when it is NULL. Any
                        // office text of one or more characters reads as true; NULL or zero-length
                        // text reads as false.
                        _tmpOrdained = _tmp_8 != 0
                        // Argument order must follow the entity's constructor. Several neighbours
                        // share a type (String, Long), so a swap here would still compile.
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType_1,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed in finally so a thrown IllegalStateException from the mapping above
                    // does not leak the cursor.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Emits people in exactly the unit unitNumber whose recommend has any type and status ACTIVE,
     * ordered by sortName.
     */
    public override fun findAllActiveForUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // "type IS NOT NULL" drops individuals with no TempleRecommend row. The literal 'ACTIVE'
        // must match the text the status converter stores, or no rows pass.
        val _statement: RoomSQLiteQuery = acquire("""
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type IS NOT NULL 
        |          AND Unit.unitNumber = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 1)
        var _argIndex: Int = 1
        // Only one placeholder exists in this query, so the unit number is always bound at index
        // 1.
        _statement.bindLong(_argIndex, unitNumber)
        // The same five tables are observed as in the other queries, because the FROM clause is
        // identical.
        return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            // The reused statement is released only when the callable is collected, as in the
            // other flows.
            protected fun finalize() {
                _statement.release()
            }

            // Mapping here is identical to findAllByTypeForParentUnitFlow. A change to the SELECT
            // list must be repeated in all four copies.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfIndividualId: Int = 2
                    val _cursorIndexOfUnitNumber: Int = 3
                    val _cursorIndexOfUnitName: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfTempleRecommendExpiration: Int = 6
                    val _cursorIndexOfTempleRecommendType: Int = 7
                    val _cursorIndexOfTempleRecommendStatus: Int = 8
                    val _cursorIndexOfAgeGroup: Int = 9
                    val _cursorIndexOfSex: Int = 10
                    val _cursorIndexOfBaptized: Int = 11
                    val _cursorIndexOfOrdained: Int = 12
                    val _result: MutableList<IndividualTempleRecommendStatus> =
                            ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        val _tmpTempleRecommendExpiration: YearMonth?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
                        }
                        _tmpTempleRecommendExpiration = dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpTempleRecommendType: TempleRecommendType?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
                        }
                        _tmpTempleRecommendType =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // Throws on a NULL or unknown ageGroup, ending the flow with that
                        // exception.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfSex)
                        }
                        // Throws on a NULL or unknown sex, ending the flow with that exception.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // A LEFT JOIN miss on the BAPTISM ordinance yields 0 through IFNULL, hence
                        // false. A match yields 7, hence true.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // A NULL priesthoodOffice gives 0, hence false. Any non-empty office gives
                        // a positive length, hence true.
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed even when mapping throws.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Emits people in exactly the unit unitNumber whose recommend has the given type and status
     * ACTIVE.
     */
    public override fun findAllActiveByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType):
            Flow<List<IndividualTempleRecommendStatus>> {
        // Both filters apply together: type must equal the bound value, and status must equal the
        // stored text 'ACTIVE'.
        val _statement: RoomSQLiteQuery = acquire("""
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type = ?
        |          AND Unit.unitNumber = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 2)
        // The order is type at 1, then unitNumber at 2, following the ? marks in the SQL.
        var _argIndex: Int = 1
        val _tmpTempleRecommendType: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        // A null converted type binds NULL, and "type = NULL" matches no row, so the result is an
        // empty list.
        if (_tmpTempleRecommendType == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmpTempleRecommendType)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Re-emits on changes to any of the listed tables, with no transaction around the read.
        return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            protected fun finalize() {
                _statement.release()
            }

            // The mapping body is shared verbatim with the other three queries.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfIndividualId: Int = 2
                    val _cursorIndexOfUnitNumber: Int = 3
                    val _cursorIndexOfUnitName: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfTempleRecommendExpiration: Int = 6
                    val _cursorIndexOfTempleRecommendType: Int = 7
                    val _cursorIndexOfTempleRecommendStatus: Int = 8
                    val _cursorIndexOfAgeGroup: Int = 9
                    val _cursorIndexOfSex: Int = 10
                    val _cursorIndexOfBaptized: Int = 11
                    val _cursorIndexOfOrdained: Int = 12
                    val _result: MutableList<IndividualTempleRecommendStatus> =
                            ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        val _tmpTempleRecommendExpiration: YearMonth?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
                        }
                        _tmpTempleRecommendExpiration = dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpTempleRecommendType_1: TempleRecommendType?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
                        }
                        _tmpTempleRecommendType_1 =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // A required ageGroup that is missing aborts this emission.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfSex)
                        }
                        // A required sex that is missing aborts this emission.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // Turns the IFNULL(LENGTH(...), 0) value into a flag: 0 when no BAPTISM
                        // ordinance joined, 7 when one did.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // Turns the priesthoodOffice length into a flag, where NULL gives 0 and
                        // therefore false.
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType_1,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed even if a required column throws during mapping.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Emits people in units whose parentUnitNumber equals unitNumber and whose recommend has any
     * type and status ACTIVE, ordered by sortName.
     */
    public override fun findAllActiveForParentUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // Units are matched by parentUnitNumber, so a unit is included through its parent value
        // and not by its own number.
        val _statement: RoomSQLiteQuery = acquire("""
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type IS NOT NULL 
        |          AND Unit.parentUnitNumber = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 1)
        var _argIndex: Int = 1
        // The single placeholder is the parent unit number.
        _statement.bindLong(_argIndex, unitNumber)
        // Observes the same five tables as the other flows, so any write to them re-runs this
        // query.
        return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            // The statement is returned to Room's pool only when the callable is collected.
            protected fun finalize() {
                _statement.release()
            }

            // This is the fourth copy of the shared mapping. Keep it in step with the SELECT list.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfIndividualId: Int = 2
                    val _cursorIndexOfUnitNumber: Int = 3
                    val _cursorIndexOfUnitName: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfTempleRecommendExpiration: Int = 6
                    val _cursorIndexOfTempleRecommendType: Int = 7
                    val _cursorIndexOfTempleRecommendStatus: Int = 8
                    val _cursorIndexOfAgeGroup: Int = 9
                    val _cursorIndexOfSex: Int = 10
                    val _cursorIndexOfBaptized: Int = 11
                    val _cursorIndexOfOrdained: Int = 12
                    val _result: MutableList<IndividualTempleRecommendStatus> =
                            ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        val _tmpTempleRecommendExpiration: YearMonth?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
                        }
                        _tmpTempleRecommendExpiration = dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpTempleRecommendType: TempleRecommendType?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
                        }
                        _tmpTempleRecommendType =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // A NULL or unconvertible ageGroup throws and ends the flow.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfSex)
                        }
                        // A NULL or unconvertible sex throws and ends the flow.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // IFNULL turns a missing BAPTISM join into 0, hence false. A match gives
                        // length 7, hence true.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // A NULL priesthoodOffice gives 0, hence false.
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed in finally regardless of mapping failures.
                    _cursor.close()
                }
            }
        })
    }
}
