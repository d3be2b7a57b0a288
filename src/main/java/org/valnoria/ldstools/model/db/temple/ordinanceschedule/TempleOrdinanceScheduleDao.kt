/*
 * Reads and writes a temple unit's ordinance sessions, filtering by unit number, a date split into
 * year, month and day, and a minute of the day. The reads return a Flow or LiveData, which Room
 * re-runs when the table changes, so callers observe the data instead of querying again. Inserts
 * replace rows by id. The deletes clear the current and later months for a unit, every unit
 * missing from a given list, or the whole table.
 */
package org.valnoria.ldstools.model.db.temple.ordinanceschedule

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType

@Dao
interface TempleOrdinanceScheduleDao {

    /**
     * Rows whose id already exists are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg templeOrdinanceSchedule: TempleOrdinanceSchedule)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templeOrdinanceSchedules: List<TempleOrdinanceSchedule>)

    @Query(
        value = "SELECT EXISTS (SELECT 1 FROM TempleOrdinanceSchedule " +
            "WHERE unitNumber = :unitNumber " +
            "AND scheduleYear = :year " +
            "AND scheduleMonth = :month " +
            "AND scheduleDay = :day " +
            "LIMIT 1)"
    )
    /**
     * Emits true while at least one session of any type exists for the unit on that day.
     */
    fun hasScheduleForTempleOnDateFlow(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int,
    ): Flow<Boolean>

    /**
     * A session qualifies if it starts at or after minuteOfDay or is still running then. With
     * minuteOfDay 600, a 570–630 session stays and a 480–540 session drops. When endMinute is null
     * the second test is unknown, so such a session must start at or after minuteOfDay.
     */
    @Query(
        value = "SELECT * FROM TempleOrdinanceSchedule " +
            "WHERE unitNumber = :unitNumber " +
            "AND scheduleYear = :year " +
            "AND scheduleMonth = :month " +
            "AND scheduleDay = :day " +
            "AND ( startMinute >= :minuteOfDay OR endMinute > :minuteOfDay ) " +
            "AND ordinanceType LIKE :ordinanceType " +
            "ORDER BY $ORDINANCE_TIME_ORDER_BY"
    )
    fun findScheduleByTempleAndTypeForDateFlow(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int,
        minuteOfDay: Long,
        ordinanceType: TempleOrdinanceScheduleType,
    ): Flow<List<TempleOrdinanceSchedule>>

    /**
     * Unions today's remaining sessions with the first four sessions on later days, taken in date
     * and start order, so the list still has entries when nothing is left today. Only rows without
     * a language count. UNION also drops duplicate rows, and the outer ORDER BY sorts the merged
     * set.
     */
    @Query(
        value = "SELECT * FROM TempleOrdinanceSchedule " +
            "WHERE unitNumber = :unitNumber " +
            "AND ordinanceType = 'ENDOWMENT' " +
            "AND language IS NULL " +
            "AND scheduleYear = :year " +
            "AND scheduleMonth = :month " +
            "AND scheduleDay = :day " +
            "AND startMinute >= :minuteOfDay " +
            "UNION " +
            "SELECT * FROM (SELECT * FROM TempleOrdinanceSchedule " +
            "WHERE unitNumber = :unitNumber " +
            "AND ordinanceType = 'ENDOWMENT' " +
            "AND language IS NULL " +
            "AND (scheduleYear > :year " +
            "OR (scheduleYear = :year AND scheduleMonth > :month) " +
            "OR (scheduleYear = :year AND scheduleMonth = :month AND scheduleDay > :day)) " +
            "ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute " +
            "LIMIT 4) " +
            "ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute"
    )
    fun findEndowmentsByTempleForDateFlow(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int,
        minuteOfDay: Long,
    ): Flow<List<TempleOrdinanceSchedule>>

    /**
     * Same shape as the query above, but only rows whose language equals the argument are kept.
     */
    @Query(ENDOWMENT_LANGUAGE_QUERY)
    fun findEndowmentsByTempleAndLanguageForDateFlow(
        unitNumber: Long,
        language: LDSLanguage,
        year: Int,
        month: Int,
        day: Int,
        minuteOfDay: Long,
    ): Flow<List<TempleOrdinanceSchedule>>

    /**
     * For a single-object return, Room takes the first row. With this ordering, that is the
     * latest session by date and start minute.
     */
    @Query(
        value = "SELECT * FROM TempleOrdinanceSchedule " +
            "WHERE unitNumber = :unitNumber " +
            "AND language IS NOT NULL " +
            "ORDER BY scheduleYear DESC, scheduleMonth DESC, scheduleDay DESC, startMinute DESC"
    )
    fun findLastScheduleFlow(unitNumber: Long): Flow<TempleOrdinanceSchedule?>

