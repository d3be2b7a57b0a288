/*
 * Stores and looks up each temple's open status by unit number; because the unit number is the
 * key, a second insert replaces that unit's earlier row.
 */
package org.valnoria.ldstools.model.db.temple.open

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TempleOpenStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg templeOpenStatus: TempleOpenStatus)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templeOpenStatuses: List<TempleOpenStatus>)

    /**
     * EXISTS yields 1 or 0, which Room maps to the Boolean, and LIMIT 1 stops at the first match.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM TempleOpenStatus WHERE unitNumber = :unitNumber LIMIT 1)")
    suspend fun hasTemple(unitNumber: Long): Boolean

    /**
     * Returns null when no row has this unit number.
     */
    @Query("SELECT * FROM TempleOpenStatus WHERE unitNumber = :unitNumber")
    fun findByUnitNumber(unitNumber: Long): TempleOpenStatus?
}
