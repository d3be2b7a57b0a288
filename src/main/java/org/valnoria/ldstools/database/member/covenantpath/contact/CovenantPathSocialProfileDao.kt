/*
 * Room access to social profile rows keyed by recordId, shaped like the email and phone DAOs:
 * inserts replace conflicting rows, and reads return one record's profiles as a live list or a
 * count.
 */
package org.valnoria.ldstools.database.member.covenantpath.contact

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathSocialProfile

@Dao
interface CovenantPathSocialProfileDao {

    /**
     * With REPLACE, a new row that collides on a key or unique constraint removes the old row and
     * takes its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathSocialProfile)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathSocialProfile>)

    @Query("SELECT * FROM CovenantPathSocialProfile WHERE recordId = :recordId")
    fun findAllForRecordIdFlow(recordId: String): Flow<List<CovenantPathSocialProfile>>

    @Query("SELECT COUNT(1) FROM CovenantPathSocialProfile WHERE recordId = :recordId")
    suspend fun findCountForRecordId(recordId: String): Int
}
