/*
 * Stores weekly attendance and tracks its sync state: edits set dirty, markWeeksAsSyncing changes
 * flags by key, and the dirty queries pick the rows to upload. Lookups for a single day return
 * either a sentinel value or a row that is always present, instead of nothing.
 */
package org.valnoria.ldstools.model.db.member.sacramentattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.YearMonth
import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceCurrentWeek
import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceSyncingFlags

@Dao
interface SacramentAttendanceWeekDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg item: SacramentAttendanceWeek)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SacramentAttendanceWeek>)

    @Query(
        """
        UPDATE sacramentAttendanceWeek
        SET value = :value,
        dirty = TRUE
        WHERE unitNumber = :unitNumber
          AND month = :month 
          AND day = :day
        """
    )
    /**
     * Only updates an existing row and returns how many rows changed, so 0 means no week was
     * stored for that day; a null value still marks the row dirty.
     */
    suspend fun updateAttendance(
        unitNumber: Long,
        month: YearMonth,
        day: Int,
        value: Int?
    ): Int

    // Partial update of the matching weeks' syncing/dirty flags
    @Update(entity = SacramentAttendanceWeek::class)
    suspend fun markWeeksAsSyncing(
        syncingFlags: List<SacramentAttendanceSyncingFlags>
    ): Int

    /**
     * Dirty rows whose syncing flag is clear; rows marked as syncing are left out until that flag
     * is reset.
     */
    @Query(
        """
        SELECT *
        FROM sacramentAttendanceWeek
        WHERE dirty = TRUE
          AND syncing = FALSE
        """
    )
    suspend fun findAllDirtyWeeks(): List<SacramentAttendanceWeek>

    /**
     * Returns all dirty rows, syncing or not, only when the existence of a member with a non-null
     * tempToken equals proxy; for example, proxy = true with no such member gives an empty list.
     */
    @Query(
        """
        SELECT *
        FROM sacramentAttendanceWeek
        WHERE dirty = TRUE
          AND EXISTS (SELECT * FROM member WHERE member.tempToken IS NOT NULL) = :proxy
        """
    )
    suspend fun findAllDirtyWeeks(proxy: Boolean): List<SacramentAttendanceWeek>

    @Query(
        """
        SELECT EXISTS (
          SELECT * 
          FROM sacramentAttendanceWeek 
          WHERE unitNumber = :unitNumber
            AND month = :month
            AND day = :day 
            AND dirty = TRUE 
            AND value IS NOT NULL
          LIMIT 1
        )
        """
    )
    suspend fun isAttendanceDirtyAndNotNull(unitNumber: Long, month: YearMonth, day: Int): Boolean

    @Query(
        """
        SELECT EXISTS (
          SELECT * 
          FROM sacramentAttendanceWeek 
          WHERE unitNumber = :unitNumber
            AND month = :month
            AND day = :day 
            AND dirty = TRUE 
            AND syncing = FALSE
            LIMIT 1
        )
        """
    )
    suspend fun isAttendanceDirtyAndNotSyncing(unitNumber: Long, month: YearMonth, day: Int): Boolean

    @Query(
        """
        SELECT *
        FROM sacramentAttendanceWeek
        WHERE unitNumber = :unitNumber
          AND month = :month
        """
    )
    suspend fun findAllWeeksForMonth(unitNumber: Long, month: YearMonth): List<SacramentAttendanceWeek>

    @Query(
        """
        SELECT COALESCE(
          (
            SELECT value
            FROM sacramentAttendanceWeek
            WHERE unitNumber = :unitNumber
              AND month = :month
              AND day = :day
            LIMIT 1
          ), -1)
        """
    )
    /**
     * Yields -1 both when no row exists and when the row's value is null, since COALESCE replaces
     * the subquery's NULL.
     */
    suspend fun findAttendanceForDate(unitNumber: Long, month: YearMonth, day: Int): Int

    /**
     * The one-row derived table is left-joined, so exactly one row comes back even when no week is
     * stored: month and day echo the arguments and value is null.
     */
    @Query(
        """
        SELECT a.month AS month, sacramentDay AS day, value
        FROM (
          SELECT :unitNumber AS unitNumber, :month AS month, :day AS sacramentDay
        ) a
        LEFT JOIN sacramentAttendanceWeek w
          ON a.unitNumber = w.unitNumber
          AND a.month = w.month
          AND a.sacramentDay = w.day
        """
    )
    suspend fun findCurrentWeek(unitNumber: Long, month: YearMonth, day: Int): SacramentAttendanceCurrentWeek
}
