/*
 * Declares the Room access contract for the AdditionalUnit table. It has one upsert, a bulk delete
 * filtered by the starred flag and a display-order update. It also has reads that re-emit when the
 * table changes: three sort every row by lastTouched or name, one filters by starred and sorts by
 * displayOrder, and one looks up a single unitNumber.
 */
package org.valnoria.ldstools.database.additionalunit.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

@Dao
interface AdditionalUnitDao {
    /**
     * REPLACE means inserting a unitNumber that already exists overwrites that row rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(additionalUnit: AdditionalUnit)

    /**
     * With the default false only unstarred rows go, and the Int is the number deleted; passing
     * true would delete the starred rows instead.
     */
    @Query("DELETE FROM AdditionalUnit WHERE starred = :starred")
    fun deleteAllUnstarredUnits(starred: Boolean = false): Int

    @Query("UPDATE AdditionalUnit SET displayOrder = :position WHERE unitNumber = :unitNumber")
    fun updatePosition(unitNumber: Long, position: Int)

    @Query("SELECT * FROM AdditionalUnit ORDER BY lastTouched DESC")
    fun findAllAdditionalUnitsOrderByNewestFlow(): Flow<List<AdditionalUnit>>

    @Query("SELECT * FROM AdditionalUnit ORDER BY lastTouched")
    fun findAllAdditionalUnitsOrderByOldestFlow(): Flow<List<AdditionalUnit>>

    @Query("SELECT * FROM AdditionalUnit ORDER BY name")
    fun findAllAdditionalUnitsOrderByAlphaFlow(): Flow<List<AdditionalUnit>>

    @Query("SELECT * FROM AdditionalUnit WHERE unitNumber = :unitNumber")
    fun findByUnitNumber(unitNumber: Long): LiveData<AdditionalUnit?>

    @Query("SELECT * FROM AdditionalUnit WHERE starred = :starred ORDER BY displayOrder")
    fun findAllStarredUnitsFlow(starred: Boolean = true): Flow<List<AdditionalUnit>>
}
