/*
 * Room DAO for commitment rows that keep local checkbox edits until they reach the server. An edit
 * sets dirty and clears syncing, the not-syncing queries find rows still to send, and
 * updateSyncing rewrites only those two flags by primary key.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.commitment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathOtherCommitmentDao {
    @Query(
        """
        SELECT *
        FROM CovenantPathOtherCommitment
        WHERE recordId = :recordId
        """
    )
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathOtherCommitment>>

    @Query(
        """
        SELECT *
        FROM CovenantPathOtherCommitment
        WHERE recordId = :recordId
        AND dirty = '1'
        """
    )
    /**
     * Returns every dirty row for the record, including rows already marked syncing.
     */
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathOtherCommitment>

    @Insert(onConflict = REPLACE)
    suspend fun insert(vararg entity: CovenantPathOtherCommitment)

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(entities: List<CovenantPathOtherCommitment>)

    @Query(
        """
        UPDATE CovenantPathOtherCommitment
        SET checked = :checked, dirty = '1', syncing = '0'
        WHERE recordId = :recordId
        AND id = :id
        """
    )
    /**
     * Clearing syncing here means a row edited again while in flight (dirty 1, syncing 1) becomes
     * dirty 1, syncing 0 and is picked up again; the result is 0 when no row matches.
     */
    suspend fun updateOtherCommitmentCheckedForRecordAndId(
        recordId: String,
        id: String,
        checked: Boolean
    ): Int

    @Query(
        """
        SELECT *
        FROM CovenantPathOtherCommitment
        WHERE recordId = :recordId
        AND id = :id
        AND dirty = '1'
        AND syncing = '0'
        """
    )
    /**
     * Returns null when the row is clean, already syncing or absent.
     */
    suspend fun findByIdAndDirtyNotSyncing(recordId: String, id: String): CovenantPathOtherCommitment?

    @Query(
        """
        SELECT *
        FROM CovenantPathOtherCommitment
        WHERE recordId = :recordId
        AND dirty = '1'
        AND syncing = '0'
        """
    )
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathOtherCommitment>

    @Update(
        onConflict = REPLACE,
        entity = CovenantPathOtherCommitment::class
    )
    /**
     * Matches each flags object to a row by recordId and id, writes only dirty and syncing, and
     * returns how many rows changed.
     */
    suspend fun updateSyncing(syncingFlags: List<CovenantPathOtherCommitmentSyncingFlags>): Int
}
