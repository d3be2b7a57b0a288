/*
 * Declares the Room queries for visitor records per unit: upserts, lookups of dirty rows with or
 * without the syncing filter, partial updates of syncing flags, and date-based deletes and
 * lookups.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDate
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitorSyncingFlag
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType

@Dao
interface ClassQuorumAttendanceVisitorDao {
    /**
     * REPLACE makes a conflicting row overwrite the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ClassQuorumAttendanceVisitor)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<ClassQuorumAttendanceVisitor>)

    /**
     * Returns dirty rows for any of the listed units, whether or not they are already marked as
     * syncing.
     */
    @Query("SELECT * FROM ClassQuorumAttendanceVisitor WHERE unitNumber IN (:unitNumbers) AND isDirty = 1")
    suspend fun findAllDirtyForUnits(unitNumbers: List<Long>): List<ClassQuorumAttendanceVisitor>

    /**
     * Rows already flagged isSyncing = 1 are skipped, so only dirty rows not yet picked up are
     * returned.
     */
    @Query("SELECT * FROM ClassQuorumAttendanceVisitor WHERE unitNumber = :unitNumber AND isDirty = 1 AND isSyncing = 0")
    suspend fun findAllDirtyNotSyncingForUnit(unitNumber: Long): List<ClassQuorumAttendanceVisitor>

    /**
     * Room matches each flag object to a visitor row by primary key and updates only the fields
     * the flag class holds. Returns the number of rows changed.
     */
    @Update(entity = ClassQuorumAttendanceVisitor::class)
    suspend fun updateSyncing(syncingFlags: List<ClassQuorumAttendanceVisitorSyncingFlag>): Int

    /**
     * Only clean rows (isDirty = 0) are removed, so unsynced local edits on those dates survive.
     * Returns the delete count.
     */
    @Query("DELETE FROM ClassQuorumAttendanceVisitor WHERE unitNumber = :unitNumber AND date IN (:dates) AND isDirty = 0")
    suspend fun deleteForUnitAndDates(unitNumber: Long, dates: List<LocalDate>): Int

    /**
     * Dirty and clean rows alike are returned for the given unit, type and dates.
     */
    @Query("SELECT * FROM ClassQuorumAttendanceVisitor WHERE unitNumber = :unitNumber AND type = :type AND date IN (:dates)")
    suspend fun findAllForUnitTypeAndDates(unitNumber: Long, type: VisitorType, dates: List<LocalDate>): List<ClassQuorumAttendanceVisitor>
}
