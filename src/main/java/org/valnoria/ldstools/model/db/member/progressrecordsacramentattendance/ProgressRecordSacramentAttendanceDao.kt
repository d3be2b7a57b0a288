/*
 * Room DAO that reads a person's sacrament attendance rows and writes them by uuid. Writes with an
 * existing uuid replace that entry.
 */
package org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProgressRecordSacramentAttendanceDao {

    @Query(
        """
        SELECT * FROM progress_record_sacrament
        WHERE person_id = :personId
        """
    )
    /**
     * The query has no ORDER BY, so row order is not defined, and callers needing chronological
     * order must sort themselves. An unknown person yields an empty list.
     */
    suspend fun findSacramentAttendanceForPersonId(personId: Long): List<ProgressRecordSacramentAttendance>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ProgressRecordSacramentAttendance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ProgressRecordSacramentAttendance>)


}
