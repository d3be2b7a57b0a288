/*
 * Room data access for action interview sections, exposing reactive Flow reads keyed by unit
 * number, bulk deletes scoped by unit numbers or section ids, and replace-on-conflict inserts. The
 * read queries differ in how they match units: one joins through the unit table, the other uses
 * the section's own column.
 */
package org.valnoria.ldstools.database.member.actioninterviewsection

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection

@Dao
interface ActionInterviewSectionDao {

    @Query(
        """
        SELECT ais.* FROM action_interview_section as ais
        INNER JOIN unit as u ON u.unitUuid = ais.unitUuid
        WHERE u.unitNumber = :unitNumber
        AND (:excludeTypes IS NULL OR ais.sectionType NOT IN (:excludeTypes))"""
    )
    /**
     * Matches the parent unit through unitUuid, not the section's own unitNumber, and by default
     * leaves out the three listed youth and YSA interview types.
     */
    fun findAllSectionsForParentUnitFlow(
        unitNumber: Long,
        excludeTypes: List<ActionInterviewSectionType> = listOf(
            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW,
            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW,
            ActionInterviewSectionType.YSA_INTERVIEW,
        )
    ): Flow<List<ActionInterviewSection>>

    /**
     * Filters on the section's own unitNumber column, with no join and no type filter.
     */
    @Query("SELECT * FROM action_interview_section as ais WHERE ais.unitNumber = :unitNumber")
    fun findAllSectionsUnitFlow(unitNumber: Long): Flow<List<ActionInterviewSection>>

    /**
     * Returns the number of deleted rows.
     */
    @Query("delete from action_interview_section where unitNumber not in (:unitNumbers)")
    suspend fun deleteSectionsNotInUnits(unitNumbers: List<Long>): Int

    @Query("delete from action_interview_section where unitNumber in (:unitNumbers)")
    suspend fun deleteSectionsForUnits(unitNumbers: List<Long>): Int

    /**
     * Deletes stale sections only inside the given units, keeping any whose id is listed.
     */
    @Query("delete from action_interview_section where id not in (:ids) and unitNumber in (:unitNumbers)")
    suspend fun deleteSectionsInUnitNumbersAndNotInIds(ids: List<String>, unitNumbers: List<Long>)

    /**
     * With REPLACE, a row whose key already exists is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg actionInterviewSection: ActionInterviewSection)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(actionInterviewSections: List<ActionInterviewSection>)
}
