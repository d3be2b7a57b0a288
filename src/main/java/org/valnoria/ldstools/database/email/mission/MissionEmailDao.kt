package org.valnoria.ldstools.database.email.mission

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.email.entities.mission.MissionEmail

@Dao
interface MissionEmailDao {

    /**
     * An existing row with the same id is overwritten, so a rescheduled email keeps its new workerId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: MissionEmail): List<Long>

    /**
     * Like insert, an existing row with the same id is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<MissionEmail>)

    /**
     * Returns the number of rows changed, so 0 means no row had that id.
     */
    @Query("UPDATE MissionEmail SET workerId = :workerId WHERE id = :id")
    suspend fun updateWorkerId(id: String, workerId: String?): Int

    /**
     * Returns every row; sent emails are only excluded once deleteById removes them.
     */
    @Query("SELECT * FROM MissionEmail")
    suspend fun findAllPending(): List<MissionEmail>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM MissionEmail WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): MissionEmail?

    @Query("SELECT DISTINCT missionEraUuid FROM MissionEmail WHERE id = :id LIMIT 1")
    suspend fun findMissionEraUuidById(id: String): String?

    @Query("DELETE FROM MissionEmail WHERE id = :id")
    suspend fun deleteById(id: String): Int

}
