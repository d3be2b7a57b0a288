/*
 * Room data access for temple ordinance schedule rows, each tied to a unit number and dated by
 * separate year, month and day columns plus start and end minutes. Observable reads return
 * LiveData or Flow and re-emit when the table changes, while one-shot reads and all writes are
 * suspend functions. Because the date is split over three columns, "on or after a date" is written
 * as year greater, or same year with later month, or same year and month with day at or after. The
 * query strings in the companion are compile-time constants, so the @Query annotations can use
 * them.
 */
package org.valnoria.ldstools.database.temple.ordinanceschedule

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

@Dao
interface TempleOrdinanceScheduleDao {

    /**
     * Picks the single most recently updated row for the unit, and emits null when the unit has no
     * rows.
     */
    @Query("select * from TempleOrdinanceSchedule where unitNumber = :unitNumber order by lastUpdatedTime desc limit 1")
    fun findLastScheduleLiveData(unitNumber: Long): LiveData<TempleOrdinanceSchedule?>

    @Query("select * from TempleOrdinanceSchedule where unitNumber = :unitNumber order by lastUpdatedTime desc limit 1")
    fun findLastScheduleFlow(unitNumber: Long): Flow<TempleOrdinanceSchedule?>

    /**
     * Returns the earliest lastUpdatedTime among rows dated on or after the given day, or null
     * when none match. For month 5 and day 10, rows on month 5 day 12, any day of month 6, or any
     * day of a later year all count.
     */
    @Query("select min(lastUpdatedTime) from TempleOrdinanceSchedule where unitNumber = :unitNumber and ((scheduleYear = :year and scheduleMonth = :month and scheduleDay >= :day) or (scheduleYear = :year and scheduleMonth > :month) or scheduleYear > :year)")
    suspend fun findOldestLastUpdatedTimeOnOrAfterDate(unitNumber: Long, year: Int, month: Int, day: Int): OffsetDateTime?

    @Query("select count(*) > 0 from TempleOrdinanceSchedule where unitNumber = :unitNumber and scheduleYear = :year and scheduleMonth = :month and scheduleDay = :day")
    fun hasScheduleForTempleOnDateFlow(unitNumber: Long, year: Int, month: Int, day: Int): Flow<Boolean>

    /**
     * Emits the distinct non-null languages for the unit in sorted order, or an empty list when
     * there are none.
     */
    @Query("select distinct language from TempleOrdinanceSchedule where unitNumber = :unitNumber and language is not null order by language")
    fun findLanguagesByUnitNumberFlow(unitNumber: Long): Flow<List<LDSLanguage>>

    /**
     * ENDOWMENT_LANGUAGE_QUERY wraps its later-days branch in a subselect, so LIMIT 4 caps only
     * that branch and not the same-day sessions. UNION drops duplicate rows, and the outer ORDER
     * BY sorts the combined result.
     */
    companion object {
        // Sorts chronologically by date columns, then by start minute within a day.
        private const val ORDINANCE_TIME_ORDER_BY = " scheduleYear, scheduleMonth, scheduleDay, startMinute"

        // Remaining sessions of the given day plus the next 4 sessions on later days
        private const val ENDOWMENT_LANGUAGE_QUERY = "SELECT * FROM TempleOrdinanceSchedule " +
                "WHERE unitNumber = :unitNumber " +
                "AND ordinanceType = 'ENDOWMENT' " +
                "AND language = :language " +
                "AND scheduleYear = :year " +
                "AND scheduleMonth = :month " +
                "AND scheduleDay = :day " +
                "AND startMinute >= :minuteOfDay " +
                "UNION " +
                "SELECT * FROM (" +
                "SELECT * FROM TempleOrdinanceSchedule " +
                "WHERE unitNumber = :unitNumber " +
                "AND ordinanceType = 'ENDOWMENT' " +
                "AND language = :language " +
                "AND (" +
                "scheduleYear > :year " +
                "OR (scheduleYear = :year AND scheduleMonth > :month) " +
                "OR (scheduleYear = :year AND scheduleMonth = :month AND scheduleDay > :day)" +
                ") " +
                "ORDER BY " + ORDINANCE_TIME_ORDER_BY +
                " LIMIT 4" +
                ") " +
                "ORDER BY " + ORDINANCE_TIME_ORDER_BY
    }

