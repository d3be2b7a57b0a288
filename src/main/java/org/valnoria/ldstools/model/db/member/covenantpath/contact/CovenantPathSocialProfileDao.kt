/*
 * Room queries for a record's social profiles: a live Flow for display, a count, and two inserts
 * that replace any row sharing recordId and handle.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.contact

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathSocialProfileDao {

    /**
     * Adding 0 makes SQLite compare the stored platform value as a number rather than as text, so
     * 10 sorts above 9.
     */
    @Query(value = "SELECT * FROM CovenantPathSocialProfile WHERE recordId = :recordId ORDER BY platform + 0 DESC")
    fun findAllForRecordIdFlow(recordId: String): Flow<List<CovenantPathSocialProfile>>

    @Query(value = "SELECT count(*) FROM CovenantPathSocialProfile WHERE recordId = :recordId")
    suspend fun findCountForRecordId(recordId: String): Int

    /**
     * Saving the same handle under another platform replaces the earlier row, because platform is
     * not part of the key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<CovenantPathSocialProfile>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathSocialProfile>)
}
