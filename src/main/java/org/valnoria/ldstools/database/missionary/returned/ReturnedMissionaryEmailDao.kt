/*
 * Stores and reads returned missionary email rows through Room. Writes replace any row whose key
 * conflicts. Reads either stream one missionary's rows within a mission era or return the distinct
 * non-null addresses, optionally limited to one era.
 */
package org.valnoria.ldstools.database.missionary.returned

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity

@Dao
interface ReturnedMissionaryEmailDao {
    /**
     * REPLACE deletes the conflicting row and inserts the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ReturnedMissionaryEmailEntity)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<ReturnedMissionaryEmailEntity>)
    /**
     * Room re-emits this Flow whenever the ReturnedMissionaryEmailEntity table changes.
     */
    @Query("SELECT * FROM ReturnedMissionaryEmailEntity WHERE missionEraUuid = :missionEraUuid AND returnedMissionaryUuid = :returnedMissionaryUuid")
    fun findAllByMissionUuidAndIndividualUuidFlow(
        missionEraUuid: MissionEraUuid,
        returnedMissionaryUuid: ReturnedMissionaryUuid,
    ): Flow<List<ReturnedMissionaryEmailEntity>>
    /**
     * Spans all mission eras, and DISTINCT collapses duplicate addresses.
     */
    @Query("SELECT DISTINCT email FROM ReturnedMissionaryEmailEntity WHERE email IS NOT NULL")
    suspend fun findEmails(): List<String>
    @Query("SELECT DISTINCT email FROM ReturnedMissionaryEmailEntity WHERE email IS NOT NULL AND missionEraUuid = :missionEraUuid")
    suspend fun findEmailsForMissionEra(missionEraUuid: MissionEraUuid): List<String>
}
