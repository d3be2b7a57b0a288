/*
 * Provides data access for TempleClosure rows keyed by unit number: bulk upserts, a delete for one
 * unit, and an observable list of closures that have not yet ended.
 */
package org.valnoria.ldstools.database.temple.closure

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure

@Dao
interface TempleClosureDao {

    /**
     * REPLACE overwrites any row whose key conflicts, so re-inserting the same closures does not
     * fail.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insert(templeClosure: Array<TempleClosure>)

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(templeClosures: List<TempleClosure>)

    /**
     * Returns the number of rows removed, or 0 when the unit has none.
     */
    @Query("DELETE FROM TempleClosure WHERE unitNumber = :unitNumber")
    suspend fun deleteTempleClosuresByUnitNumber(unitNumber: Long): Int

    /**
     * The >= comparison keeps closures ending today. Dates are compared as stored strings, so
     * correctness depends on the converter's text sorting chronologically.
     */
    @Query("SELECT * FROM TempleClosure WHERE unitNumber = :unitNumber AND endDate >= :today ORDER BY startDate, endDate")
    fun findUpcomingByUnitNumberFlow(unitNumber: Long, today: LocalDate): Flow<List<TempleClosure>>
}
