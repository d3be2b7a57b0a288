/*
 * Room DAO for OrdinationRecommendation rows, each addressed by unitNumber, individualUuid and
 * type. Besides workerId claims, it keeps a deleted flag. markDeleted sets the flag and a worker
 * claim together instead of removing the row. The unclaimed-with-error queries split on deleted =
 * 0 or 1, and deleteRecommendation and deleteAllForUnitNumbers remove rows outright. Unlike the
 * Ordination DAO, updateError here leaves workerId unchanged.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

@Dao
interface OrdinationRecommendationDao {

    /**
     * REPLACE drops a conflicting row before inserting, so a re-insert also resets deleted, error
     * and workerId to the new entity's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: OrdinationRecommendation): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<OrdinationRecommendation>): List<Long>

    @Query(
        "SELECT * FROM OrdinationRecommendation " +
                "WHERE error is not null AND workerId is null AND type in (:types) AND deleted = 0"
    )
    /**
     * Selects unclaimed, not-deleted rows that carry an error; an empty types list matches
     * nothing.
     */
    suspend fun findAllPendingForType(types: List<OrdinanceType>): List<OrdinationRecommendation>

    /**
     * If several rows share the worker id, only the first one read is returned.
     */
    @Query("SELECT * FROM OrdinationRecommendation WHERE workerId = :workerId")
    suspend fun findByWorkerId(workerId: String): OrdinationRecommendation?

    @Query("DELETE FROM OrdinationRecommendation WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteAllForUnitNumbers(unitNumbers: List<Long>): Int

    /**
     * The error column is compared as text with the given string. Rows flagged deleted are left
     * out here and returned by the next query instead.
     */
    @Query("SELECT * FROM OrdinationRecommendation where error = :error AND workerId is null AND deleted = 0")
    suspend fun findOrdinationRecommendationsWithError(error: String): List<OrdinationRecommendation>

    @Query("SELECT * FROM OrdinationRecommendation where error = :error AND workerId is null AND deleted = 1")
    suspend fun findDeletedOrdinationRecommendationsWithError(error: String): List<OrdinationRecommendation>

    /**
     * Soft delete: the row stays, flagged and claimed by the worker, so it drops out of every
     * deleted = 0 query and out of both workerId IS NULL queries.
     */
    @Query("UPDATE OrdinationRecommendation SET deleted = 1, workerId = :workerId WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun markDeleted(unitNumber: Long, individualUuid: String, type: OrdinanceType, workerId: String): Int

    /**
     * Removes the row outright, including any that markDeleted only flagged; returns the count
     * removed.
     */
    @Query("DELETE FROM OrdinationRecommendation WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun deleteRecommendation(unitNumber: Long, individualUuid: String, type: OrdinanceType): Int

    @Query("SELECT * FROM OrdinationRecommendation WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun findRecommendation(unitNumber: Long, individualUuid: String, type: OrdinanceType): OrdinationRecommendation?

    @Query("UPDATE OrdinationRecommendation SET error = :error WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun updateError(unitNumber: Long, individualUuid: String, type: OrdinanceType, error: RecordValidationType): Int

    /**
     * Emits null when no row matches and re-emits whenever OrdinationRecommendation changes.
     */
    @Query("SELECT * FROM OrdinationRecommendation WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    fun findRecommendationFlow(unitNumber: Long, individualUuid: String, type: OrdinanceType): Flow<OrdinationRecommendation?>

    /**
     * Returns the number of rows updated; zero when no recommendation matches.
     */
    @Query("UPDATE OrdinationRecommendation SET workerId = :workerId WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun updateWorkerId(unitNumber: Long, individualUuid: String, type: OrdinanceType, workerId: String): Int

}
