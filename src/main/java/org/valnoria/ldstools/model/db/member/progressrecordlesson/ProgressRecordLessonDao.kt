/*
 * Room DAO that reads and writes lesson progress rows for a person. Because of the composite key,
 * each lesson type appears at most once per person.
 */
package org.valnoria.ldstools.model.db.member.progressrecordlesson

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProgressRecordLessonDao {

    @Query(
        """
        SELECT * FROM progress_record_lesson
        WHERE person_id = :personId
        """
    )
    suspend fun findLessonsForPersonId(personId: Long): List<ProgressRecordLesson>


    /**
     * REPLACE swaps out the whole row for the same person and lesson, so the previous mask and
     * dates are not merged with the new ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ProgressRecordLesson)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ProgressRecordLesson>)


}
