/*
 * Room DAO for sacrament attendance rows keyed by record id and date. Inserts replace existing
 * rows, and the Flow queries emit again whenever the table changes. The dirty and syncing queries
 * pick which rows to send to the server. Syncing flags are set through partial updates before a
 * sync, so findAllDirtyNotSyncingForRecord skips rows that are already being sent.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.attendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathSacramentAttendanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathSacramentAttendance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathSacramentAttendance>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: CovenantPathSacramentAttendance): Int

    /**
     * Partial update that matches each flags object to a row by recordId and date and overwrites
     * only its dirty and syncing columns. Returns the number of rows changed.
     */
    @Update(entity = CovenantPathSacramentAttendance::class)
    suspend fun updateSyncing(syncingFlags: List<CovenantPathSacramentAttendanceSyncingFlags>): Int

    @Query("SELECT * FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :id AND date >= :startDate")
    fun findAllByRecordIdFlow(id: String, startDate: LocalDate): Flow<List<CovenantPathSacramentAttendance>>

    @Query("SELECT COUNT(*) FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :id AND date >= :startDate")
    fun findCountByRecordIdFlow(id: String, startDate: LocalDate): Flow<Long>

    /**
     * Counts rows on or after startDate whose attended is false, and gives 0 when none match.
     */
    @Query("SELECT COALESCE(COUNT(*), 0) FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :recordId AND date >= :startDate AND attended = 0")
    fun findMissedCountFlow(recordId: String, startDate: LocalDate): Flow<Int>

    /**
     * Runs the same query without Flow or suspend, so it blocks the calling thread.
     */
    @Query("SELECT COALESCE(COUNT(*), 0) FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :recordId AND date >= :startDate AND attended = 0")
    fun findMissedCount(recordId: String, startDate: LocalDate): Int

    /**
     * Returns the newest rows first, capped at limit, which is six unless given.
     */
    @Query("SELECT DISTINCT * FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :id AND date >= :startDate ORDER BY date DESC LIMIT :limit")
    fun findSummaryByRecordIdFlow(id: String, startDate: LocalDate, limit: Int = 6): Flow<List<CovenantPathSacramentAttendance>>

    @Query("SELECT DISTINCT * FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :id AND date >= :startDate ORDER BY date DESC LIMIT :limit")
    suspend fun findSummaryByRecordId(id: String, startDate: LocalDate, limit: Int = 6): List<CovenantPathSacramentAttendance>

    @Query("SELECT * FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :recordId AND dirty = 1")
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathSacramentAttendance>

    /**
     * Works like findAllDirtyForRecord but leaves out rows whose syncing flag is set.
     */
    @Query("SELECT * FROM ${CovenantPathSacramentAttendance.TABLE_NAME} WHERE recordId = :recordId AND dirty = 1 AND syncing = 0")
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathSacramentAttendance>

}
