/*
 * Room queries over MissionLeader rows, which carry two sync flags: dirty marks a local change not
 * yet confirmed, and syncingD2S marks rows being sent. updateOptedIn raises both flags at once,
 * and the marker queries lower them per era in different combinations.
 */
package org.valnoria.ldstools.database.missionary.leader

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader

@Dao
interface MissionLeaderDao {

    //region Queries

    @Query("SELECT * FROM MissionLeader")
    fun findAllFlow(): Flow<List<MissionLeader>>

    /**
     * SQL equality never matches NULL, so a null eraUuid returns an empty list.
     */
    @Query("SELECT * FROM MissionLeader WHERE eraUuid = :eraUuid AND dirty = 1")
    suspend fun findAllByEraUuidAndDirty(eraUuid: String?): List<MissionLeader>

    @Query("SELECT * FROM MissionLeader WHERE eraUuid = :eraUuid AND uuid = :leaderUuid")
    suspend fun findByUuid(eraUuid: String, leaderUuid: String): MissionLeader?

    @Query("SELECT * FROM MissionLeader WHERE proxy = :proxy")
    suspend fun findAllMissionLeadersByProxy(proxy: Boolean): List<MissionLeader>

    @Query("SELECT EXISTS(SELECT 1 FROM MissionLeader LIMIT 1)")
    suspend fun hasMissionLeaders(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM MissionLeader WHERE proxy = :proxy AND dirty = 1)")
    suspend fun hasDirtyRecords(proxy: Boolean): Boolean

    //endregion


    //region Inserts

    @Insert(onConflict = REPLACE)
    suspend fun insert(entity: Array<MissionLeader>)

    /**
     * Unlike insert's REPLACE, which deletes a conflicting row and inserts a new one, Upsert
     * updates the existing row in place.
     */
    @Upsert
    suspend fun insertAll(entities: Collection<MissionLeader>)

    /**
     * Returns the number of rows changed, so 0 means no leader matched the era and uuid pair.
     */
    @Query("UPDATE MissionLeader SET optedIn = :optedIn, dirty = 1, syncingD2S = 1 WHERE eraUuid = :eraUuid AND uuid = :leaderUuid")
    suspend fun updateOptedIn(eraUuid: String, leaderUuid: String, optedIn: Boolean): Int

    //endregion


    //region Deletes

    @Query("DELETE FROM MissionLeader WHERE proxy = :proxy")
    suspend fun deleteAllForProxy(proxy: Boolean): Int

    //endregion


    //region Markers

    @Query("UPDATE MissionLeader SET syncingD2S = 1 WHERE eraUuid IN (:eraUuids)")
    suspend fun markMissionLeadersAsSyncing(eraUuids: List<String>)

    /**
     * Clears only the syncing flag and leaves dirty set, so these rows still appear in
     * findAllByEraUuidAndDirty.
     */
    @Query("UPDATE MissionLeader SET syncingD2S = 0 WHERE eraUuid IN (:eraUuids)")
    suspend fun clearSyncingFlagForEraUuids(eraUuids: List<String>)

    @Query("UPDATE MissionLeader SET syncingD2S = 0, dirty = 0 WHERE eraUuid IN (:eraUuids)")
    suspend fun clearDirtySyncingFlagForEraUuids(eraUuids: List<String>)

    /**
     * Rows still flagged syncingD2S keep dirty; for example, a leader with syncingD2S = 1 and
     * dirty = 1 stays unchanged.
     */
    @Query("UPDATE MissionLeader SET dirty = 0 WHERE syncingD2S = 0 AND eraUuid IN (:eraUuids)")
    suspend fun clearDirtyIfSyncingFlagForEraUuids(eraUuids: List<String>)

    //endregion
}
