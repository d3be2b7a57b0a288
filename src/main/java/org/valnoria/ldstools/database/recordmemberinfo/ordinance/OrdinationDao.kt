/*
 * Room DAO for Ordination rows and the pendingOrdinance source. Writes replace rows on conflict.
 * The list queries emit filtered, name-sorted PendingOrdinance lists as Flows, and the point
 * lookups and updates address a row by unitNumber, individualUuid and type. A row's workerId acts
 * as a claim: updateWorkerId sets it, updateError and removeWorkerId clear it, and
 * findPendingOrdinance only sees rows that still hold one. The methods returning Flow are not
 * suspend and re-emit as the queried table changes.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance

@Dao
interface OrdinationDao {

    /**
     * REPLACE deletes any row that conflicts on a key and then inserts the new one; the returned
     * row ids follow argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: Ordination): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<Ordination>): List<Long>

    @Query(
        "SELECT * FROM pendingOrdinance " +
                "WHERE error IS NOT NULL " +
                "AND type in (:types) " +
                "ORDER BY name"
    )
    /**
     * Only rows carrying an error are returned. An empty types list matches nothing, because IN ()
     * is false in SQLite.
     */
    fun findAllErrorOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>>

    @Query(
        "SELECT * FROM pendingOrdinance " +
                "WHERE (error IS NOT NULL OR porStatus LIKE '%proposed%') " +
                "AND type in (:types) " +
                "ORDER BY name"
    )
    /**
     * Adds rows whose porStatus contains 'proposed' anywhere. SQLite LIKE ignores ASCII case, so
     * 'Proposed' also matches.
     */
    fun findAllErrorAndProposedOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>>

    /**
     * A row is included if it has an error or a worker claiming it.
     */
    @Query(
        "SELECT * FROM pendingOrdinance " +
                "WHERE (error IS NOT NULL OR workerId IS NOT NULL) " +
                "AND type in (:types) " +
                "ORDER BY name"
    )
    /**
     * Rows with an error are returned whether or not a worker claims them.
     */
    fun findAllErrorAndPendingOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>>

    @Query(
        "SELECT * FROM pendingOrdinance " +
                "WHERE (error IS NOT NULL OR workerId IS NOT NULL OR porStatus LIKE '%proposed%') " +
                "AND type in (:types) " +
                "ORDER BY name"
    )
    /**
     * Combines the error, worker-claim and proposed filters with OR, so a row meeting several of
     * them still appears once.
     */
    fun findAllErrorProposedAndPendingOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>>

    @Query(
        "SELECT * FROM Ordination " +
                "WHERE error is not null AND workerId is null AND type in (:types) " +
                "ORDER BY sortName"
    )
    /**
     * Selects unclaimed rows that carry an error, sorted by sortName; rows without an error are
     * left out.
     */
    suspend fun findAllPendingForType(types: List<OrdinanceType>): List<Ordination>

    /**
     * Returns how many rows lost their claim; zero when no row held this workerId.
     */
    @Query("UPDATE Ordination SET workerId = NULL WHERE workerId = :workerId")
    suspend fun removeWorkerId(workerId: String): Int

    /**
     * If several rows share the worker id, only the first one read is returned; null when none
     * matches.
     */
    @Query("SELECT * FROM Ordination where workerId = :workerId")
    suspend fun findByWorkerId(workerId: String): Ordination?

    @Query("SELECT * FROM Ordination where error = :error AND workerId IS NULL")
    suspend fun findOrdinationsWithError(error: String): List<Ordination>

    /**
     * Returns the number of rows deleted; zero means no row matched.
     */
    @Query("DELETE FROM Ordination WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun deleteOrdinance(unitNumber: Long, individualUuid: String, type: OrdinanceType): Int

    @Query("SELECT * FROM Ordination WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun findOrdination(unitNumber: Long, individualUuid: String, type: OrdinanceType): Ordination?

    @Query("UPDATE Ordination SET error = :error, workerId = NULL WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun updateError(unitNumber: Long, individualUuid: String, type: OrdinanceType, error: RecordValidationType?): Int

    /**
     * Emits the current workerId and re-emits on table changes; null when the row is unclaimed or
     * when no row matches.
     */
    @Query("SELECT workerId FROM Ordination WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    fun findWorkerIdFlow(unitNumber: Long, individualUuid: String, type: OrdinanceType): Flow<String?>

    /**
     * Same lookup as findOrdination, but null unless a worker has claimed the row.
     */
    @Query("SELECT * FROM Ordination WHERE workerId IS NOT NULL AND unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun findPendingOrdinance(unitNumber: Long, individualUuid: String, type: OrdinanceType): Ordination?

    @Query("UPDATE Ordination SET workerId = :workerId WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid AND type = :type")
    suspend fun updateWorkerId(unitNumber: Long, individualUuid: String, type: OrdinanceType, workerId: String): Int

}
