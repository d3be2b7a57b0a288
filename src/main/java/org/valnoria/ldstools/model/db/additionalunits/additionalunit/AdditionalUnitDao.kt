/*
 * Defines the Room queries over the AdditionalUnit table. The list queries return Flows, which
 * Room re-emits when the table changes. They cover three sort orders plus the starred subset,
 * which is ordered by displayOrder.
 */
package org.valnoria.ldstools.model.db.additionalunits.additionalunit

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AdditionalUnitDao {
    /**
     * A row with the same unitNumber is deleted and replaced as a whole, so a partial object
     * overwrites every column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(additionalUnit: AdditionalUnit)

    /**
     * The LiveData emits null while no row has this unit number.
     */
    @Query("SELECT * FROM AdditionalUnit WHERE unitNumber = :unitNumber")
    fun findByUnitNumber(unitNumber: Long): LiveData<AdditionalUnit?>

    @Query("SELECT * FROM AdditionalUnit ORDER BY lastTouched ASC")
    fun findAllAdditionalUnitsOrderByOldestFlow(): Flow<List<AdditionalUnit>>

    @Query("SELECT * FROM AdditionalUnit ORDER BY lastTouched DESC")
    fun findAllAdditionalUnitsOrderByNewestFlow(): Flow<List<AdditionalUnit>>

    /**
     * NOCASE makes the sort ignore ASCII case, so "alpha" and "Beta" sort as a and b.
     */
    @Query("SELECT * FROM AdditionalUnit ORDER BY name COLLATE NOCASE ASC")
    fun findAllAdditionalUnitsOrderByAlphaFlow(): Flow<List<AdditionalUnit>>

    @Query("SELECT * FROM AdditionalUnit WHERE starred = :starred ORDER BY displayOrder ASC")
    fun findAllStarredUnitsFlow(starred: Boolean = true): Flow<List<AdditionalUnit>>

    /**
     * If no row has this unitNumber, nothing changes.
     */
    @Query("UPDATE AdditionalUnit SET displayOrder = :position WHERE unitNumber = :unitNumber")
    fun updatePosition(unitNumber: Long, position: Int)

    /**
     * Returns how many rows were deleted. With the default false, starred units are kept.
     */
    @Query("DELETE FROM AdditionalUnit WHERE starred = :starred")
    fun deleteAllUnstarredUnits(starred: Boolean = false): Int
}
