/*
 * Declares Room access to the Boundary table: inserts that replace any row whose key is already
 * stored, and deletes filtered by the proxy flag or by a list of unit numbers.
 */
package org.valnoria.ldstools.database.map

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.map.entities.BoundaryEntity

@Dao
interface BoundaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: BoundaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<BoundaryEntity>)

    @Query("DELETE FROM Boundary WHERE proxy = :proxy")
    suspend fun deleteByProxy(proxy: Boolean)

    @Query("DELETE FROM Boundary WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteByUnitNumbers(unitNumbers: List<Long>)
}
