/*
 * Room access to the individualPermission table, where each row ties a permission to an individual
 * and a unit number. Reads return whole rows for one unit or just the permission values across
 * units. Inserts skip rows whose keys already exist, so changing a stored row takes the update
 * method or deleteAllForUser first.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.database.member.entities.individual.IndividualPermission

@Dao
interface IndividualPermissionDao {
    /**
     * Whole rows for one person in one unit, or an empty list.
     */
    @Query("SELECT * FROM individualPermission WHERE individualUuid = :individualUuid and unitNumber = :unitNumber")
    suspend fun findForIndividual(individualUuid: String, unitNumber: Long): List<IndividualPermission>

    /**
     * Only the requested permissions the person holds; no unit is tested and there is no DISTINCT,
     * so a permission can repeat once per unit.
     */
    @Query("SELECT permission FROM individualPermission WHERE individualUuid = :individualUuid AND permission IN (:permissions)")
    suspend fun findAllInListByIndividualUuid(
        individualUuid: String,
        permissions: Collection<Permission>,
    ): List<Permission>

    /**
     * Keeps rows with unitNumber 0 plus rows whose unit comes from the subquery on
     * unitRelationship and member.
     */
    @Query("SELECT permission FROM individualPermission WHERE individualUuid = :individualUuid AND (unitNumber = 0 OR unitNumber IN (SELECT unitNumber FROM unitRelationship LEFT JOIN member WHERE mrn = :individualUuid AND (type = 'Stake' OR type = 'districtCouncil')))")
    fun findAllByIndividualUuidFlow(individualUuid: String): Flow<List<Permission>>

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM individualPermission WHERE individualUuid = :uuid AND unitNumber = :unitNumber")
    suspend fun deleteAllForUser(uuid: String, unitNumber: Long): Int

    /** Insert the individual permissions in ignore mode, in case they already exist */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg entity: IndividualPermission)

    /** Insert the individual permissions in ignore mode, in case they already exist */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: Collection<IndividualPermission>)

    /**
     * ABORT makes a constraint conflict throw instead of being skipped.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateIndividualPermission(individualPermission: IndividualPermission)
}
