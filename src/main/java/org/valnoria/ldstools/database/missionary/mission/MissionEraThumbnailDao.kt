/*
 * Gives Room access to the MissionEraThumbnail table keyed by eraId: replacing inserts, a delete
 * for one era and a batch lookup for a list of era ids.
 */
package org.valnoria.ldstools.database.missionary.mission

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEraThumbnail

@Dao
interface MissionEraThumbnailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: MissionEraThumbnail)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<MissionEraThumbnail>)

    /**
     * Returns the count of deleted rows, which is 0 when the era has no thumbnail.
     */
    @Query("DELETE FROM MissionEraThumbnail WHERE eraId = :eraId")
    suspend fun delete(eraId: String): Int

    @Query("SELECT * FROM MissionEraThumbnail WHERE eraId IN (:eraIds)")
    suspend fun findAllByEraIds(eraIds: List<String>): List<MissionEraThumbnail>

}