    /**
     * Same query as findLastScheduleFlow, returned as LiveData.
     */
    @Query(
        value = "SELECT * FROM TempleOrdinanceSchedule " +
            "WHERE unitNumber = :unitNumber " +
            "AND language IS NOT NULL " +
            "ORDER BY scheduleYear DESC, scheduleMonth DESC, scheduleDay DESC, startMinute DESC"
    )
    fun findLastScheduleLiveData(unitNumber: Long): LiveData<TempleOrdinanceSchedule?>

    /**
     * Rows for the unit that have no language are left out, so no NULL appears in the results.
     */
    @Query(
        """
SELECT DISTINCT language 
FROM TempleOrdinanceSchedule 
WHERE unitNumber = :unitNumber 
AND language IS NOT NULL
ORDER BY language
        """
    )
    fun findLanguagesByUnitNumberFlow(unitNumber: Long): Flow<List<LDSLanguage>>

    /**
     * The date test keeps rows on or after the given day. For month 5 and day 10, this means days
     * 10 onward in that month plus every later month and year. SQLite sorts NULL first in
     * ascending order, so a matching row that was never refreshed gives null, as does having no
     * match.
     */
    @Query(
        """
SELECT lastUpdated
FROM TempleOrdinanceSchedule 
WHERE unitNumber = :unitNumber 
AND (scheduleYear > :year
       OR  (scheduleYear = :year AND scheduleMonth > :month)
       OR  (scheduleYear = :year AND scheduleMonth = :month AND scheduleDay >= :day))
ORDER BY lastUpdated
LIMIT 1
        """
    )
    suspend fun findOldestLastUpdatedTimeOnOrAfterDate(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int,
    ): OffsetDateTime?

    @Query(
        """
DELETE
FROM TempleOrdinanceSchedule 
WHERE unitNumber = :unitNumber 
AND (scheduleYear > :year
       OR  (scheduleYear = :year AND scheduleMonth >= :month))
        """
    )
    /**
     * Ignores the day and removes the given month and every later month for the unit. For month 3,
     * rows from month 3 onward in that year and all later years go. Returns the number of rows
     * deleted.
     */
    suspend fun deleteAllSchedulesForUnitNumberYearAndMonth(unitNumber: Long, year: Int?, month: Int?): Int

    // delete scheduled ordinances for TO unit numbers that no longer belong to the user
    @Query(
        """
DELETE
FROM TempleOrdinanceSchedule 
WHERE unitNumber NOT IN  (:unitNumbers)
        """
    )
    /**
     * Room binds one parameter per list element and returns the number of rows removed.
     */
    fun deleteAll(unitNumbers: List<Long>): Int

    // for when user logs out (so included temples are empty)
    @Query("DELETE FROM TempleOrdinanceSchedule")
    fun deleteAll(): Int

    companion object {

        /**
         * Shared sort by date parts and then start minute, spliced into the type-filtered query.
         */
        private const val ORDINANCE_TIME_ORDER_BY =
            " scheduleYear, scheduleMonth, scheduleDay, startMinute"

        /**
         * Like findEndowmentsByTempleForDateFlow, but with language = :language in place of
         * language IS NULL. The inner LIMIT 4 caps only the later-day sessions.
         */
        private const val ENDOWMENT_LANGUAGE_QUERY =
            "SELECT * FROM TempleOrdinanceSchedule " +
                "WHERE unitNumber = :unitNumber " +
                "AND ordinanceType = 'ENDOWMENT' " +
                "AND language = :language " +
                "AND scheduleYear = :year " +
                "AND scheduleMonth = :month " +
                "AND scheduleDay = :day " +
                "AND startMinute >= :minuteOfDay " +
                "UNION " +
                "SELECT * FROM (SELECT * FROM TempleOrdinanceSchedule " +
                "WHERE unitNumber = :unitNumber " +
                "AND ordinanceType = 'ENDOWMENT' " +
                "AND language = :language " +
                "AND (scheduleYear > :year " +
                "OR (scheduleYear = :year AND scheduleMonth > :month) " +
                "OR (scheduleYear = :year AND scheduleMonth = :month AND scheduleDay > :day)) " +
                "ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute " +
                "LIMIT 4) " +
                "ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute"
    }
}
