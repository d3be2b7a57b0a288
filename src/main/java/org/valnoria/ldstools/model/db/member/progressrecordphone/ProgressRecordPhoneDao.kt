/*
 * Room DAO for a person's phone rows. Reads return every type stored for the person, and writes
 * overwrite by person and type.
 */
package org.valnoria.ldstools.model.db.member.progressrecordphone

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProgressRecordPhoneDao {

    @Query("SELECT * FROM progress_record_phones WHERE personId = :personId")
    suspend fun findAllByPersonId(personId: Long): List<ProgressRecordPhone>


    /**
     * A second number of the same type for the same person replaces the first rather than adding a
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ProgressRecordPhone)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ProgressRecordPhone>)


}
