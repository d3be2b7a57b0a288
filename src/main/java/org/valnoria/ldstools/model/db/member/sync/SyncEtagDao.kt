/*
 * Room queries that clear, add and look up syncEtag rows.
 */
package org.valnoria.ldstools.model.db.member.sync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import org.valnoria.ldstools.model.data.sync.EtagType

@Dao
interface SyncEtagDao {

    @Query("DELETE FROM syncEtag")
    suspend fun deleteAll(): Int

    /**
     * Room's default conflict strategy is abort, so inserting a type and unit pair that already
     * exists fails.
     */
    @Insert
    suspend fun insert(syncEtag: SyncEtag)

    @Query("SELECT * FROM syncEtag WHERE type=:type AND unitNumber=:unitNumber")
    suspend fun findEtag(type: EtagType, unitNumber: Long): SyncEtag?
}
