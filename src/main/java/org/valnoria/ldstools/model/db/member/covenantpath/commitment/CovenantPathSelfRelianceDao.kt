/*
 * Room DAO for self-reliance rows that carry local checkbox edits until they are synced. An edit
 * sets dirty and clears syncing, findAllDirtyNotSyncingForRecord returns rows waiting to be sent,
 * and updateSyncing changes only the flags.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.commitment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathSelfRelianceDao {
    @Query(
        """
        SELECT *
        FROM CovenantPathSelfReliance
        WHERE recordId = :recordId
        """
    )
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathSelfReliance>>

    @Query(
        """
        SELECT *
        FROM CovenantPathSelfReliance
        WHERE recordId = :recordId
        AND dirty = '1'
        """
    )
    /**
     * Includes rows already marked syncing, unlike findAllDirtyNotSyncingForRecord.
     */
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathSelfReliance>

    @Insert(onConflict = REPLACE)
    suspend fun insert(vararg entity: CovenantPathSelfReliance)

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(entities: List<CovenantPathSelfReliance>)

    @Query(
        """
        UPDATE CovenantPathSelfReliance
        SET checked = :checked, dirty = '1', syncing = '0'
        WHERE recordId = :recordId
        AND id = :id
        """
    )
    /**
     * Resetting syncing to 0 lets a row changed again mid-sync be sent once more; the result is 0
     * when recordId and id match nothing.
     */
    suspend fun updateSelfRelianceCheckedForRecordAndId(
        recordId: String,
        id: String,
        checked: Boolean
    ): Int

    @Query(
        """
        SELECT *
        FROM CovenantPathSelfReliance
        WHERE recordId = :recordId
        AND dirty = '1'
        AND syncing = '0'
        """
    )
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathSelfReliance>

    @Update(
        onConflict = REPLACE,
        entity = CovenantPathSelfReliance::class
    )
    /**
     * Finds rows by recordId and id from each flags object, writes only dirty and syncing, and
     * returns the count of rows changed.
     */
    suspend fun updateSyncing(syncingFlags: List<CovenantPathSelfRelianceSyncingFlags>): Int
}
