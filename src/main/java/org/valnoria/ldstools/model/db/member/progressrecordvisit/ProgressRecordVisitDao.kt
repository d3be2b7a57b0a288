/*
 * Room DAO for visit rows. Writes replace entries by uuid, and reads return only a person's most
 * recent visits.
 */
package org.valnoria.ldstools.model.db.member.progressrecordvisit

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProgressRecordVisitDao {

    @Query(
        """
        SELECT * FROM progress_record_visit
        WHERE person_id = :personId
        ORDER BY date DESC
        LIMIT 10
        """
    )
    /**
     * Sorting by date descending before LIMIT keeps the newest ten, newest first. It returns fewer
     * when fewer exist, and in SQLite any null dates sort last.
     */
    suspend fun findLast10VisitsForPersonId(personId: Long): List<ProgressRecordVisit>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ProgressRecordVisit)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ProgressRecordVisit>)


}
