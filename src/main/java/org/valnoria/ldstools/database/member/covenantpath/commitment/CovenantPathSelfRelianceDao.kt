/*
 * Declares data access for CovenantPathSelfReliance rows in the same pattern: inserts that replace
 * conflicting rows, a partial update of the syncing flags, a checked update that marks the row
 * dirty and not syncing, and reads by record.
 */
package org.valnoria.ldstools.database.member.covenantpath.commitment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfRelianceSyncingFlags

@Dao
interface CovenantPathSelfRelianceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathSelfReliance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathSelfReliance>)

    /**
     * Matches rows by the primary key of CovenantPathSelfReliance and writes only the columns
     * present in the flags type; the result counts changed rows.
     */
    @Update(entity = CovenantPathSelfReliance::class)
    suspend fun updateSyncing(syncingFlags: List<CovenantPathSelfRelianceSyncingFlags>): Int

    /**
     * The query always sets dirty = 1 and syncing = 0, so the changed row then appears in
     * findAllDirtyNotSyncingForRecord.
     */
    @Query(
        """
            UPDATE CovenantPathSelfReliance
            SET checked = :checked,
                dirty   = 1,
                syncing = 0
            WHERE recordId = :recordId AND id = :id
        """
    )
    suspend fun updateSelfRelianceCheckedForRecordAndId(
        recordId: String,
        id: String,
        checked: Boolean
    ): Int

    /**
     * Rows come back ordered by id, not by a sort column.
     */
    @Query("SELECT * FROM CovenantPathSelfReliance WHERE recordId = :recordId ORDER BY id")
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathSelfReliance>>

    @Query("SELECT * FROM CovenantPathSelfReliance WHERE dirty != 0 AND recordId = :recordId")
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathSelfReliance>

    @Query("SELECT * FROM CovenantPathSelfReliance WHERE dirty != 0 AND syncing = 0 AND recordId = :recordId")
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathSelfReliance>
}
