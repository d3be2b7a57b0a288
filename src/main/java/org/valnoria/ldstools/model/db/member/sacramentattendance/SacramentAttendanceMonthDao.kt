/*
 * Saves, deletes and reads a unit's monthly attendance rows, and recomputes a month's percentage
 * from its weekly rows.
 */
package org.valnoria.ldstools.model.db.member.sacramentattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow

@Dao
interface SacramentAttendanceMonthDao {

    /**
     * A row with the same unit and month is replaced whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg item: SacramentAttendanceMonth)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SacramentAttendanceMonth>)

    @Query(
        """
        DELETE FROM sacramentAttendanceMonth
        WHERE unitNumber IN (:unitNumbers)
        """
    )
    suspend fun deleteMonthsForUnits(unitNumbers: List<Long>): Int

    @Query(
        """
        SELECT *
        FROM sacramentAttendanceMonth
        WHERE unitNumber = :unitNumber
          AND month >= :firstMonth
        """
    )
    fun findMonthsAfterMonthFlow(unitNumber: Long, firstMonth: YearMonth): Flow<List<SacramentAttendanceMonth>>

    /**
     * Sets percentage to the rounded mean of the month's non-null weekly values; for example, 80
     * and 85 give 82.5, which is stored as 83. With no such weeks COUNT is 0 and the result is
     * NULL. Returns the number of rows updated, not the percentage.
     */
    @Query(
        """
        UPDATE sacramentAttendanceMonth
        SET percentage = (
            SELECT ROUND(CAST(SUM(value) AS FLOAT) / COUNT(value))
            FROM sacramentAttendanceWeek 
            WHERE unitNumber = :unitNumber AND month = :month AND value IS NOT NULL
        )
        WHERE unitNumber = :unitNumber AND month = :month
        """
    )
    suspend fun calculatePercentageForMonth(
        unitNumber: Long,
        month: YearMonth
    ): Int
}
