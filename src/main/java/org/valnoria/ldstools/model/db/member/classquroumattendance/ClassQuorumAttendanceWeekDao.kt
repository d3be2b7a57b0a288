/*
 * Room DAO for the weekly rows: inserts replace any row with the same unit and date, and deletes
 * trim rows by age or by unit.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.LocalDate

@Dao
interface ClassQuorumAttendanceWeekDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ClassQuorumAttendanceWeek)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ClassQuorumAttendanceWeek>)

    /**
     * Returns the number of rows removed, and keeps rows dated exactly on the given date.
     */
    @Query("DELETE FROM ClassQuorumAttendanceWeek WHERE date < :date")
    suspend fun deleteForOlderThanDate(date: LocalDate): Int

    /**
     * Room turns the count into a Boolean, so one matching row gives true and none gives false.
     */
    @Query("SELECT COUNT(*) FROM ClassQuorumAttendanceWeek WHERE unitNumber = :unitNumber AND date = :date")
    suspend fun hasDateForUnit(unitNumber: Long, date: LocalDate): Boolean

    @Query("DELETE FROM ClassQuorumAttendanceWeek WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteForUnits(unitNumbers: List<Long>): Int

}