    /**
     * REPLACE overwrites any existing row whose key conflicts with an incoming row, instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(templeOrdinanceSchedule: Array<TempleOrdinanceSchedule>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templeOrdinanceSchedules: List<TempleOrdinanceSchedule>)

    /**
     * Removes one month of rows for the unit and returns how many were deleted. A null year or
     * month makes the SQL equality match nothing, so zero rows go.
     */
    @Query("delete from TempleOrdinanceSchedule where unitNumber = :unitNumber and scheduleYear = :year and scheduleMonth = :month")
    suspend fun deleteAllSchedulesForUnitNumberYearAndMonth(
        unitNumber: Long,
        year: Int?,
        month: Int?,
    ): Int

    /**
     * Clears rows for every listed unit and returns the deleted count.
     */
    @Query("delete from TempleOrdinanceSchedule where unitNumber in (:unitNumbers)")
    suspend fun deleteAll(unitNumbers: List<Long>): Int

    @Query("delete from TempleOrdinanceSchedule")
    suspend fun deleteAll(): Int

    /**
     * AND binds tighter than OR here, so rows on the exact day match whatever their type or end
     * minute. The other branch applies only while the unit has at most one distinct day on or
     * after the date. It then takes rows of the given type whose endMinute is set and not before
     * minuteOfDay.
     */
    @Query(
        value = "select * from TempleOrdinanceSchedule where unitNumber = :unitNumber and ((scheduleYear = :year and scheduleMonth = :month and scheduleDay = :day) or ((select count(*) from (select scheduleYear, scheduleMonth, scheduleDay from TempleOrdinanceSchedule where unitNumber = :unitNumber and ((scheduleYear = :year and scheduleMonth = :month and scheduleDay >= :day) or (scheduleYear = :year and scheduleMonth > :month) or scheduleYear > :year) group by scheduleYear, scheduleMonth, scheduleDay)) <= 1) and endMinute is not null and endMinute >= :minuteOfDay" +
                " and ordinanceType = :ordinanceType) order by " + ORDINANCE_TIME_ORDER_BY
    )
    fun findScheduleByTempleAndTypeForDateFlow(unitNumber: Long, year: Int, month: Int, day: Int, minuteOfDay: Long, ordinanceType: TempleOrdinanceScheduleType): Flow<List<TempleOrdinanceSchedule>>

    /**
     * With two or more upcoming endowment days, only that day's sessions that have not ended are
     * returned. For example, at minuteOfDay 600 a session ending at 590 is left out and one ending
     * at 610 is kept. With zero or one upcoming day, every endowment row for the unit matches.
     */
    @Query(
        value = "select * from TempleOrdinanceSchedule where unitNumber = :unitNumber and " +
                "ordinanceType = 'ENDOWMENT' and (" +
                "(scheduleYear = :year and scheduleMonth = :month and scheduleDay = :day and endMinute is not null and endMinute >= :minuteOfDay) or " +
                "((select count(*) from (select scheduleYear, scheduleMonth, scheduleDay from TempleOrdinanceSchedule " +
                "where unitNumber = :unitNumber and ordinanceType = 'ENDOWMENT' and ((scheduleYear = :year and scheduleMonth = :month and scheduleDay >= :day) or (scheduleYear = :year and scheduleMonth > :month) or scheduleYear > :year) " +
                "group by scheduleYear, scheduleMonth, scheduleDay)) <= 1)" +
                ") " +
                "order by " + ORDINANCE_TIME_ORDER_BY
    )
    fun findEndowmentsByTempleForDateFlow(unitNumber: Long, year: Int, month: Int, day: Int, minuteOfDay: Long): Flow<List<TempleOrdinanceSchedule>>

    /**
     * Same-day sessions count only if they start at or after minuteOfDay, so at 540 a session that
     * started at 530 is left out even if still running.
     */
    @Query(value = ENDOWMENT_LANGUAGE_QUERY)
    fun findEndowmentsByTempleAndLanguageForDateFlow(unitNumber: Long, language: LDSLanguage, year: Int, month: Int, day: Int, minuteOfDay: Long): Flow<List<TempleOrdinanceSchedule>>
}
