/*
 * Declares the Room queries over the covenant path record table, returning whole entities or small
 * projections. Suspend methods run once, Flow methods emit again whenever Room sees a queried
 * table change, and the paging method gives Room a PagingSource. The dirty and syncing columns
 * hold sync state: lookups filter on them, and updateSyncing sets both for a batch of ids. Some
 * queries join the Individual and MissionaryPersonProgressRecord tables, and some use shared SQL
 * constants for dirty records.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.record

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.missionary.ProgressRecordPotentialFriend

@Dao
interface CovenantPathRecordDao {

    /**
     * Both count queries count every row, across all units and types; the Flow form emits a fresh
     * count after each change to the table.
     */
    @Query("SELECT COUNT(*) FROM CovenantPathRecord")
    suspend fun findCount(): Long

    @Query("SELECT COUNT(*) FROM CovenantPathRecord")
    fun findCountFlow(): Flow<Long>

    /**
     * REPLACE deletes any row with the same id and writes the new one, so every column, dirty and
     * syncing included, takes the passed object's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathRecord>)

    /**
     * LIKE adds no wildcards, so callers pass their own pattern, such as "%ann%". SQLite's LIKE
     * ignores ASCII case, and rows sort by sortOrder, then sortName.
     */
    @Query("""
        SELECT *
        FROM CovenantPathRecord
        WHERE type = :type AND unitNumber = :unitNumber AND (id like :searchText OR displayName like :searchText)
        ORDER BY sortOrder ASC, sortName ASC
        """)
    suspend fun findDisplayCovenantPathRecordsByTypeUnitNumberAndSearchText(type: CovenantPathType, unitNumber: Long, searchText: String): List<DisplayCovenantPathRecord>

    /**
     * If several rows share the individual, Room returns the first one found; the result is null
     * when none matches.
     */
    @Query("SELECT id FROM CovenantPathRecord WHERE individualUuid = :individualUuid")
    suspend fun findIdByIndividualUuid(individualUuid: String): String?

    @Query("SELECT id FROM CovenantPathRecord WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun findIdByIndividual(individualUuid: String, unitNumber: Long): String?

    @Query("SELECT individualUuid FROM CovenantPathRecord ORDER BY random() LIMIT 1")
    suspend fun findRandomIndividualUuid(): String?

    @Query(DIRTY_RECORDS_TABLES_UNION_FOR_UNITS)
    suspend fun findAllDirtyRecordsAcrossTablesForUnits(unitNumbers: List<Long>): List<String>

    /**
     * Returns null when the row is missing or not dirty; the NotSyncing variant also drops rows
     * whose syncing flag is set.
     */
    @Query("SELECT * FROM CovenantPathRecord WHERE id = :recordId AND dirty = 1")
    suspend fun findByIdAndDirty(recordId: String): CovenantPathRecord?

    @Query("SELECT * FROM CovenantPathRecord WHERE id = :recordId AND dirty = 1 AND syncing != 1")
    suspend fun findByIdAndDirtyNotSyncing(recordId: String): CovenantPathRecord?

    @Query("SELECT CASE WHEN :id IN ($DIRTY_RECORDS_TABLES_UNION) THEN 1 ELSE 0 END")
    suspend fun isDirtyAndNotSyncing(id: String): Boolean

    /**
     * A null result means there is no dirty row with this id, which callers can tell apart from a
     * stored false.
     */
    @Query("SELECT optedOut FROM CovenantPathRecord WHERE id = :recordId AND dirty = 1")
    suspend fun findOptedOutByIdAndDirty(recordId: String): Boolean?

    @Query("SELECT optedOut FROM CovenantPathRecord WHERE id = :recordId AND dirty = 1 AND syncing != 1")
    suspend fun findOptedOutByIdAndDirtyNotSyncing(recordId: String): Boolean?

    @Query("UPDATE CovenantPathRecord SET syncing = :syncing, dirty = :dirty WHERE id IN (:recordIds)")
    suspend fun updateSyncing(recordIds: List<String>, dirty: Boolean, syncing: Boolean): Int

    /**
     * Changes only optedOut; dirty and syncing stay as they are.
     */
    @Query("UPDATE CovenantPathRecord SET optedOut = :optOut WHERE id = :recordId")
    suspend fun updateOptOutForRecord(recordId: String, optOut: Boolean)

    /**
     * Returns the number of rows removed; an empty unit list matches nothing and returns 0.
     */
    @Query("DELETE FROM CovenantPathRecord WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteRecordsForUnits(unitNumbers: List<Long>): Int

    @Query("DELETE FROM CovenantPathRecord WHERE id = :id")
    suspend fun deleteRecordsForId(id: String): Int

    /**
     * isMemberTeaching is 1 only when the stored nextAppointment equals SQLite's date(), which is
     * today's UTC date as YYYY-MM-DD text. It is NULL when nextAppointment is null.
     */
    @Query("""
        SELECT id, displayName, type, individualUuid, address, optedOut, dirty,
               sortOrder,
               nextAppointment = date() as isMemberTeaching
        FROM CovenantPathRecord
        WHERE id = :recordId
        """)
    fun findDisplayCovenantPathRecordFlow(recordId: String): Flow<DisplayCovenantPathRecord?>

    /**
     * The inner join matches on both uuid and unitNumber, so the Flow emits null when the record
     * has no individual in its own unit.
     */
    @Query("""
        SELECT individualUuid, householdUuid, i.unitNumber, individualId
        FROM CovenantPathRecord cPR
                 JOIN individual i ON cPR.individualUuid = i.uuid AND cPR.unitNumber = i.unitNumber
        WHERE id = :recordId
        """)
    fun findMemberInfoFlow(recordId: String): Flow<MemberInfo?>

    /**
     * The left join keeps the record when no Individual matches, leaving householdUuid and
     * priesthoodOffice null. It matches on uuid alone, unlike findMemberInfoFlow.
     */
    @Query("""
        SELECT CovenantPathRecord.individualUuid,
               individual.householdUuid,
               CovenantPathRecord.priesthoodEligibility,
               individual.priesthoodOffice
        FROM CovenantPathRecord
             LEFT JOIN Individual
                       ON CovenantPathRecord.individualUuid = Individual.uuid
        WHERE CovenantPathRecord.id = :recordId
        """)
    suspend fun findPriesthoodOffice(recordId: String): PriesthoodOfficeInfo?

    @Query("""
        SELECT CovenantPathRecord.individualUuid,
               individual.householdUuid,
               CovenantPathRecord.priesthoodEligibility,
               individual.priesthoodOffice
        FROM CovenantPathRecord
             LEFT JOIN Individual
                       ON CovenantPathRecord.individualUuid = Individual.uuid
        WHERE CovenantPathRecord.id = :recordId
        """)
    fun findPriesthoodOfficeFlow(recordId: String): Flow<PriesthoodOfficeInfo?>

    @Query("""
        SELECT CovenantPathRecord.editRecord,
               CovenantPathRecord.editPrinciples
        FROM CovenantPathRecord
        WHERE CovenantPathRecord.id = :recordId
        """)
    fun findEditInfoFlow(recordId: String): Flow<CovenantPathEditInfo?>

    /**
     * Returns true when the stored type equals the UNIT value from CovenantPathType.Values,
     * compared inside SQL.
     */
    @Query("""
        SELECT type = ${CovenantPathType.Values.UNIT}
        FROM CovenantPathRecord
        WHERE id = :recordId
        """)
    suspend fun isProxyUnit(recordId: String): Boolean

    @Query("""
        SELECT CovenantPathRecord.address,
               CovenantPathRecord.lat,
               CovenantPathRecord.lng
        FROM CovenantPathRecord
        WHERE id = :recordId
        """)
    fun findLocationByRecordIdFlow(recordId: String): Flow<CovenantPathLocation?>

    /**
     * Because p.id must equal recordId, at most one covenant path record feeds the page. The left
     * join to MissionaryPersonProgressRecord still yields one row per matching progress record,
     * with id null when none exists.
     */
    @Query("""
        SELECT p.displayName AS displayName,
               p.sealedToParents AS sealedToParents,
               p.address AS address,
               p.lat AS lat,
               p.lng AS lng,
               p.endowmentEligibilityDate AS eligibleForEndowment,
               m.id AS id,
               i.firstName AS goesBy
        FROM CovenantPathRecord p
             LEFT JOIN Individual i ON p.individualUuid = i.uuid
             LEFT JOIN MissionaryPersonProgressRecord m ON p.id = m.recordId
        WHERE p.id = :recordId AND (p.id like :queryString OR p.displayName like :queryString)
        ORDER BY p.sortOrder ASC, p.sortName ASC
        """)
    fun findPotentialFriendsForPersonAndUnitPagingFlow(recordId: String, queryString: String): PagingSource<Int, ProgressRecordPotentialFriend>

    /**
     * If more than one record has this individual, Room returns the first matching row.
     */
    @Query("SELECT * FROM CovenantPathRecord WHERE individualUuid = :individualUuid")
    suspend fun findByIndividualUuid(individualUuid: String): CovenantPathRecord?

    @Query("SELECT CASE WHEN EXISTS(SELECT id FROM $DIRTY_RECORDS_TABLES_UNION WHERE id = :recordId) THEN 1 ELSE 0 END")
    suspend fun hasDirtyRecords(recordId: String): Boolean?
}
