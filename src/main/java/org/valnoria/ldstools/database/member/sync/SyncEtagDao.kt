/*
 * Declares the storage operations for sync etags. It offers a replacing insert, a wipe of every
 * row that returns how many were removed, and a lookup by etag type plus unit number that gives
 * null when no row matches.
 */
package org.valnoria.ldstools.database.member.sync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.core.data.sync.EtagType
import org.valnoria.ldstools.database.member.entities.sync.SyncEtag

@Suppress("unused")
@Dao
interface SyncEtagDao {
    /**
     * With REPLACE, a row whose key collides with a stored row overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(syncEtag: SyncEtag)

    @Query("DELETE FROM SyncEtag")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM SyncEtag WHERE type = :type AND unitNumber = :unitNumber")
    suspend fun findEtag(type: EtagType, unitNumber: Long): SyncEtag?
}
