/*
 * Declares Room data access for ServingMissionary rows: inserts that replace a row whose key
 * conflicts, and a bulk delete by unit number that returns how many rows it removed.
 */
package org.valnoria.ldstools.database.member.missionary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.member.entities.missionary.ServingMissionary

@Dao
interface ServingMissionaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ServingMissionary)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ServingMissionary>)

    @Query("DELETE FROM ServingMissionary WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteForUnits(unitNumbers: List<Long>): Int
}
