/*
 * Room interface over the SyncFeatureFailure table, whose rows are split by the proxy flag.
 * Inserts replace a row on key conflict, deletes clear one proxy value's rows, and the Flow
 * queries re-emit whenever the table changes.
 */
package org.valnoria.ldstools.database.sync.failures

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.sync.entities.SyncFeatureFailureEntity

@Dao
interface SyncFeatureFailureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<SyncFeatureFailureEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: SyncFeatureFailureEntity)

    @Query("DELETE FROM SyncFeatureFailure WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean)

    @Query("SELECT * FROM SyncFeatureFailure WHERE proxy = :proxy")
    fun findAllByProxyFlow(proxy: Boolean): Flow<List<SyncFeatureFailureEntity>>

    /**
     * Ignores proxy, so a row for the feature under either proxy value makes this return true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM SyncFeatureFailure where feature = :feature)")
    suspend fun hasFeatureFailure(feature: FeatureType): Boolean

    /**
     * GROUP BY yields one row per distinct feature, and SQLite fills the other columns from one
     * row of that group.
     */
    @Query("SELECT * FROM SyncFeatureFailure WHERE proxy = :proxy GROUP BY feature")
    fun findFeaturesByProxyFlow(proxy: Boolean): Flow<List<SyncFeatureFailureEntity>>
}
