package org.valnoria.ldstools.database.member.templerecommend

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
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

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "DEPRECATION",
    "NAME_SHADOWING",
    "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName",
    "SelfReferenceConversion",
    "UNCHECKED_CAST",
    "UnnecessaryOptInAnnotation",
)
/**
 * Room DAO implementation. Each query is compiled into a pooled statement, bound once, and then
 * re-run by the returned Flow whenever a watched table changes.
 */
public class TempleRecommendDao_Impl(
    private val __db: RoomDatabase,
) : TempleRecommendDao {

    /**
     * Converts between YearMonth and the text stored in TempleRecommend.expiration. It is used
     * both to bind range bounds and to read rows back, so the two directions must stay consistent.
     */
    private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

    /**
     * Emits ACTIVE recommends of one type, for every unit whose parentUnitNumber equals
     * unitNumber, that expire between start and end. The range is inclusive at both ends. The list
     * is ordered by expiration first, then by sortName.
     */
    public override fun findAllExpiringByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType?,
        start: YearMonth,
        end: YearMonth,
    ): Flow<List<IndividualTempleRecommendStatus>> {
        // The WHERE clause filters on TempleRecommend columns, so any Individual with no recommend
        // row is dropped even though the join is LEFT. The baptized and ordained columns are
        // lengths, not flags. A matched BAPTISM row gives LENGTH('BAPTISM') = 7, and no match
        // gives NULL, which IFNULL turns into 0. An office string of "ELDER" gives 5, while a NULL
        // or empty office gives 0.
        val _sql: String =
            "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type = ?\n          AND TempleRecommend.status = 'ACTIVE'\n          AND Unit.parentUnitNumber = ?\n          AND TempleRecommend.expiration BETWEEN ? AND ?\n        ORDER BY TempleRecommend.expiration, Individual.sortName\n    "
        // Four placeholders, bound in this order: type, parent unit number, start, end. Changing
        // the order in the SQL means changing the bind indices below to match.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // A null type, or a type the converter maps to null, binds NULL. In SQL "type = NULL" is
        // never true, so that case makes the flow emit only empty lists.
        val statement2 = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        if (statement2 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statement2)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 3
        // BETWEEN compares the stored text, so it only works as a month range while the converter
        // writes months in a form that sorts chronologically as text.
        val statement3 = __dateTimeConverters.fromYearMonthToString(start)
        if (statement3 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statement3)
        }
        _argIndex = 4
        val statement4 = __dateTimeConverters.fromYearMonthToString(end)
        if (statement4 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statement4)
        }
        // The false argument means the query does not run inside a transaction. Any write to one
        // of the listed tables, including thumbnail, re-runs call() and emits a fresh list.
        return CoroutinesRoom.createFlow(
            __db,
            false,
            arrayOf(
                "Individual",
                "Unit",
                "ordinance",
                "thumbnail",
                "TempleRecommend"
            ),
            object : Callable<List<IndividualTempleRecommendStatus>> {
                public override fun call(): List<IndividualTempleRecommendStatus> {
                    // The statement is reused on every re-run. Because it is bound only once, the
                    // parameters are fixed for the life of this flow.
                    val __cursor: android.database.Cursor = query(__db, _statement, false,
                        null)
                    try {
                        // Column positions are fixed by the order of the SELECT list. Reordering
                        // or inserting a selected column shifts every index below.
                        val _columnIndexOfUuid: Int = 0
                        val _columnIndexOfHouseholdUuid: Int = 1
                        val _columnIndexOfIndividualId: Int = 2
                        val _columnIndexOfUnitNumber: Int = 3
                        val _columnIndexOfUnitName: Int = 4
                        val _columnIndexOfDisplayName: Int = 5
                        val _columnIndexOfExpiration: Int = 6
                        val _columnIndexOfType: Int = 7
                        val _columnIndexOfStatus: Int = 8
                        val _columnIndexOfAgeGroup: Int = 9
                        val _columnIndexOfSex: Int = 10
                        val _columnIndexOfBaptized: Int = 11
                        val _columnIndexOfOrdained: Int = 12
                        val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                        while (__cursor.moveToNext()) {
                            val _item: IndividualTempleRecommendStatus
                            val _tmpUuid: String
                            _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                            val _tmpHouseholdUuid: String
                            _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                            val _tmpIndividualId: Long
                            _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                            val _tmpUnitNumber: Long
                            _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                            val _tmpUnitName: String
                            _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                            val _tmpDisplayName: String
                            _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                            val _tmpExpiration: YearMonth?
                            val _tmp: String?
                            if (__cursor.isNull(_columnIndexOfExpiration)) {
                                _tmp = null
                            } else {
                                _tmp = __cursor.getString(_columnIndexOfExpiration)
                            }
                            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
                            val _tmpType: TempleRecommendType?
                            val _tmp_1: String?
                            if (__cursor.isNull(_columnIndexOfType)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = __cursor.getString(_columnIndexOfType)
                            }
                            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                            val _tmpStatus: TempleRecommendStatus?
                            val _tmp_2: String?
                            if (__cursor.isNull(_columnIndexOfStatus)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = __cursor.getString(_columnIndexOfStatus)
                            }
                            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                            val _tmpAgeGroup: AgeGroup
                            val _tmp_3: String?
                            if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = __cursor.getString(_columnIndexOfAgeGroup)
                            }
                            // Age group is required. A NULL column, or a value the converter
                            // cannot map, throws here, and that fails the whole emission rather
                            // than just skipping the row.
                            val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                            if (_tmp_4 == null) {
                                throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                            } else {
                                _tmpAgeGroup = _tmp_4
                            }
                            val _tmpSex: Sex
                            val _tmp_5: String?
                            if (__cursor.isNull(_columnIndexOfSex)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = __cursor.getString(_columnIndexOfSex)
                            }
                            // Sex is required in the same way. A single bad row stops the entire
                            // list from being delivered.
                            val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                            if (_tmp_6 == null) {
                                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                            } else {
                                _tmpSex = _tmp_6
                            }
                            val _tmpBaptized: Boolean
                            val _tmp_7: Int
                            _tmp_7 = __cursor.getInt(_columnIndexOfBaptized)
                            // Any non-zero length counts as true. For example, 7 from 'BAPTISM'
                            // gives true, and 0 gives false.
                            _tmpBaptized = _tmp_7 != 0
                            val _tmpOrdained: Boolean
                            val _tmp_8: Int
                            _tmp_8 = __cursor.getInt(_columnIndexOfOrdained)
                            _tmpOrdained = _tmp_8 != 0
                            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed even when a converter throws, so a failed emission
                        // does not leak it.
                        __cursor.close()
                    }
                }

                // The pooled statement is handed back only when this callable is
                // garbage-collected. Until then it stays held for as long as the flow can still
                // re-query.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Emits expired recommends for exactly one unit. A row counts as expired when its status is
     * EXPIRED, or when it has a type but no expiration at all.
     */
    public override fun findAllExpiredForUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // Within the OR, the "type IS NOT NULL" test repeats the outer filter, so a missing
        // expiration alone qualifies a row. ORDER BY ... DESC puts the newest expiry first. SQLite
        // sorts NULL lowest, so under DESC the rows with no expiration come last.
        val _sql: String = "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type IS NOT NULL \n          AND Unit.unitNumber = ?\n          AND (TempleRecommend.status = 'EXPIRED' OR\n               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))\n        ORDER BY TempleRecommend.expiration DESC, Individual.sortName\n    "
        // One placeholder, the unit number, is compared against Unit.unitNumber rather than
        // parentUnitNumber.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        // The table list is the same as in the other queries, so writes to any of them trigger a
        // re-query.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            public override fun call(): List<IndividualTempleRecommendStatus> {
                val __cursor: android.database.Cursor = query(__db, _statement, false, null)
                try {
                    // The indices match the same thirteen-column SELECT used by every query in
                    // this class.
                    val _columnIndexOfUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfUnitName: Int = 4
                    val _columnIndexOfDisplayName: Int = 5
                    val _columnIndexOfExpiration: Int = 6
                    val _columnIndexOfType: Int = 7
                    val _columnIndexOfStatus: Int = 8
                    val _columnIndexOfAgeGroup: Int = 9
                    val _columnIndexOfSex: Int = 10
                    val _columnIndexOfBaptized: Int = 11
                    val _columnIndexOfOrdained: Int = 12
                    val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                    while (__cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                        val _tmpExpiration: YearMonth?
                        val _tmp: String?
                        if (__cursor.isNull(_columnIndexOfExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = __cursor.getString(_columnIndexOfExpiration)
                        }
                        _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpType: TempleRecommendType?
                        val _tmp_1: String?
                        if (__cursor.isNull(_columnIndexOfType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = __cursor.getString(_columnIndexOfType)
                        }
                        _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (__cursor.isNull(_columnIndexOfStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = __cursor.getString(_columnIndexOfStatus)
                        }
                        _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = __cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // A missing or unmappable age group throws and fails the whole emission.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (__cursor.isNull(_columnIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = __cursor.getString(_columnIndexOfSex)
                        }
                        // A missing or unmappable sex throws in the same way.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = __cursor.getInt(_columnIndexOfBaptized)
                        // The length of the matched ordinance type is turned into a flag here,
                        // with 0 meaning no BAPTISM row.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = __cursor.getInt(_columnIndexOfOrdained)
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    __cursor.close()
                }
            }

            // This holds the statement until the callable is collected, then releases it back to
            // the pool.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * This works like findAllExpiredForUnitFlow, but the type is narrowed to the one given.
     */
    public override fun findAllExpiredByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?):
            Flow<List<IndividualTempleRecommendStatus>> {
        // "TempleRecommend.type = ?" already excludes NULL types, so the IS NOT NULL inside the OR
        // never changes the result.
        val _sql: String = "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type = ?\n          AND Unit.unitNumber = ?\n          AND (TempleRecommend.status = 'EXPIRED' OR\n               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))\n        ORDER BY TempleRecommend.expiration DESC, Individual.sortName\n    "
        // Two placeholders, bound in order: first the type, then the unit number.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // A null type binds NULL, so nothing matches and every emission is an empty list.
        val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            public override fun call(): List<IndividualTempleRecommendStatus> {
                val __cursor: android.database.Cursor = query(__db, _statement, false, null)
                try {
                    // The column indices are positional and must follow the SELECT order.
                    val _columnIndexOfUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfUnitName: Int = 4
                    val _columnIndexOfDisplayName: Int = 5
                    val _columnIndexOfExpiration: Int = 6
                    val _columnIndexOfType: Int = 7
                    val _columnIndexOfStatus: Int = 8
                    val _columnIndexOfAgeGroup: Int = 9
                    val _columnIndexOfSex: Int = 10
                    val _columnIndexOfBaptized: Int = 11
                    val _columnIndexOfOrdained: Int = 12
                    val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                    while (__cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                        val _tmpExpiration: YearMonth?
                        val _tmp_1: String?
                        if (__cursor.isNull(_columnIndexOfExpiration)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = __cursor.getString(_columnIndexOfExpiration)
                        }
                        _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
                        val _tmpType: TempleRecommendType?
                        val _tmp_2: String?
                        if (__cursor.isNull(_columnIndexOfType)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = __cursor.getString(_columnIndexOfType)
                        }
                        _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_2)
                        val _tmpStatus: TempleRecommendStatus?
                        val _tmp_3: String?
                        if (__cursor.isNull(_columnIndexOfStatus)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = __cursor.getString(_columnIndexOfStatus)
                        }
                        _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_4: String?
                        if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = __cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // Age group is required, and a null here aborts the whole list.
                        val _tmp_5: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_4)
                        if (_tmp_5 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_5
                        }
                        val _tmpSex: Sex
                        val _tmp_6: String?
                        if (__cursor.isNull(_columnIndexOfSex)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = __cursor.getString(_columnIndexOfSex)
                        }
                        // Sex is required, and a null here aborts the whole list.
                        val _tmp_7: Sex? = MemberEnumConverters.fromStringToSex(_tmp_6)
                        if (_tmp_7 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_7
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_8: Int
                        _tmp_8 = __cursor.getInt(_columnIndexOfBaptized)
                        _tmpBaptized = _tmp_8 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_9: Int
                        _tmp_9 = __cursor.getInt(_columnIndexOfOrdained)
                        _tmpOrdained = _tmp_9 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    __cursor.close()
                }
            }

            // The statement is released only at finalization, since the flow re-executes it on
            // every table change.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Expired recommends for all units whose parentUnitNumber equals unitNumber, with the same
     * expiry rule and ordering as the single-unit query.
     */
    public override fun findAllExpiredForParentUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // The parameter is matched against Unit.parentUnitNumber, so passing a unit's own number
        // returns its child units' members, not its own.
        val _sql: String = "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type IS NOT NULL \n          AND Unit.parentUnitNumber = ?\n          AND (TempleRecommend.status = 'EXPIRED' OR\n               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))\n        ORDER BY TempleRecommend.expiration DESC, Individual.sortName\n    "
        // Only one placeholder is bound, the parent unit number.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            public override fun call(): List<IndividualTempleRecommendStatus> {
                val __cursor: android.database.Cursor = query(__db, _statement, false, null)
                try {
                    // Positional indices that track the SELECT list.
                    val _columnIndexOfUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfUnitName: Int = 4
                    val _columnIndexOfDisplayName: Int = 5
                    val _columnIndexOfExpiration: Int = 6
                    val _columnIndexOfType: Int = 7
                    val _columnIndexOfStatus: Int = 8
                    val _columnIndexOfAgeGroup: Int = 9
                    val _columnIndexOfSex: Int = 10
                    val _columnIndexOfBaptized: Int = 11
                    val _columnIndexOfOrdained: Int = 12
                    val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                    while (__cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                        val _tmpExpiration: YearMonth?
                        val _tmp: String?
                        if (__cursor.isNull(_columnIndexOfExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = __cursor.getString(_columnIndexOfExpiration)
                        }
                        _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpType: TempleRecommendType?
                        val _tmp_1: String?
                        if (__cursor.isNull(_columnIndexOfType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = __cursor.getString(_columnIndexOfType)
                        }
                        _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (__cursor.isNull(_columnIndexOfStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = __cursor.getString(_columnIndexOfStatus)
                        }
                        _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = __cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // A null age group from the converter throws and fails the whole emission.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (__cursor.isNull(_columnIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = __cursor.getString(_columnIndexOfSex)
                        }
                        // A null sex from the converter throws and fails the whole emission.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = __cursor.getInt(_columnIndexOfBaptized)
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = __cursor.getInt(_columnIndexOfOrdained)
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    __cursor.close()
                }
            }

            // The statement goes back to the pool only once this callable is no longer reachable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * This DAO needs no converter supplied from outside. Both of its converters are created or
     * referenced directly in this class.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
