/*
 * Room data access for stored ministering interviews: single and bulk inserts, updates and
 * deletes, reads and counts, all keyed on interview type, unit number, individual uuid and
 * year-month lists. Each row carries dirty and syncing flags, which findByDirty and
 * findByDirtyAndSyncing read and updateSyncing sets for the same type, unit and individual. The
 * count queries filter by unit, by unit or parent unit, or by district over a set of months.
 */
package org.valnoria.ldstools.database.member.ministeringinterview

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import java.time.YearMonth

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview

@Dao
interface MinisteringInterviewDao {

    /**
     * Room returns the SQLite row id of the newly inserted row.
     */
    @Insert
    suspend fun insert(interview: MinisteringInterview): Long

    @Insert
    suspend fun insertAll(interviews: List<MinisteringInterview>): List<Long>

    /**
     * Rows are matched by the entity's primary key, and the return value is the number of rows
     * changed, so 0 means no stored row matched.
     */
    @Update
    suspend fun update(ministeringInterview: MinisteringInterview): Int

    @Delete
    suspend fun delete(ministeringInterview: MinisteringInterview): Int

    @Query("DELETE FROM ministering_interview WHERE type = :type AND unit_number = :unitNumber AND individual_uuid = :individualUuid")
    suspend fun deleteAllByTypeAndUnitAndIndividualUuid(type: MinisteringType, unitNumber: Long, individualUuid: String)

    /**
     * Room expands the list into one bind parameter per element, and an empty list gives IN (),
     * which matches no rows.
     */
    @Query("DELETE FROM ministering_interview WHERE type = :type AND unit_number IN (:unitNumbers)")
    suspend fun deleteAllByTypeAndUnits(type: MinisteringType, unitNumbers: List<Long>)

    @Query("DELETE FROM ministering_interview WHERE unit_number IN (:unitNumbers)")
    suspend fun deleteAllForUnits(unitNumbers: Collection<Long>)

    /**
     * Removes interviews whose ministering_assignment_uuid is not among the uuids in
     * ministering_assignment, and returns how many were deleted.
     */
    @Query("DELETE FROM ministering_interview WHERE ministering_assignment_uuid NOT IN (SELECT uuid FROM ministering_assignment)")
    suspend fun deleteAllOrphanedInterviews(): Int

    @Query(
        """SELECT * FROM ministering_interview WHERE type = :type
            AND unit_number = :unitNumber AND individual_uuid = :individualUuid
            AND dirty = :dirty"""
    )
    /**
     * The dirty flag is bound as a boolean parameter, so only rows whose stored flag equals it are
     * returned.
     */
    suspend fun findByDirty(type: MinisteringType, unitNumber: Long, individualUuid: String, dirty: Boolean): List<MinisteringInterview>

    @Query(
        """SELECT * FROM ministering_interview WHERE type = :type
            AND unit_number = :unitNumber AND individual_uuid = :individualUuid
            AND dirty = :dirty AND syncing = :syncing"""
    )
    suspend fun findByDirtyAndSyncing(
        type: MinisteringType,
        unitNumber: Long,
        individualUuid: String,
        dirty: Boolean,
        syncing: Boolean
    ): List<MinisteringInterview>

    @Query("SELECT * FROM ministering_interview WHERE individual_uuid = :individualUuid AND year_month IN (:yearMonths)")
    suspend fun findInterviewsForIndividualUuid(individualUuid: String, yearMonths: List<YearMonth>): List<MinisteringInterview>

    /**
     * Same query as findInterviewsForIndividualUuid, but Room re-runs it and emits a new list
     * whenever the ministering_interview table changes.
     */
    @Query("SELECT * FROM ministering_interview WHERE individual_uuid = :individualUuid AND year_month IN (:yearMonths)")
    fun findInterviewsForIndividualUuidFlow(individualUuid: String, yearMonths: List<YearMonth>): Flow<List<MinisteringInterview>>

    @Query(
        """SELECT COUNT(*) FROM ministering_interview
            WHERE (parent_unit_number = :unitNumber OR unit_number = :unitNumber)
            AND year_month IN (:yearMonths) AND type = :type"""
    )
    /**
     * Because either column may match, a parent unit's count also includes its child units'
     * interviews, for example unitNumber 100 counts rows with unit_number 100 and rows with
     * unit_number 200 whose parent_unit_number is 100.
     */
    suspend fun findInterviewCountForParentUnitAndTypeAndMonths(
        unitNumber: Long,
        type: MinisteringType,
        yearMonths: List<YearMonth>
    ): Int

    @Query("SELECT COUNT(*) FROM ministering_interview WHERE unit_number = :unitNumber AND year_month IN (:yearMonths) AND type = :type")
    suspend fun findInterviewCountForUnitAndTypeAndMonths(
        unitNumber: Long,
        type: MinisteringType,
        yearMonths: List<YearMonth>
    ): Int

    @Query("SELECT COUNT(*) FROM ministering_interview WHERE district_uuid = :districtUuid AND year_month IN (:yearMonths)")
    suspend fun findInterviewCountForDistrict(districtUuid: String, yearMonths: List<YearMonth>): Int

    /**
     * Only rows in the listed months have their syncing flag changed, and rows in other months
     * keep theirs.
     */
    @Query(
        """UPDATE ministering_interview SET syncing = :syncing
            WHERE type = :type and unit_number = :unitNumber
            AND individual_uuid = :individualUuid AND year_month IN (:yearMonths)"""
    )
    suspend fun updateSyncing(
        type: MinisteringType,
        unitNumber: Long,
        individualUuid: String,
        yearMonths: List<YearMonth>,
        syncing: Boolean
    )
}
