/*
 * Declares how monthly sacrament attendance rows are stored, recalculated from their weekly rows,
 * read back as a live stream and removed per unit. Writes replace rows whose key already exists.
 * The recalculation must run after that month's week values change, so that the stored average and
 * percentage match them.
 */
package org.valnoria.ldstools.database.member.sacramentattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth

@Dao
interface SacramentAttendanceMonthDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SacramentAttendanceMonth>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg item: SacramentAttendanceMonth)

    /**
     * Only weeks with a value above zero count, so blank or zero weeks do not lower the average.
     * For example, weeks 80, 90, 0 and NULL with potential 120 give an average of 85 and a
     * percentage of ROUND(85 / 120 * 100) = 71. If no week qualifies, the aggregate row has NULL
     * in both columns, and both are cleared. A NULL or zero potential leaves the percentage NULL
     * and avoids division by zero.
     */
    @Query(
        """
            WITH monthValues(average, percentage) AS (
                SELECT ROUND(AVG(saw.value)) AS average,
                       CASE
                           WHEN sam.potential IS NULL OR sam.potential = 0 THEN NULL
                           ELSE ROUND((AVG(saw.value) / sam.potential) * 100) END AS percentage
                FROM SacramentAttendanceMonth sam
                         JOIN SacramentAttendanceWeek saw
                              ON sam.unitNumber = saw.unitNumber AND sam.month = saw.month
                WHERE sam.unitNumber = :unitNumber
                  AND sam.month = :month
                  AND saw.value IS NOT NULL
                  AND saw.value > 0
            )
            UPDATE SacramentAttendanceMonth
            SET average    = (SELECT average FROM monthValues),
                percentage = (SELECT percentage FROM monthValues)
            WHERE unitNumber = :unitNumber
              AND month = :month
        """
    )
    /**
     * Returns how many month rows the UPDATE changed. That is 0 when no row exists for this unit
     * and month, because the UPDATE never inserts.
     */
    suspend fun calculatePercentageForMonth(unitNumber: Long, month: YearMonth): Int

    /**
     * The comparison is >=, so firstMonth itself is included.
     */
    @Query("SELECT * FROM SacramentAttendanceMonth WHERE unitNumber = :unitNumber AND month >= :firstMonth ORDER BY month")
    fun findMonthsAfterMonthFlow(unitNumber: Long, firstMonth: YearMonth): Flow<List<SacramentAttendanceMonth>>

    /**
     * Returns the number of rows deleted across all the given units.
     */
    @Query("DELETE FROM SacramentAttendanceMonth WHERE unitNumber IN (:unitNumbers) ")
    suspend fun deleteMonthsForUnits(unitNumbers: Collection<Long>): Int
}
