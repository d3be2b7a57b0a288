/*
 * Room DAO for the personalMinisteringAssignment table. Its inserts replace rows on conflict, and
 * its delete clears every row whose proxy flag equals the argument, returning the count removed.
 */
package org.valnoria.ldstools.database.member.personalministering

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringAssignment

@Dao
interface PersonalMinisteringAssignmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(companion: Array<PersonalMinisteringAssignment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<PersonalMinisteringAssignment>)

    @Query("DELETE FROM personalMinisteringAssignment WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean): Int
}
