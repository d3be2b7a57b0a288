/*
 * Serves ordinance-candidate queries over the Individual, Unit and IndividualPermission tables as
 * Kotlin Flows of ListIndividual rows, or of a Boolean. Every public method takes the same path.
 * It builds SQL text with one placeholder per element of a permission or priesthood-office
 * collection, then acquires a RoomSQLiteQuery sized to the total placeholder count. It binds
 * arguments in exactly the order their placeholders appear in that text, and hands a Callable plus
 * the tables to watch to createFlow. Room re-runs the Callable on the same bound statement
 * whenever a watched table changes, and the statement is released only from that Callable's
 * finalize.
 */
package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.ListIndividual
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Implements OrdinanceCandidateDao over the RoomDatabase passed to the constructor, which is the
 * only state the class keeps. Every method both runs its query through Room's query helper and
 * observes tables through createFlow on that same database.
 */
@Suppress("UNCHECKED_CAST")
public class OrdinanceCandidateDao_Impl(
    private val __db: RoomDatabase,
) : OrdinanceCandidateDao {
    /**
     * Lists individuals holding at least one of the given permissions in unit unitNumber, sorted
     * by sortName. Because the filter is "uuid IN (subquery)", a person with several matching
     * permission rows still appears once. Example: unitNumber 100 and a set of two permissions
     * produce "unitNumber = ? AND permission IN (?,?)" with three arguments in total.
     */
    public override fun findAllCandidatesForUnitAndPermissionsFlow(unitNumber: Long,
            permissions: Set<Permission>): Flow<List<ListIndividual>> {
        // The text is assembled piece by piece because the number of permission placeholders is
        // only known at call time; everything around them is fixed.
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        // This column order fixes the cursor positions 0 to 12 used in call(). Adding, removing or
        // reordering a selected column means changing those indexes too. unit.proxy resolves to
        // the joined Unit table because SQLite matches identifiers without regard to case.
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE uuid IN")
        _stringBuilder.append("\n")
        // Inside this subquery unitNumber is IndividualPermission's own column. The filter is
        // therefore on the unit the permission was granted in, not on the individual's home unit.
        _stringBuilder.append("                  (SELECT individualUuid FROM IndividualPermission WHERE unitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND permission IN (")
        val _inputSize: Int = permissions.size
        // Writes one "?" per permission, comma separated. An empty set writes nothing and leaves
        // "IN ()", which SQLite accepts as an empty list, so the flow then emits an empty list.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // The argument count must equal the placeholders in the text: 1 for unitNumber plus one
        // per permission. A set of three permissions gives 4.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize)
        _argIndex = 1
        // Position 1 belongs to unitNumber because its placeholder comes before the IN list.
        // Permission values then fill positions 2 through 1 + size.
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        // The set's iteration order decides which placeholder each permission fills. That order is
        // irrelevant to IN; only the count has to match.
        for (_item: Permission in permissions) {
            // Permissions are compared as text, so values stored in
            // IndividualPermission.permission must use the spelling returned by
            // __Permission_enumToString.
            _statement.bindString(_argIndex, __Permission_enumToString(_item))
            _argIndex++
        }
        // With inTransaction false, createFlow runs the Callable for the first emission and again
        // whenever Individual, Unit or IndividualPermission is invalidated. A table read by the
        // SQL but left out of this array would not trigger a refresh.
        return createFlow(__db, false, arrayOf("Individual","Unit","IndividualPermission"), object :
                Callable<List<ListIndividual>> {
            // Each run reuses the statement bound above, so every refresh sees the unitNumber and
            // permissions captured when the method was called. Different arguments need a new call
            // and a new flow.
            public override fun call(): List<ListIndividual> {
                // false asks Room not to copy the result into an in-memory cursor, and null passes
                // no cancellation signal.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Positions are fixed rather than looked up by column name, so they depend on
                    // the SELECT order: uuid at 0, householdUuid at 1, unit number at 2, unitName
                    // at 3, and so on to unit.proxy at 12.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    // getCount presizes the list to the exact number of rows, so adding rows never
                    // has to grow it.
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        // uuid, householdUuid, unitName and displayName are stored in non-null
                        // String locals. A NULL in any of these columns makes the assignment throw
                        // a NullPointerException instead of producing a row.
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        // The unit number comes from the joined Unit row; the join condition makes
                        // it equal to Individual.unitNumber.
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        // Each birth part is tested with isNull first because getInt alone cannot
                        // tell a missing value from a stored number.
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
                        // A date object is built when at least one part is present. A row with
                        // only birthYear 1990 yields MemberPartialDateImpl(1990, null, null), and
                        // only a row whose three parts are all NULL gets a null birth date.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // The office text, NULL included, goes straight to MemberEnumConverters,
                        // which decides what null or unmatched text becomes.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        // SQLite has no boolean column type, so head is read as an integer and any
                        // non-zero value counts as true; 1 and 2 both give true.
                        val _tmpHead: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_1 != 0
                        // Reads proxy from the individual's own joined Unit row, stored as an
                        // integer and treated as true when non-zero.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_2 != 0
                        // Arguments are positional, so their order has to follow ListIndividual's
                        // parameter list; the birth date goes in seventh and the proxy flag last.
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws. The
                    // statement stays bound for the next refresh.
                    _cursor.close()
                }
            }

            // Returns the statement to Room's shared pool once the Callable is garbage-collected.
            // Releasing it any earlier would let another query reuse it while this flow can still
            // refresh.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the same candidates as findAllCandidatesForUnitAndPermissionsFlow, narrowed to rows
     * where queryString matches preferredName, displayName, sortName, mrn or mrnLookup with SQL
     * LIKE. The text is bound unchanged to all five placeholders, so any wildcards must come from
     * the caller. "ann" only matches a value equal to "ann" ignoring ASCII case, while "%ann%"
     * matches any value containing it.
     */
    public override fun searchAllCandidatesForUnitAndPermissionsFlow(unitNumber: Long,
            permissions: Set<Permission>, queryString: String): Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE uuid IN")
        _stringBuilder.append("\n")
        // As in the unfiltered variant, this unitNumber is IndividualPermission's column, i.e. the
        // unit where the permission was granted.
        _stringBuilder.append("                  (SELECT individualUuid FROM IndividualPermission WHERE unitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND permission IN (")
        val _inputSize: Int = permissions.size
        // The permission placeholders come before the five search placeholders, and that order
        // fixes the binding offsets used below.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        // The parentheses make the OR group combine with the permission test as one condition.
        // Without them AND would bind tighter than OR, and a bare mrnLookup match could bring in
        // people outside the unit and permission filter.
        _stringBuilder.append("              AND (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    preferredName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR displayName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    sortName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR mrn LIKE ")
        _stringBuilder.append("?")
        // A NULL mrn or mrnLookup makes only that one LIKE unknown, so the row can still match
        // through a name column.
        _stringBuilder.append(" OR mrnLookup LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                )")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // Five extra arguments hold the search text. With two permissions the statement needs 1 +
        // 2 + 5 = 8 arguments.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize + 5)
        _argIndex = 1
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        for (_item: Permission in permissions) {
            _statement.bindString(_argIndex, __Permission_enumToString(_item))
            _argIndex++
        }
        // The search text positions begin right after the last permission. With two permissions
        // they are 4 to 8, in the order preferredName, displayName, sortName, mrn, mrnLookup.
        _argIndex = 2 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 4 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 5 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 6 + _inputSize
        _statement.bindString(_argIndex, queryString)
        // Watches the same three tables as the unfiltered variant. The search text is fixed for
        // the life of this flow, so each new query string needs a new call.
        return createFlow(__db, false, arrayOf("Individual","Unit","IndividualPermission"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Every refresh re-executes the statement carrying the unit, permissions and
                // search text bound above.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // The SELECT list matches the unfiltered variant column for column, so the
                    // same fixed positions apply.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        // The same non-null rule holds here: a NULL uuid, householdUuid, unit name
                        // or displayName throws rather than being skipped.
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        // The three birth parts stay nullable one by one, so a partial date such
                        // as a known month and day without a year survives the mapping.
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
                        // The date is null only when year, month and day are all NULL. Otherwise
                        // the missing parts are passed through as null.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // Office text is converted by MemberEnumConverters exactly as in the other
                        // list queries, so a change to that converter affects all of them.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        // Any non-zero integer in head is true.
                        val _tmpHead: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_1 != 0
                        // Reads the proxy flag of the individual's own joined unit.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_2 != 0
                        // Built in the same positional order as in the other list queries.
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    // The cursor is closed on every path, including exceptions, while the
                    // statement is kept for later refreshes.
                    _cursor.close()
                }
            }

            // The statement goes back to the pool only when this Callable is collected, which
            // keeps it valid for as long as the flow can re-run.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Lists individuals with a matching permission granted in any unit whose parentUnitNumber
     * equals unitNumber, sorted by sortName. The outer query joins each individual to their own
     * unit, and unitNumber, unitName and proxy on each row come from that unit. Those values can
     * therefore differ from the child unit that granted the permission.
     */
    public override fun findAllCandidatesForParentUnitAndPermissionsFlow(unitNumber: Long,
            permissions: Set<Permission>): Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE uuid IN")
        _stringBuilder.append("\n")
        // The subquery joins IndividualPermission to Unit so that the permission's unit can be
        // tested by its parent instead of by its own number.
        _stringBuilder.append("                  (SELECT individualUuid")
        _stringBuilder.append("\n")
        // The aliases ip and u keep this join separate from the outer Individual-to-Unit join,
        // which uses the plain table name.
        _stringBuilder.append("                   FROM IndividualPermission ip")
        _stringBuilder.append("\n")
        _stringBuilder.append("                            JOIN Unit u ON ip.unitNumber = u.unitNumber")
        _stringBuilder.append("\n")
        // One parent number selects all child units at once. A person holding permissions in two
        // child units still appears once because the outer test is uuid IN.
        _stringBuilder.append("                   WHERE u.parentUnitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     AND permission IN (")
        val _inputSize: Int = permissions.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // The count matches the single-unit variant: the parent unit number plus one per
        // permission. Two permissions give 3.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize)
        _argIndex = 1
        // The parent unit number takes position 1 because its placeholder comes before the
        // permission list in this text.
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        for (_item: Permission in permissions) {
            _statement.bindString(_argIndex, __Permission_enumToString(_item))
            _argIndex++
        }
        // Unit is watched for both the outer join and the parent lookup, so changing a unit's
        // parent refreshes this list.
        return createFlow(__db, false, arrayOf("Individual","Unit","IndividualPermission"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Re-runs the same bound statement on every refresh.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // The SELECT list is the same as in the single-unit queries, so positions 0 to
                    // 12 carry the same columns.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    // Presized to the row count reported by the cursor.
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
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
                        // A birth date exists as soon as one of its three parts is non-NULL.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // The office column may be NULL; the converter receives null in that case.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        val _tmpHead: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_1 != 0
                        // Read from the individual's own unit, not from the parent unit passed in.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_2 != 0
                        // The same positional constructor call as in the other list queries.
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    // Closed in finally, so a failing row still frees the cursor.
                    _cursor.close()
                }
            }

            // Releases the pooled statement only on collection of this Callable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Combines the parent-unit permission filter of
     * findAllCandidatesForParentUnitAndPermissionsFlow with the five-column LIKE search on
     * queryString. The search text is bound as given, so any wildcards are up to the caller.
     */
    public override fun searchAllCandidatesForParentUnitAndPermissionsFlow(unitNumber: Long,
            permissions: Set<Permission>, queryString: String): Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE uuid IN")
        _stringBuilder.append("\n")
        // This subquery is identical to the unfiltered parent-unit variant. Only the text search
        // after it is added.
        _stringBuilder.append("                  (SELECT individualUuid")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   FROM IndividualPermission ip")
        _stringBuilder.append("\n")
        _stringBuilder.append("                            JOIN Unit u ON ip.unitNumber = u.unitNumber")
        _stringBuilder.append("\n")
        // The permission's unit is tested by its parent; the individual's own unit is not filtered
        // here.
        _stringBuilder.append("                   WHERE u.parentUnitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     AND permission IN (")
        val _inputSize: Int = permissions.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        // Parenthesized so the whole OR group must hold alongside the permission condition.
        _stringBuilder.append("              AND (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    preferredName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR displayName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    sortName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR mrn LIKE ")
        _stringBuilder.append("?")
        // mrnLookup is searched with the same text as the other four columns; rows where it is
        // NULL can still match through the rest.
        _stringBuilder.append(" OR mrnLookup LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                )")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // Parent unit number, one per permission, and five copies of the search text: three
        // permissions give 1 + 3 + 5 = 9.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize + 5)
        _argIndex = 1
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 2
        for (_item: Permission in permissions) {
            _statement.bindString(_argIndex, __Permission_enumToString(_item))
            _argIndex++
        }
        // The offsets follow the permission list. With three permissions the search text fills
        // positions 5 to 9.
        _argIndex = 2 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 4 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 5 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 6 + _inputSize
        _statement.bindString(_argIndex, queryString)
        // Watches the three tables the SQL reads, so edits to permissions, individuals or unit
        // parentage all refresh the results.
        return createFlow(__db, false, arrayOf("Individual","Unit","IndividualPermission"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Every refresh runs with the same parent unit, permissions and search text.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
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
                        // Null only when all three birth columns are NULL; otherwise a partial
                        // date is built.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // Office text conversion matches the other list queries.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        val _tmpHead: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_1 != 0
                        // The proxy flag belongs to the individual's own unit.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_2 != 0
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Returns the statement to the pool once the Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits whether anyone else in individualUuid's household holds one of the given priesthood
     * offices. Only the lookup of the individual's household is limited to unitNumber; other
     * members are counted whatever their unit. When no row matches that uuid in that unit, the
     * subquery yields NULL, "householdUuid = NULL" is never true, and the flow emits false.
     */
    public override fun candidateHasHouseholdOfficiatorsFlow(individualUuid: String, unitNumber: Long,
            priesthoodOffices: List<PriesthoodOffice>): Flow<Boolean> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        // Without GROUP BY, COUNT(1) returns exactly one row even when nothing matches, so the
        // cursor always has a single number to test.
        _stringBuilder.append("            SELECT COUNT(1) ")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual ")
        _stringBuilder.append("\n")
        // This scalar subquery supplies one householdUuid. If several rows matched the uuid and
        // unit, SQLite would use the first one it finds.
        _stringBuilder.append("            WHERE householdUuid = (SELECT householdUuid FROM Individual WHERE uuid = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND unitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append(") ")
        _stringBuilder.append("\n")
        // Offices are compared as the text from fromPriesthoodOfficeToString, so
        // Individual.priesthoodOffice has to hold that same text.
        _stringBuilder.append("              AND priesthoodOffice IN (")
        val _inputSize: Int = priesthoodOffices.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        // Leaves out the individual themselves, so their own office can never make the answer
        // true.
        _stringBuilder.append("              AND uuid != ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // The arguments are uuid, unit number, one per office, then uuid again. Two offices give 1
        // + 2 + 2 = 5.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize + 2)
        _argIndex = 1
        // individualUuid is bound twice, at position 1 for the household lookup and at 3 + size
        // for the exclusion, because each placeholder needs its own value.
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 3
        // Offices fill positions 3 through 2 + size. Duplicates in the list add placeholders but
        // do not change the IN result.
        for (_item: PriesthoodOffice in priesthoodOffices) {
            val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(_item)
            // An office the converter maps to null is bound as NULL. NULL never compares equal
            // inside IN, so that entry matches no row.
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        // With two offices this is position 5, the last argument counted by acquire.
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, individualUuid)
        // Only Individual is watched because both the subquery and the count read that table
        // alone; unit edits do not refresh this flow.
        return createFlow(__db, false, arrayOf("Individual"), object : Callable<Boolean> {
            public override fun call(): Boolean {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Boolean
                    // false is the fallback if the cursor has no row at all.
                    if (_cursor.moveToFirst()) {
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(0)
                        // Any positive count gives true, so counts of 1 and of 3 both emit true.
                        _result = _tmp_1 != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    // The cursor is closed even if reading the count throws.
                    _cursor.close()
                }
            }

            // The statement stays bound until this Callable is collected, because every refresh
            // re-runs it.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Lists individuals whose own unit is unitNumber and whose priesthoodOffice is in the given
     * list, sorted by sortName. Here the office placeholders come first in the text, so binding
     * starts with the offices and ends with the unit number. An empty list leaves "IN ()" and
     * matches no row.
     */
    public override fun findAllCandidatesForUnitAndPriesthoodOfficesFlow(unitNumber: Long,
            priesthoodOffices: List<PriesthoodOffice>): Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        // Unlike the permission queries, this filters on the office stored on the Individual row
        // itself; IndividualPermission plays no part.
        _stringBuilder.append("            WHERE priesthoodOffice IN (")
        val _inputSize: Int = priesthoodOffices.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // Unit.unitNumber equals Individual.unitNumber through the join, so this restricts the
        // individual's home unit.
        _stringBuilder.append(") AND Unit.unitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // One argument per office plus the unit number: three offices give 4.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize)
        _argIndex = 1
        // Offices fill positions 1 through size, in list order.
        for (_item: PriesthoodOffice in priesthoodOffices) {
            val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(_item)
            // A null conversion is bound as NULL, which can never satisfy IN, so that entry
            // matches nothing.
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        // The unit number follows the last office; with three offices it takes position 4.
        _argIndex = 1 + _inputSize
        _statement.bindLong(_argIndex, unitNumber)
        // Only Individual and Unit are read, so changes to IndividualPermission do not refresh
        // this flow.
        return createFlow(__db, false, arrayOf("Individual","Unit"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Each refresh re-executes the statement bound with the offices and unit captured
                // at call time.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // The SELECT list is the same as in the permission queries, so the same fixed
                    // positions apply.
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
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
                        // No date object is built only when year, month and day are all NULL.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // The office read back here is the same column used for filtering. After
                        // conversion it could still be null if the converter maps the stored text
                        // to null.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_1)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        val _tmpHead: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_2 != 0
                        // Non-zero proxy in the individual's unit means true.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_3 != 0
                        // Positional construction, in the same order as every other list query
                        // here.
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The pooled statement is released only when this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Narrows findAllCandidatesForUnitAndPriesthoodOfficesFlow with the LIKE search on
     * preferredName, displayName, sortName, mrn and mrnLookup. queryString is bound to all five
     * placeholders as given, so matching a fragment needs wildcards supplied by the caller.
     */
    public override fun searchAllCandidatesForUnitAndPriesthoodOfficesFlow(unitNumber: Long,
            priesthoodOffices: List<PriesthoodOffice>, queryString: String): Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        // The office list is written first, before any other placeholder, which puts the offices
        // at positions 1 through size.
        _stringBuilder.append("            WHERE priesthoodOffice IN (")
        val _inputSize: Int = priesthoodOffices.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // The unit placeholder follows the offices and precedes the five search placeholders.
        _stringBuilder.append(") AND Unit.unitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // The OR group is wrapped in parentheses so that it is combined as a whole with the office
        // and unit conditions.
        _stringBuilder.append("              AND (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    preferredName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR displayName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    sortName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR mrn LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR mrnLookup LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                )")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // Offices, one unit number and five copies of the search text: two offices give 2 + 1 + 5
        // = 8.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize + 5)
        _argIndex = 1
        // Offices bound first, in list order; a null conversion becomes NULL.
        for (_item: PriesthoodOffice in priesthoodOffices) {
            val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(_item)
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        // With two offices the unit number takes position 3.
        _argIndex = 1 + _inputSize
        _statement.bindLong(_argIndex, unitNumber)
        // The search text then fills positions 4 to 8, one for each searched column in the order
        // they appear in the text.
        _argIndex = 2 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 4 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 5 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 6 + _inputSize
        _statement.bindString(_argIndex, queryString)
        // Watches Individual and Unit, the only tables this SQL reads.
        return createFlow(__db, false, arrayOf("Individual","Unit"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Re-runs with the offices, unit and search text bound above.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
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
                        // Built unless all three birth parts are NULL.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // Office text is converted as in every other list query.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_1)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        val _tmpHead: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_2 != 0
                        // The proxy flag comes from the individual's own unit row.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_3 != 0
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the statement back to the pool once this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Lists individuals holding one of the given offices whose own unit has parentUnitNumber equal
     * to unitNumber, sorted by sortName. People whose unit is unitNumber itself are not included,
     * because that unit's parentUnitNumber is tested rather than its number.
     */
    public override fun findAllCandidatesForParentUnitAndPriesthoodOfficesFlow(unitNumber: Long,
            priesthoodOffices: List<PriesthoodOffice>): Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        // As in the single-unit office query, the office placeholders come first, so they take
        // positions 1 through size.
        _stringBuilder.append("            WHERE priesthoodOffice IN (")
        val _inputSize: Int = priesthoodOffices.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // This tests the parent of the individual's own unit. The permission-based parent queries
        // instead test the parent of the unit where a permission was granted.
        _stringBuilder.append(") AND Unit.parentUnitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // One argument per office plus the parent unit number.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize)
        _argIndex = 1
        // Offices bound in list order; duplicates only add placeholders.
        for (_item: PriesthoodOffice in priesthoodOffices) {
            val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(_item)
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        // With three offices the parent unit number takes position 4.
        _argIndex = 1 + _inputSize
        _statement.bindLong(_argIndex, unitNumber)
        // Unit is watched, so changing any unit's parentUnitNumber refreshes the list.
        return createFlow(__db, false, arrayOf("Individual","Unit"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Each refresh re-executes the statement with the offices and parent number
                // captured at call time.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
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
                        // A partial date is kept whenever any birth part is present.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // The office column may be NULL; in that case the converter receives null.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_1)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        val _tmpHead: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_2 != 0
                        // Reads the proxy flag of the child unit the individual belongs to, not of
                        // the parent passed in.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_3 != 0
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The statement returns to the pool only when this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Applies the five-column LIKE search on queryString to the candidates of
     * findAllCandidatesForParentUnitAndPriesthoodOfficesFlow. The search text is bound unchanged,
     * so patterns such as "%son%" must be built by the caller.
     */
    public override fun searchAllCandidatesForParentUnitAndPriesthoodOfficesFlow(unitNumber: Long,
            priesthoodOffices: List<PriesthoodOffice>, queryString: String): Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT uuid, householdUuid, Unit.unitNumber, Unit.name AS unitName, individualId, displayName, birthYear, birthMonth, birthDay, priesthoodOffice, mrn, head, unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE priesthoodOffice IN (")
        val _inputSize: Int = priesthoodOffices.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // Tests the parent of each individual's own unit, so people in the parent unit itself are
        // left out.
        _stringBuilder.append(") AND Unit.parentUnitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // Parenthesized so the search applies on top of the office and parent-unit conditions, not
        // as an alternative to them.
        _stringBuilder.append("              AND (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    preferredName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR displayName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    sortName LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR mrn LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OR mrnLookup LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                )")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // Two offices give 2 + 1 + 5 = 8 arguments.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize + 5)
        _argIndex = 1
        // Office values fill positions 1 through size, with NULL for any office the converter
        // cannot turn into text.
        for (_item: PriesthoodOffice in priesthoodOffices) {
            val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(_item)
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        // The parent unit number sits right after the offices.
        _argIndex = 1 + _inputSize
        _statement.bindLong(_argIndex, unitNumber)
        // The five search copies follow the parent number, at positions 2 + size to 6 + size.
        _argIndex = 2 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 4 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 5 + _inputSize
        _statement.bindString(_argIndex, queryString)
        _argIndex = 6 + _inputSize
        _statement.bindString(_argIndex, queryString)
        // Watches Individual and Unit; permission changes have no effect on this query.
        return createFlow(__db, false, arrayOf("Individual","Unit"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Runs the same bound statement on each refresh.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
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
                        // Null only when no birth part is stored.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // Converted by MemberEnumConverters like every other office value here.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_1)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        val _tmpHead: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_2 != 0
                        // Non-zero proxy on the individual's own unit means true.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_3 != 0
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Released to the pool only on collection of this Callable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Lists the other members of individualUuid's household who live in unitNumber and hold one of
     * the given offices. Results are ordered by householdOrder rather than by name. Unlike
     * candidateHasHouseholdOfficiatorsFlow, the household lookup is not limited to a unit but the
     * returned members are. An unknown uuid makes the subquery NULL and the list empty.
     */
    public override fun findAllCandidatesForIndividualsHouseholdFlow(unitNumber: Long,
            individualUuid: String, priesthoodOffices: List<PriesthoodOffice>):
            Flow<List<ListIndividual>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        // The columns are listed one per line but in the same order as the other list queries, so
        // the fixed cursor positions 0 to 12 still hold.
        _stringBuilder.append("            SELECT uuid,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   householdUuid,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   Unit.unitNumber,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   Unit.name AS unitName,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   individualId,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   displayName,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   birthYear,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   birthMonth,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   birthDay,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   priesthoodOffice,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   mrn,")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   head, ")
        _stringBuilder.append("\n")
        _stringBuilder.append("                   unit.proxy")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Individual")
        _stringBuilder.append("\n")
        _stringBuilder.append("                     JOIN Unit ON Individual.unitNumber = Unit.unitNumber")
        _stringBuilder.append("\n")
        // Office placeholders come first, which puts the offices at positions 1 through size.
        _stringBuilder.append("            WHERE priesthoodOffice IN (")
        val _inputSize: Int = priesthoodOffices.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        // Restricts returned members to unitNumber. The individual named by individualUuid may
        // live in another unit and still supply the household.
        _stringBuilder.append("              AND Individual.unitNumber = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // The scalar subquery finds the household by uuid alone; if it matched several rows,
        // SQLite would use the first.
        _stringBuilder.append("              AND Individual.householdUuid = (SELECT householdUuid FROM Individual WHERE uuid = ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        // Excludes the individual themselves from their household's list.
        _stringBuilder.append("              AND Individual.uuid != ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // Sorted by household position rather than sortName, so the list follows the household's
        // own order.
        _stringBuilder.append("            ORDER BY Individual.householdOrder")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        var _argIndex: Int = 1
        // Offices, unit number, and uuid twice: two offices give 2 + 1 + 2 = 5.
        val _statement: RoomSQLiteQuery = acquire(_sql, _argIndex + _inputSize + 2)
        _argIndex = 1
        // Offices bound first in list order; a null conversion is bound as NULL and matches no
        // row.
        for (_item: PriesthoodOffice in priesthoodOffices) {
            val _tmp: String? = MemberEnumConverters.fromPriesthoodOfficeToString(_item)
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        // With two offices the unit number is at position 3.
        _argIndex = 1 + _inputSize
        _statement.bindLong(_argIndex, unitNumber)
        // The household lookup uuid is at 2 + size, i.e. 4 with two offices.
        _argIndex = 2 + _inputSize
        _statement.bindString(_argIndex, individualUuid)
        // The same uuid again at 3 + size for the exclusion, because each placeholder is bound on
        // its own.
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, individualUuid)
        // Both tables read by the SQL are watched, so moving someone between households or units
        // refreshes the list.
        return createFlow(__db, false, arrayOf("Individual","Unit"), object :
                Callable<List<ListIndividual>> {
            public override fun call(): List<ListIndividual> {
                // Re-executes the same bound statement on each refresh.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = 0
                    val _cursorIndexOfHouseholdUuid: Int = 1
                    val _cursorIndexOfUnitNumber: Int = 2
                    val _cursorIndexOfUnitName: Int = 3
                    val _cursorIndexOfIndividualId: Int = 4
                    val _cursorIndexOfDisplayName: Int = 5
                    val _cursorIndexOfBirthYear: Int = 6
                    val _cursorIndexOfBirthMonth: Int = 7
                    val _cursorIndexOfBirthDay: Int = 8
                    val _cursorIndexOfPriesthoodOffice: Int = 9
                    val _cursorIndexOfMrn: Int = 10
                    val _cursorIndexOfHead: Int = 11
                    val _cursorIndexOfParentUnitProxy: Int = 12
                    val _result: MutableList<ListIndividual> = ArrayList<ListIndividual>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ListIndividual
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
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
                        // A date object exists whenever at least one birth part is stored.
                        val _tmp_birthDate: MemberPartialDateImpl?
                        if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth) && _cursor.isNull(_cursorIndexOfBirthDay)) {
                            _tmp_birthDate = null
                        } else {
                            _tmp_birthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth,
                                    _tmpBirthDay)
                        }
                        // The office column is converted as in the other list queries.
                        val _tmpPriesthoodOffice: PriesthoodOffice?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
                        }
                        _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_1)
                        val _tmpMrn: String?
                        if (_cursor.isNull(_cursorIndexOfMrn)) {
                            _tmpMrn = null
                        } else {
                            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
                        }
                        val _tmpHead: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHead)
                        _tmpHead = _tmp_2 != 0
                        // The proxy flag comes from the member's own unit.
                        val _tmpParentUnitProxy: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfParentUnitProxy)
                        _tmpParentUnitProxy = _tmp_3 != 0
                        // Positional construction, in the same order as every other list query.
                        _item_1 = ListIndividual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpUnitName,_tmpIndividualId,_tmpDisplayName,_tmp_birthDate,_tmpPriesthoodOffice,_tmpMrn,_tmpHead,_tmpParentUnitProxy)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The statement goes back to the pool only when this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Turns each Permission value into the text matched against IndividualPermission.permission.
     * The when has no else branch, so it must cover every Permission value, and a new value fails
     * compilation here until it is mapped. Changing a string without changing the stored data
     * would make the permission queries miss those rows.
     */
    private fun __Permission_enumToString(_value: Permission): String = when (_value) {
        Permission.VIEW_PHOTO -> "VIEW_PHOTO"
        Permission.VIEW_MEMBERSHIP_INFO -> "VIEW_MEMBERSHIP_INFO"
        Permission.EDIT_CONTACT -> "EDIT_CONTACT"
        Permission.EDIT_COORDINATES -> "EDIT_COORDINATES"
        Permission.EDIT_PHOTO -> "EDIT_PHOTO"
        Permission.RECORD_BAPTISM_CONFIRMATION -> "RECORD_BAPTISM_CONFIRMATION"
        Permission.RECORD_DEACON_ORDINATION -> "RECORD_DEACON_ORDINATION"
        Permission.RECORD_TEACHER_ORDINATION -> "RECORD_TEACHER_ORDINATION"
        Permission.RECORD_PRIEST_ORDINATION -> "RECORD_PRIEST_ORDINATION"
        Permission.RECORD_ELDER_ORDINATION -> "RECORD_ELDER_ORDINATION"
        Permission.RECORD_HIGH_PRIEST_ORDINATION -> "RECORD_HIGH_PRIEST_ORDINATION"
        Permission.RECOMMEND_ELDER_ORDINATION -> "RECOMMEND_ELDER_ORDINATION"
        Permission.RECOMMEND_HIGH_PRIEST_ORDINATION -> "RECOMMEND_HIGH_PRIEST_ORDINATION"
    }

    /**
     * Reports an empty converter list: the office conversions above are called directly on
     * MemberEnumConverters, and Permission is converted by the private mapping in this class.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
