/*
 * Room interface for the SyncState table, split by the proxy flag, with replace-on-conflict
 * inserts, a delete for one proxy value, one-shot and observable proxy queries, and two existence
 * checks.
 */
package org.valnoria.ldstools.database.sync.state

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.sync.entities.SyncStateEntity

@Dao
interface SyncStateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<SyncStateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: SyncStateEntity)

    @Query("DELETE FROM SyncState WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean)

    @Query("SELECT * FROM SyncState WHERE proxy = :proxy")
    suspend fun findAllByProxy(proxy: Boolean): List<SyncStateEntity>

    @Query("SELECT * FROM SyncState WHERE proxy = :proxy")
    fun findAllByProxyFlow(proxy: Boolean): Flow<List<SyncStateEntity>>

    /**
     * Checks feature only, so a row under either proxy value counts.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM SyncState where feature = :feature)")
    suspend fun hasFeature(feature: FeatureType): Boolean

    /**
     * Returns true when at least one row has the given proxy value; an empty table gives false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM SyncState where proxy = :proxy)")
    suspend fun hasSyncStateByProxy(proxy: Boolean): Boolean
}
