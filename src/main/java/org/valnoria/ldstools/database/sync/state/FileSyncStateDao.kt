/*
 * Room interface for the FileSyncState table, split by the proxy flag: replace-on-conflict
 * inserts, a delete for one proxy value, and the same proxy query as a one-shot suspend call or as
 * a Flow that re-emits on table changes.
 */
package org.valnoria.ldstools.database.sync.state

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.sync.entities.FileSyncStateEntity

@Dao
interface FileSyncStateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<FileSyncStateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: FileSyncStateEntity)

    @Query("DELETE FROM FileSyncState WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean)

    @Query("SELECT * FROM FileSyncState WHERE proxy = :proxy")
    suspend fun findAllByProxy(proxy: Boolean): List<FileSyncStateEntity>

    @Query("SELECT * FROM FileSyncState WHERE proxy = :proxy")
    fun findAllByProxyFlow(proxy: Boolean): Flow<List<FileSyncStateEntity>>
}
