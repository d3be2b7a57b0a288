/*
 * Declares access to weekly attendance rows: bulk and single replacement, editing one day's value,
 * and checks and lists of edited rows for upload. Edits set dirty to 1, and the syncing column
 * separates rows already being uploaded from those still waiting. The proxy argument widens the
 * dirty queries to include syncing rows. Partial updates through markWeeksAsSyncing change only
 * the syncing state of each given week.
 */
package org.valnoria.ldstools.database.member.sacramentattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceCurrentWeek
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceSyncingFlags

@Dao
interface SacramentAttendanceWeekDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SacramentAttendanceWeek>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg item: SacramentAttendanceWeek)

    /**
     * The edit marks the row dirty even when the new value is null, so clearing a value also
     * counts as a change to upload.
     */
    @Query(
        """UPDATE SacramentAttendanceWeek 
                SET value = :value, dirty = 1 
                WHERE unitNumber = :unitNumber AND month = :month AND day = :day
                """
    )
    /**
     * Returns 0 when no week row exists for that unit, month and day, because nothing is inserted.
     */
    suspend fun updateAttendance(unitNumber: Long, month: YearMonth, day: Int, value: Int?): Int

    /**
     * Returns false when the row is missing, clean, or dirty with a null value.
     */
    @Query(
        """SELECT EXISTS(SELECT * FROM SacramentAttendanceWeek 
                WHERE unitNumber = :unitNumber AND month = :month AND day = :day 
                AND value IS NOT NULL AND dirty = 1)
                """
    )
    suspend fun isAttendanceDirtyAndNotNull(unitNumber: Long, month: YearMonth, day: Int): Boolean

    /**
     * Returns true only for an edited row that is not yet being uploaded, whatever its value.
     */
    @Query(
        """SELECT EXISTS(SELECT * FROM SacramentAttendanceWeek 
                WHERE unitNumber = :unitNumber AND month = :month AND day = :day 
                AND dirty = 1
                AND syncing = 0)
                """
    )
    suspend fun isAttendanceDirtyAndNotSyncing(unitNumber: Long, month: YearMonth, day: Int): Boolean

    @Query(
        """SELECT value FROM SacramentAttendanceWeek 
                WHERE unitNumber = :unitNumber AND month = :month AND day = :day
                """
    )
    /**
     * Returns null both when no row exists and when the stored value is null, so callers cannot
     * tell those apart.
     */
    suspend fun findAttendanceForDate(unitNumber: Long, month: YearMonth, day: Int): Int?

    @Query(
        """SELECT * FROM SacramentAttendanceWeek 
                WHERE dirty = 1 
                """
    )
    /**
     * Ignores the syncing flag and returns every edited row.
     */
    suspend fun findAllDirtyWeeks(): List<SacramentAttendanceWeek>

    @Query(
        """SELECT * FROM SacramentAttendanceWeek 
                WHERE dirty = 1 
                AND (:proxy = 1 OR syncing = 0)
                """
    )
    /**
     * With proxy true, the syncing test is skipped and all dirty rows return. With proxy false,
     * only dirty rows whose syncing is 0 return.
     */
    suspend fun findAllDirtyWeeks(proxy: Boolean): List<SacramentAttendanceWeek>

    @Query(
        """SELECT * FROM SacramentAttendanceWeek 
                WHERE unitNumber = :unitNumber AND month = :month
                """
    )
    suspend fun findAllWeeksForMonth(unitNumber: Long, month: YearMonth): List<SacramentAttendanceWeek>

    /**
     * The CTE picks the latest week on or before the given day. For example, weeks on days 3, 10
     * and 17 with day 12 select day 10. The LEFT JOINs keep the month row when no week or presents
     * count matches, leaving those fields null. The proxy column is 1 exactly when a presents
     * count exists for the month's weekEnding. If the month row itself is missing, the query
     * returns no row.
     */
    @Query(
        """WITH saw as (
                SELECT * 
                FROM SacramentAttendanceWeek
                WHERE unitNumber = :unitNumber 
                AND month = :month
                AND day <= :day
                ORDER BY day 
                DESC LIMIT 1
            )
            SELECT saw.day, saw.value, spc.value IS NOT NULL as proxy, sam.weekEnding, sam.potential, spc.value 
            FROM SacramentAttendanceMonth sam
            LEFT JOIN saw ON sam.unitNumber = saw.unitNumber AND sam.month = saw.month
            LEFT JOIN SacramentPresentsCount spc ON sam.unitNumber = spc.unitNumber AND sam.weekEnding = spc.weekEnding                
            WHERE sam.unitNumber = :unitNumber AND sam.month = :month
            LIMIT 1
             """
    )
    /**
     * The flow emits null when no month row exists for this unit and month.
     */
    fun findCurrentWeekFlow(unitNumber: Long, month: YearMonth, day: Int): Flow<SacramentAttendanceCurrentWeek?>

    /**
     * Uses the same filter as findAllDirtyWeeks(proxy), but answers only whether such a row
     * exists.
     */
    @Query("SELECT EXISTS (SELECT * FROM SacramentAttendanceWeek WHERE dirty = 1 AND (:proxy = 1 OR syncing = 0))")
    suspend fun hasDirtyAttendance(proxy: Boolean): Boolean

    // Partial update: each flags object carries the week's key and its new syncing state
    @Update(entity = SacramentAttendanceWeek::class)
    suspend fun markWeeksAsSyncing(syncingFlags: List<SacramentAttendanceSyncingFlags>): Int
}
