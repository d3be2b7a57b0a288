/*
 * Room data access for class and quorum attendance rows. It covers dirty and edit-permission
 * checks, pages of individuals on class rolls under an organization subtree, per-individual
 * attendance from a start date, picking dirty rows for syncing, and bulk deletes and replacing
 * inserts. Each paging lookup has a public wrapper that builds a SimpleSQLiteQuery with positional
 * arguments and passes it to an abstract @RawQuery overload of the same name. Because only
 * IndividualEntity is observed, the PagingSource is invalidated by changes to the individual table
 * but not by changes to classRoll or organization.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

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
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceSyncingFlags
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity

@Dao
abstract class ClassQuorumAttendanceDao {

    /**
     * True when at least one row is dirty and its proxy flag equals the argument, so proxy and
     * non-proxy edits are checked separately.
     */
    @Query("SELECT EXISTS (SELECT * FROM ClassQuorumAttendance WHERE dirty = 1 AND proxy = :proxy)")
    abstract suspend fun hasDirtyRecords(proxy: Boolean): Boolean

    /**
     * Checks every unit, not one, and is true if any row grants edit permission.
     */
    @Query("SELECT EXISTS (SELECT * FROM ClassQuorumAttendance WHERE editPermissions = 1)")
    abstract suspend fun findAnyEditPermissions(): Boolean
    /**
     * Room re-runs the query and emits again whenever the ClassQuorumAttendance table changes; the
     * single Boolean comes from the unit's rows.
     */
    @Query("SELECT editPermissions FROM ClassQuorumAttendance WHERE unitNumber = :unitNumber")
    abstract fun findEditPermissionsForUnitFlow(unitNumber: Long): Flow<Boolean>

    // Walks the organization tree down from the given org
    fun findAllIndividualsForOrgWithAttendancePaging(orgUuid: String, unitNumber: Long): PagingSource<Int, IndividualEntity> {
        // The recursive CTE starts from the given org and repeatedly adds organizations whose
        // parentUuid is already in the tree, within the same unit. UNION drops repeated rows, so
        // the recursion ends even if the parent links loop. DISTINCT matters because one person
        // can be on several rolls in the subtree; someone on the rolls of org A and its child B is
        // returned once. Arguments bind in order: orgUuid, then unitNumber.
        return findAllIndividualsForOrgWithAttendancePaging(
            SimpleSQLiteQuery(
                """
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
                              ON i.uuid = cR.individualUuid AND i.unitNumber = cR.unitNumber
                         JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
                ORDER BY i.sortName
            """,
                arrayOf(orgUuid, unitNumber)
            )
        )
    }

    // Walks the organization tree down from all attendance orgs of the unit
    fun findAllIndividualsWithAttendancePaging(unitNumber: Long): PagingSource<Int, IndividualEntity> {
        // Seeds the tree with every attendance org of the unit instead of one org. Overlapping
        // subtrees collapse through UNION, and the single ? is bound to unitNumber.
        return findAllIndividualsWithAttendancePaging(
            SimpleSQLiteQuery(
                """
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
        """,
                arrayOf(unitNumber)
            )
        )
    }

    /**
     * The raw query must return columns that map to IndividualEntity, as the wrappers' i.* does.
     */
    @Transaction
    @RawQuery(observedEntities = [IndividualEntity::class])
    abstract fun findAllIndividualsWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, IndividualEntity>

    @Transaction
    @RawQuery(observedEntities = [IndividualEntity::class])
    abstract fun findAllIndividualsForOrgWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, IndividualEntity>

    /**
     * searchString is bound unchanged to all three LIKE clauses, so the caller supplies any
     * wildcards. For example, "%smi%" matches within names, while "smith" without % matches only
     * whole values, ignoring ASCII case.
     */
    fun findAllIndividualsForQueryAndOrgWithAttendancePaging(
        orgUuid: String,
        unitNumber: Long,
        searchString: String,
    ): PagingSource<Int, IndividualEntity> {
        // Placeholder order is orgUuid, unitNumber, then searchString three times; reordering the
        // array would bind values to the wrong columns.
        return findAllIndividualsForQueryAndOrgWithAttendancePaging(
            SimpleSQLiteQuery(
                """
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
                          ON i.uuid = cR.individualUuid AND i.unitNumber = cR.unitNumber
                     JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
            WHERE i.displayName LIKE ?
               OR i.preferredName LIKE ?
               OR i.sortName LIKE ?
            ORDER BY i.sortName
        """,
                arrayOf(orgUuid, unitNumber, searchString, searchString, searchString)
            )
        )
    }

    /**
     * Same search as the org variant, but the tree is seeded from all attendance orgs of the unit;
     * the arguments are unitNumber, then searchString three times.
     */
    fun findAllIndividualsForQueryWithAttendancePaging(unitNumber: Long, searchString: String): PagingSource<Int, IndividualEntity> {
        return findAllIndividualsForQueryWithAttendancePaging(
            SimpleSQLiteQuery(
                """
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
                          ON i.uuid = cR.individualUuid AND i.unitNumber = cR.unitNumber
                     JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
            WHERE i.displayName LIKE ?
               OR i.preferredName LIKE ?
               OR i.sortName LIKE ?
            ORDER BY i.sortName
        """,
                arrayOf(unitNumber, searchString, searchString, searchString)
            )
        )
    }

    @Transaction
    @RawQuery(observedEntities = [IndividualEntity::class])
    abstract fun findAllIndividualsForQueryWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, IndividualEntity>

    @Transaction
    @RawQuery(observedEntities = [IndividualEntity::class])
    abstract fun findAllIndividualsForQueryAndOrgWithAttendancePaging(query: SupportSQLiteQuery): PagingSource<Int, IndividualEntity>

    /**
     * Returns at most limit rows, default 5, starting at startDate inclusive and oldest first,
     * mapped to the DisplayClassQuorumAttendance projection.
     */
    @Query("SELECT * FROM ClassQuorumAttendance WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND date >= :startDate ORDER BY date LIMIT :limit")
    abstract suspend fun findSummaryAttendanceForIndividual(
        individualUuid: String,
        unitNumber: Long,
        startDate: LocalDate,
        limit: Int = 5,
    ): List<DisplayClassQuorumAttendance>

    /**
     * Flow form of the summary query; it re-emits the first limit rows whenever the table changes.
     */
    @Query("SELECT * FROM ClassQuorumAttendance WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND date >= :startDate ORDER BY date LIMIT :limit")
    abstract fun findAttendanceForIndividualLimitFlow(
        individualUuid: String,
        unitNumber: Long,
        startDate: LocalDate,
        limit: Int = 5,
    ): Flow<List<DisplayClassQuorumAttendance>>

    /**
     * Unlimited variant that returns every row from startDate onward.
     */
    @Query("SELECT * FROM ClassQuorumAttendance WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND date >= :startDate ORDER BY date")
    abstract fun findAttendanceForIndividualFlow(
        individualUuid: String,
        unitNumber: Long,
        startDate: LocalDate,
    ): Flow<List<DisplayClassQuorumAttendance>>

    /**
     * Includes rows that are already being synced; compare findAllDirtyNotSyncingForUnit.
     */
    @Query("SELECT * FROM ClassQuorumAttendance WHERE unitNumber in (:unitNumbers) AND dirty = 1")
    abstract suspend fun findAllDirtyForUnits(unitNumbers: List<Long>): List<ClassQuorumAttendance>

    /**
     * A NULL syncing column counts as not syncing. This picks the rows a sync can claim, and
     * updateSyncing then marks them.
     */
    @Query("SELECT * FROM ClassQuorumAttendance WHERE unitNumber = :unitNumber AND dirty = 1 AND (syncing IS NULL OR syncing = 0)")
    abstract suspend fun findAllDirtyNotSyncingForUnit(unitNumber: Long): List<ClassQuorumAttendance>

    /**
     * Returns the number of deleted rows; only the listed dates of this unit are removed.
     */
    @Query("DELETE FROM ClassQuorumAttendance WHERE unitNumber = :unitNumber AND date in (:dates)")
    abstract suspend fun deleteForUnitAndDates(unitNumber: Long, dates: List<LocalDate>): Int

    /**
     * Applies to all units and is strictly before date, so rows dated exactly on date are kept.
     */
    @Query("DELETE FROM ClassQuorumAttendance WHERE date < :date")
    abstract suspend fun deleteForOlderThanDate(date: LocalDate): Int

    @Query("DELETE FROM ClassQuorumAttendance WHERE unitNumber in (:unitNumbers)")
    abstract suspend fun deleteForUnits(unitNumbers: List<Long>): Int

    /**
     * With REPLACE, a row whose key already exists is deleted and the new one is written in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Array<ClassQuorumAttendance>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<ClassQuorumAttendance>)

    /**
     * Partial update: each ClassQuorumAttendanceSyncingFlags is matched to its row by primary key
     * and only its columns are written. Returns how many rows changed.
     */
    @Update(entity = ClassQuorumAttendance::class)
    abstract suspend fun updateSyncing(syncingFlags: List<ClassQuorumAttendanceSyncingFlags>): Int

    /**
     * Appends count comma-separated ?, for example 3 gives "?,?,?"; zero or a negative count
     * appends nothing.
     */
    fun StringBuilder.appendPlaceholders(count: Int) {
        var index = 0
        while (index < count) {
            append("?")
            if (index < count - 1) append(",")
            index++
        }
    }
}
