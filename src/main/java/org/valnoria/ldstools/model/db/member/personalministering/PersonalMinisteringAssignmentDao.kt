/*
 * Room access to personalMinisteringAssignment. Both inserts overwrite a row whose companionship
 * and assignment pair already exists, and deleteAllByProxy removes every row with the given proxy
 * flag and returns how many it removed.
 */
package org.valnoria.ldstools.model.db.member.personalministering

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PersonalMinisteringAssignmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg companion: PersonalMinisteringAssignment)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<PersonalMinisteringAssignment>)

    @Query("DELETE FROM personalMinisteringAssignment WHERE proxy=:proxy")
    fun deleteAllByProxy(proxy: Boolean): Int
}
