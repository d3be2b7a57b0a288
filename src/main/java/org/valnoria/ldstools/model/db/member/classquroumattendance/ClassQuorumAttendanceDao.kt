/*
 * Reads and writes class and quorum attendance rows through Room. The roster queries build a
 * recursive org tree in SQL, seeded either by every org flagged in ClassQuorumAttendanceOrg for a
 * unit or by one given org. They then page the distinct individuals on class rolls of that tree,
 * sorted by sortName. Each raw query pairs an abstract @RawQuery method that Room implements with
 * a concrete overload that supplies the SQL and binds arguments in placeholder order. Display
 * queries join attendance to roll and organization rows, and the dirty and syncing queries work
 * with updateSyncing to track rows waiting to sync.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.db.member.classroll.ClassRollEntry
import org.valnoria.ldstools.model.db.member.household.HouseholdInfo
import org.valnoria.ldstools.model.db.member.individual.Individual
import org.valnoria.ldstools.model.db.member.organization.Organization

@Dao
abstract class ClassQuorumAttendanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertAll(entities: List<ClassQuorumAttendance>)

    // Appends `count` comma separated "?" bind placeholders
    fun StringBuilder.appendPlaceholders(count: Int) {
        // For example, count 3 yields "?,?,?". A count of 0 or less gives an empty range, so
        // nothing is appended.
        for (i in 0 until count) {
            append("?")
            if (i < count - 1) {
                append(",")
            }
        }
    }

    /**
     * Room uses the partial class to find rows by its key fields (unitNumber, individualUuid,
     * date) and writes only the dirty and syncing columns. Rows with no match are left alone
     * rather than inserted. The return value is the number of rows changed.
     */
    @Update(entity = ClassQuorumAttendance::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateSyncing(syncingFlags: List<ClassQuorumAttendanceSyncingFlags>): Int

    // This query will recursively include all orgs marked for attendance and then all of their children
    @RawQuery(observedEntities = [ClassQuorumAttendance::class, Individual::class, ClassRollEntry::class, Organization::class, HouseholdInfo::class])
    abstract fun findAllIndividualsWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, Individual>

    /**
     * The CTE starts from the unit's flagged orgs and adds child orgs by parentUuid within the
     * same unit. UNION drops repeated rows, so the recursion stops even if the parent links loop.
     * DISTINCT keeps a person on several rolls in the tree from appearing twice. Unlike the other
     * roster queries, the roll join here does not compare householdUuid. Room's observedEntities
     * make the PagingSource invalidate when any listed table changes.
     */
    fun findAllIndividualsWithAttendancePaging(unitNumber: Long): PagingSource<Int, Individual> {
        val query = """
WITH RECURSIVE orgTree(uuid, unitNumber) AS (
    SELECT cQAO.orgUuid, cQAO.unitNumber
    FROM ClassQuorumAttendanceOrg cQAO
    WHERE cQAO.unitNumber = ?
    UNION
    SELECT o.uuid, o.unitNumber
    FROM organization o
             JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
)
SELECT DISTINCT i.*
FROM individual i
         JOIN classRoll cR ON i.uuid = cR.individualUuid AND cR.unitNumber = i.unitNumber
         JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
ORDER BY i.sortName
"""
        // The single bound value fills the unitNumber placeholder in the CTE's seed SELECT.
        return findAllIndividualsWithAttendancePaging(
            SimpleSQLiteQuery(
                query = query,
                bindArgs = arrayOf(unitNumber)
            )
        )
    }

    // This query will recursively include the given org and then all of its children
    @RawQuery(observedEntities = [ClassQuorumAttendance::class, Individual::class, ClassRollEntry::class, Organization::class, HouseholdInfo::class])
    abstract fun findAllIndividualsForOrgWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, Individual>

    /**
     * VALUES (?, ?) seeds the tree with the given org itself, whether or not it is flagged for
     * attendance. Its children are then added the same way as in the unit-wide query.
     */
    fun findAllIndividualsForOrgWithAttendancePaging(orgUuid: String, unitNumber: Long): PagingSource<Int, Individual> {
        val query = """
                WITH RECURSIVE orgTree(uuid, unitNumber) AS (
                    VALUES (?, ?)
                    UNION
                    SELECT o.uuid, o.unitNumber
                    FROM organization o
                             JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
                )
                SELECT DISTINCT i.*
                FROM individual i
                         JOIN classRoll cR
                              ON i.uuid = cR.individualUuid and i.householdUuid = cR.householdUuid and i.unitNumber = cR.unitNumber
                         JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
                ORDER BY i.sortName
"""
        // The argument order must match VALUES (uuid, unitNumber): orgUuid first, then unitNumber.
        return findAllIndividualsForOrgWithAttendancePaging(
            SimpleSQLiteQuery(
                query = query,
                bindArgs = arrayOf(orgUuid, unitNumber)
            )
        )
    }

    // This query will recursively include all orgs marked for attendance and then all of their children
    @RawQuery(observedEntities = [ClassQuorumAttendance::class, Individual::class, ClassRollEntry::class, Organization::class, HouseholdInfo::class])
    abstract fun findAllIndividualsForQueryWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, Individual>

    /**
     * The search string is bound unchanged to three LIKE tests, so a match on display, preferred
     * or sort name is enough. No wildcards are added here. "Sm%" matches names that start with Sm,
     * while a bare "Sm" matches only names exactly equal to it, ignoring ASCII case.
     */
    fun findAllIndividualsForQueryWithAttendancePaging(unitNumber: Long, searchString: String): PagingSource<Int, Individual> {
        val query = """
WITH RECURSIVE orgTree(uuid, unitNumber) AS (
    SELECT cQAO.orgUuid, cQAO.unitNumber
    FROM ClassQuorumAttendanceOrg cQAO
    WHERE cQAO.unitNumber = ?
    UNION
    SELECT o.uuid, o.unitNumber
    FROM organization o
             JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
)
SELECT DISTINCT i.*
FROM individual i
         JOIN classRoll cR
              ON i.uuid = cR.individualUuid and i.householdUuid = cR.householdUuid and i.unitNumber = cR.unitNumber
         JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
WHERE i.displayName LIKE ?
   OR i.preferredName LIKE ?
   OR i.sortName LIKE ?
ORDER BY i.sortName
"""
        // unitNumber fills the CTE placeholder and precedes the three LIKE placeholders, so this
        // order must not change.
        return findAllIndividualsForQueryWithAttendancePaging(
            SimpleSQLiteQuery(
                query = query,
                bindArgs = arrayOf(
                    unitNumber,
                    searchString,
                    searchString,
                    searchString
                )
            )
        )
    }

    @RawQuery(observedEntities = [ClassQuorumAttendance::class, Individual::class, ClassRollEntry::class, Organization::class, HouseholdInfo::class])
    abstract fun findAllIndividualsForQueryAndOrgWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, Individual>

    /**
     * This combines the org-seeded tree with the three-column name search. The results are
     * individuals under the given org and its descendants whose names match the pattern.
     */
    fun findAllIndividualsForQueryAndOrgWithAttendancePaging(orgUuid: String, unitNumber: Long, searchString: String): PagingSource<Int, Individual> {
        val query = """
WITH RECURSIVE orgTree(uuid, unitNumber) AS (
    VALUES (?, ?)
    UNION
    SELECT o.uuid, o.unitNumber
    FROM organization o
             JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
)
SELECT DISTINCT i.*
FROM individual i
         JOIN classRoll cR
              ON i.uuid = cR.individualUuid and i.householdUuid = cR.householdUuid and i.unitNumber = cR.unitNumber
         JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
WHERE i.displayName LIKE ?
   OR i.preferredName LIKE ?
   OR i.sortName LIKE ?
ORDER BY i.sortName
"""
        // Bind order is orgUuid, then unitNumber for VALUES, then the search string three times
        // for the LIKE clauses.
        return findAllIndividualsForQueryAndOrgWithAttendancePaging(
            SimpleSQLiteQuery(
                query = query,
                bindArgs = arrayOf(
                    orgUuid,
                    unitNumber,
                    searchString,
                    searchString,
                    searchString
                )
            )
        )
    }

    /**
     * The inner query keeps, for each calendar month from startDate on, only the latest attendance
     * date for the person on a roll. Marks on Mar 3, Mar 24 and Apr 7 reduce to Mar 24 and Apr 7.
     * Joining back returns those rows. The organization LEFT JOINs fill class, quorum and unit
     * columns only when the roll's ids point at orgs of the listed types, and leave them null
     * otherwise. The result is ordered newest first.
     */
    @Query(
        """
            SELECT cQA.individualUuid, cQA.removed, cQA.date, cQA_Org.orgUuid, cRE.activeStatus, cRE_UOM.uuid, cRE_UOM.positionId, cRE_UOM.subId, cRE_QOM.uuid, cRE_QOM.positionId, cRE_QOM.subId, cRE_Class.uuid, cRE_Class.positionId, cRE_Class.subId FROM (
                SELECT MAX(cQA1.date) AS max_date, cQA1.individualUuid, cQA1.unitNumber
                FROM classQuorumAttendance cQA1
                         JOIN classRoll cR1
                              ON cQA1.individualUuid = cR1.individualUuid and cQA1.unitNumber = cR1.unitNumber
                WHERE cQA1.individualUuid = :individualUuid AND cQA1.unitNumber = :unitNumber AND cQA1.date >= :startDate
                GROUP BY cQA1.individualUuid, cQA1.unitNumber, strftime('%Y-%m', cQA1.date)
            ) latest
                JOIN ClassQuorumAttendance cQA ON cQA.individualUuid = latest.individualUuid AND cQA.unitNumber = latest.unitNumber AND cQA.date = latest.max_date
                JOIN classRoll cRE ON cRE.individualUuid = cQA.individualUuid AND cRE.unitNumber = cQA.unitNumber
                LEFT JOIN organization cRE_Class ON cRE_Class.uuid = cRE.classId AND cRE_Class.organizationTypeName IN ('classes', 'quorum')
                LEFT JOIN organization cRE_QOM ON cRE_QOM.uuid = cRE.quorumId AND cRE_QOM.organizationTypeName IN ('QUORUM')
                LEFT JOIN organization cRE_UOM ON cRE_UOM.uuid = cRE.unitId AND cRE_UOM.organizationTypeName IN ('BISHOPRIC')
                LEFT JOIN ClassQuorumAttendanceOrg cQA_Org ON cQA_Org.unitNumber = cRE.unitNumber AND cQA_Org.orgUuid IN (cRE.classId, cRE.quorumId, cRE.unitId)
                ORDER BY cQA.date DESC
                LIMIT :limit
        """
    )
    /**
     * The limit (default 5) caps the joined result rows, not months, since every matching roll
     * entry or attendance org adds a row.
     */
    abstract suspend fun findSummaryAttendanceForIndividual(individualUuid: String, unitNumber: Long, startDate: LocalDate, limit: Int = 5): List<DisplayClassQuorumAttendance>

    @Query(
        """
            SELECT cQA.individualUuid, cQA.removed, cQA.date, cQA_Org.orgUuid, cRE.activeStatus, cRE_UOM.uuid, cRE_UOM.positionId, cRE_UOM.subId, cRE_QOM.uuid, cRE_QOM.positionId, cRE_QOM.subId, cRE_Class.uuid, cRE_Class.positionId, cRE_Class.subId
            FROM classQuorumAttendance cQA
                JOIN classRoll cRE ON cRE.individualUuid = cQA.individualUuid AND cRE.unitNumber = cQA.unitNumber
                LEFT JOIN organization cRE_Class ON cRE_Class.uuid = cRE.classId AND cRE_Class.organizationTypeName IN ('classes', 'quorum')
                LEFT JOIN organization cRE_QOM ON cRE_QOM.uuid = cRE.quorumId AND cRE_QOM.organizationTypeName IN ('QUORUM')
                LEFT JOIN organization cRE_UOM ON cRE_UOM.uuid = cRE.unitId AND cRE_UOM.organizationTypeName IN ('BISHOPRIC')
                LEFT JOIN ClassQuorumAttendanceOrg cQA_Org ON cQA_Org.unitNumber = cRE.unitNumber AND cQA_Org.orgUuid IN (cRE.classId, cRE.quorumId, cRE.unitId)
                WHERE cQA.individualUuid = :individualUuid AND cQA.unitNumber = :unitNumber AND cQA.date >= :startDate
                ORDER BY cQA.date DESC
        """
    )
    /**
     * This is the same display projection without the monthly reduction: every mark since
     * startDate, newest first. The Flow re-emits whenever Room sees a change in the queried
     * tables.
     */
    abstract fun findAttendanceForIndividualFlow(individualUuid: String, unitNumber: Long, startDate: LocalDate): Flow<List<DisplayClassQuorumAttendance>>

    /**
     * Room expands the list into the IN clause, so every mark for the unit on any of those dates
     * is removed. The return value is the count deleted.
     */
    @Query("DELETE FROM classQuorumAttendance WHERE unitNumber = :unitNumber AND date IN (:dates)")
    abstract suspend fun deleteForUnitAndDates(unitNumber: Long, dates: List<LocalDate>): Int

    /**
     * The comparison is strict, so marks dated exactly on the given date are kept. It applies
     * across every unit.
     */
    @Query("DELETE FROM classQuorumAttendance WHERE date < :date")
    abstract suspend fun deleteForOlderThanDate(date: LocalDate): Int

    /**
     * Removes every attendance row for the listed units, whatever their dates or flags.
     */
    @Query("DELETE FROM classQuorumAttendance WHERE unitNumber IN (:unitNumbers)")
    abstract suspend fun deleteForUnits(unitNumbers: List<Long>): Int

    /**
     * As with insertAll, REPLACE overwrites an existing mark for the same key, including its
     * removed, dirty and syncing flags.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insert(vararg entity: ClassQuorumAttendance)

    /**
     * Selects rows changed locally that are not already marked as syncing. Setting syncing through
     * updateSyncing keeps later calls from picking them up again.
     */
    @Query("SELECT * FROM classQuorumAttendance WHERE dirty = 1 AND syncing = 0 AND unitNumber = :unitNumber")
    abstract suspend fun findAllDirtyNotSyncingForUnit(unitNumber: Long): List<ClassQuorumAttendance>

    /**
     * Applies the same dirty-and-not-syncing filter as the single-unit query, but across a list of
     * units.
     */
    @Query("SELECT * FROM classQuorumAttendance WHERE dirty = 1 AND syncing = 0 AND unitNumber IN (:unitNumbers)")
    abstract suspend fun findAllDirtyForUnits(unitNumbers: List<Long>): List<ClassQuorumAttendance>
}
