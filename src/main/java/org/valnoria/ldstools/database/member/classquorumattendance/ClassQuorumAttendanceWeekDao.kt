/*
 * Declares the Room queries for weekly attendance rows, each carrying a unit number, a date and an
 * editable flag. Callers insert or replace rows, prune rows older than a cutoff or belonging to
 * given units, test whether a unit has a row for a date, and read a unit's most recent weeks.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import java.time.LocalDate

import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceWeek

@Dao
interface ClassQuorumAttendanceWeekDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<ClassQuorumAttendanceWeek>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ClassQuorumAttendanceWeek>)

    @Query("DELETE FROM ClassQuorumAttendanceWeek WHERE date < :date")
    suspend fun deleteForOlderThanDate(date: LocalDate): Int

    @Query("DELETE FROM ClassQuorumAttendanceWeek WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteForUnits(unitNumbers: List<Long>): Int

    @Query("SELECT COUNT(1) FROM ClassQuorumAttendanceWeek WHERE unitNumber = :unitNumber AND date = :date")
    suspend fun hasDateForUnit(unitNumber: Long, date: LocalDate): Boolean

    /**
     * Returns up to limit rows dated on or before startDate, ordered by date descending; limit
     * defaults to 5.
     */
    @Query("SELECT * FROM ClassQuorumAttendanceWeek WHERE unitNumber = :unitNumber AND date <= :startDate ORDER BY date DESC LIMIT :limit")
    suspend fun findAttendanceWeeksForUnitNumber(
        unitNumber: Long,
        startDate: LocalDate,
        limit: Int = 5
    ): List<ClassQuorumAttendanceWeek>
}
