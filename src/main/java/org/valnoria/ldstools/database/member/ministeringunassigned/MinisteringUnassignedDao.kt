/*
 * Room data access for ministering_unassigned rows: bulk inserts, deletes by type and unit set,
 * and four observable reads for one unit. VISIT rows are joined to the individual table and CALL
 * rows to the household table, and each query exposes the matched name as minister_person_name.
 * Results map into the DisplayUnassigned subtypes, and each Flow emits again when a queried table
 * changes.
 */
package org.valnoria.ldstools.database.member.ministeringunassigned

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringunassigned.MinisteringUnassigned
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned

@Dao
interface MinisteringUnassignedDao {

    @Insert
    suspend fun insert(unassigned: Array<MinisteringUnassigned>)

    @Insert
    suspend fun insertAll(unassigned: List<MinisteringUnassigned>)

    @Query("DELETE FROM ministering_unassigned WHERE type = :type AND unit_number IN (:unitNumbers)")
    suspend fun deleteAllByTypeAndUnits(type: MinisteringType, unitNumbers: Collection<Long>): Int

    @Query("DELETE FROM ministering_unassigned WHERE unit_number IN (:unitNumbers)")
    suspend fun deleteUnassignedForUnits(unitNumbers: List<Long>): Int

    /**
     * Keeps only rows whose unit is listed, so with units [1, 2] a row for unit 3 is deleted, and
     * an empty list deletes every row.
     */
    @Query("DELETE FROM ministering_unassigned WHERE unit_number NOT IN (:unitNumbers)")
    suspend fun deleteUnassignedNotInUnits(unitNumbers: List<Long>): Int

    /**
     * The LEFT JOIN keeps unassigned rows with no matching individual, whose minister_person_name
     * is then null.
     */
    @Transaction
    @Query(
        """SELECT u.*, m.name AS minister_person_name FROM 
            ministering_unassigned AS u 
            LEFT JOIN individual AS m ON u.minister_uuid = m.uuid
            WHERE u.type = "VISIT" AND u.unit_number = :unitNumber
            ORDER BY u.individual_name"""
    )
    fun findUnassignedIndividualsByUnitNumberFlow(unitNumber: Long): Flow<List<DisplayUnassigned.DisplayUnassignedIndividual>>

    /**
     * The filter is wrapped as '%' || filter || '%', so it matches anywhere in individual_name,
     * and an empty filter matches every non-null name.
     */
    @Transaction
    @Query(
        """SELECT u.*, m.name AS minister_person_name FROM ministering_unassigned AS u 
            LEFT JOIN individual AS m ON u.minister_uuid = m.uuid
            WHERE u.individual_name LIKE '%' || :filter || '%' 
            AND u.type = "VISIT" AND u.unit_number = :unitNumber 
            ORDER BY u.individual_name"""
    )
    fun findUnassignedIndividualsByUnitNumberAndFilterFlow(
        unitNumber: Long,
        filter: String,
    ): Flow<List<DisplayUnassigned.DisplayUnassignedIndividual>>

    /**
     * For CALL rows, minister_uuid is looked up in household, so minister_person_name carries a
     * household name.
     */
    @Transaction
    @Query(
        """SELECT u.*, m.name AS minister_person_name FROM ministering_unassigned AS u 
            LEFT JOIN household AS m ON u.minister_uuid = m.uuid
            WHERE u.type = "CALL" AND u.unit_number = :unitNumber
            ORDER BY u.individual_name"""
    )
    fun findUnassignedHouseholdsByUnitNumberFlow(unitNumber: Long): Flow<List<DisplayUnassigned.DisplayUnassignedHousehold>>

    /**
     * This is the household counterpart of the filtered VISIT query, using the same substring
     * match on individual_name.
     */
    @Transaction
    @Query(
        """SELECT u.*, m.name AS minister_person_name FROM ministering_unassigned AS u 
            LEFT JOIN household AS m ON u.minister_uuid = m.uuid
            WHERE u.individual_name LIKE '%' || :filter || '%' 
            AND u.type = "CALL" AND u.unit_number = :unitNumber
            ORDER BY u.individual_name"""
    )
    fun findUnassignedHouseholdsByUnitNumberAndFilterFlow(
        unitNumber: Long,
        filter: String
    ): Flow<List<DisplayUnassigned.DisplayUnassignedHousehold>>
}
