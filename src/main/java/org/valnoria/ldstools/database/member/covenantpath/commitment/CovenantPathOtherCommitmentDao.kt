/*
 * Declares Room access to covenant-path other commitments, whose rows carry dirty and syncing
 * flags along with a checked value. The checked value changes through a targeted UPDATE. Dirty
 * rows that are not yet syncing can be listed per record, and their flags are rewritten in bulk
 * through updateSyncing.
 */
package org.valnoria.ldstools.database.member.covenantpath.commitment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitmentSyncingFlags

@Dao
interface CovenantPathOtherCommitmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<CovenantPathOtherCommitment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathOtherCommitment>)

    @Query("SELECT * FROM CovenantPathOtherCommitment WHERE recordId = :recordId")
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathOtherCommitment>>

    /**
     * Returns an empty list, not null, when nothing in the record matches.
     */
    @Query("SELECT * FROM CovenantPathOtherCommitment WHERE dirty = 1 AND syncing = 0 AND recordId = :recordId")
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathOtherCommitment>

    /**
     * Returns null when the row is missing, not dirty, or already syncing.
     */
    @Query("SELECT * FROM CovenantPathOtherCommitment WHERE recordId = :recordId AND id = :id AND dirty = 1 AND syncing = 0")
    suspend fun findByIdAndDirtyNotSyncing(recordId: String, id: String): CovenantPathOtherCommitment?

    @Query("SELECT * FROM CovenantPathOtherCommitment WHERE dirty = 1 AND recordId = :recordId")
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathOtherCommitment>

    /**
     * Returns how many rows changed, so 0 means that no row had this recordId and id.
     */
    @Query("UPDATE CovenantPathOtherCommitment SET checked = :checked WHERE recordId = :recordId AND id = :id")
    suspend fun updateOtherCommitmentCheckedForRecordAndId(
        recordId: String,
        id: String,
        checked: Boolean,
    ): Int

    /**
     * Matches rows by primary key and writes only the columns held in
     * CovenantPathOtherCommitmentSyncingFlags, leaving every other column as it was. Returns the
     * number of rows updated.
     */
    @Update(entity = CovenantPathOtherCommitment::class)
    suspend fun updateSyncing(syncingFlags: List<CovenantPathOtherCommitmentSyncingFlags>): Int
}
