/*
 * Room access for ProgressRecordEmail rows: inserts, and lookup of every address stored for one
 * person.
 */
package org.valnoria.ldstools.model.db.member.progressrecordemail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProgressRecordEmailDao {

    @Insert
    suspend fun insert(vararg entity: ProgressRecordEmail)

    @Query("SELECT * FROM progressRecordEmail WHERE personId = :personId")
    suspend fun findAllByPersonId(personId: Long): List<ProgressRecordEmail>

    /**
     * REPLACE overwrites an existing row with the same personId and email, updating its type.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ProgressRecordEmail>)
}
