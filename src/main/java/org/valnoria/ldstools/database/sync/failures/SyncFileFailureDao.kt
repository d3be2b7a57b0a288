/*
 * Room interface over the SyncFileFailure table, split by the proxy flag, with replace-on-conflict
 * inserts, a delete for one proxy value and observable queries filtered by proxy.
 */
package org.valnoria.ldstools.database.sync.failures

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.sync.entities.SyncFileFailureEntity

@Dao
interface SyncFileFailureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<SyncFileFailureEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: SyncFileFailureEntity)

    @Query("DELETE FROM SyncFileFailure WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean)

    @Query("SELECT * FROM SyncFileFailure WHERE proxy = :proxy")
    fun findAllByProxyFlow(proxy: Boolean): Flow<List<SyncFileFailureEntity>>

    /**
     * Returns one row per distinct feature for the proxy value; the other columns come from a
     * single row of each group, so unitNumber is not a full list.
     */
    @Query("SELECT * FROM SyncFileFailure WHERE proxy = :proxy GROUP BY feature")
    fun findFileFeaturesByProxyFlow(proxy: Boolean): Flow<List<SyncFileFailureEntity>>
}
