/*
 * Gives Room access to the cov_path_sacrament_attendance table, where rows belong to a covenant
 * path record through covPathId. Writes go through plain inserts and updates, plus updateSyncing,
 * which touches only the columns carried by CPSacramentAttendanceSyncingFlags. Reads take one
 * record's rows from a start date onward, either as one-shot suspend lists, as Flows that emit
 * again whenever Room sees the table change, or as counts. The dirty queries pick rows whose dirty
 * flag is set, and one of them also requires syncing to be 0.
 */
package org.valnoria.ldstools.database.member.covenantpath.attendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CPSacramentAttendanceSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

@Dao
interface CovenantPathSacramentAttendanceDao {

    @Insert
    suspend fun insert(entity: Array<CovenantPathSacramentAttendance>)

    @Insert
    suspend fun insertAll(entities: List<CovenantPathSacramentAttendance>)

    /**
     * Matches by primary key and returns how many rows changed; 0 means no stored row had that
     * key.
     */
    @Update
    suspend fun update(entity: CovenantPathSacramentAttendance): Int

    /**
     * A partial update: each fields object must carry the primary key, and only its columns are
     * written to the matching row.
     */
    @Update(entity = CovenantPathSacramentAttendance::class)
    suspend fun updateSyncing(syncingFlags: List<CPSacramentAttendanceSyncingFlags>): Int

    /**
     * Newest dates come first. Rows on the same date are ordered by ascending covPathAttendanceId,
     * so the order stays stable.
     */
    @Query(
        """
        SELECT * FROM cov_path_sacrament_attendance
        WHERE covPathId = :id AND attendanceDate >= :startDate
        ORDER BY attendanceDate DESC, covPathAttendanceId ASC
    """
    )
    fun findAllByRecordIdFlow(id: String, startDate: LocalDate): Flow<List<CovenantPathSacramentAttendance>>

    @Query(
        """
        SELECT * FROM cov_path_sacrament_attendance
        WHERE covPathId = :id AND attendanceDate >= :startDate
        ORDER BY attendanceDate DESC, covPathAttendanceId ASC
        LIMIT :limit
    """
    )
    /**
     * Uses the same order as the Flow queries. Callers that omit limit get at most the five most
     * recent rows.
     */
    suspend fun findSummaryByRecordId(
        id: String,
        startDate: LocalDate,
        limit: Int = 5
    ): List<CovenantPathSacramentAttendance>

    @Query(
        """
        SELECT * FROM cov_path_sacrament_attendance
        WHERE covPathId = :id AND attendanceDate >= :startDate
        ORDER BY attendanceDate DESC, covPathAttendanceId ASC
    """
    )
    fun findSummaryByRecordIdFlow(id: String, startDate: LocalDate): Flow<List<CovenantPathSacramentAttendance>>

    @Query(
        """
        SELECT COUNT(covPathAttendanceId) FROM cov_path_sacrament_attendance
        WHERE covPathId = :id AND attendanceDate >= :startDate
    """
    )
    fun findCountByRecordIdFlow(id: String, startDate: LocalDate): Flow<Int>

    @Query(
        """
        SELECT COUNT(covPathAttendanceId) FROM cov_path_sacrament_attendance
        WHERE covPathId = :recordId AND attendanceDate >= :startDate AND absent = 1
    """
    )
    /**
     * Not suspend, so it blocks the calling thread. Room rejects it on the main thread unless
     * main-thread queries are enabled.
     */
    fun findMissedCount(recordId: String, startDate: LocalDate): Int

    @Query(
        """
        SELECT COUNT(covPathAttendanceId) FROM cov_path_sacrament_attendance
        WHERE covPathId = :recordId AND attendanceDate >= :startDate AND absent = 1
    """
    )
    fun findMissedCountFlow(recordId: String, startDate: LocalDate): Flow<Int>

    @Query(
        """
        SELECT * FROM cov_path_sacrament_attendance
        WHERE covPathId = :recordId AND dirty = 1
    """
    )
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathSacramentAttendance>

    @Query(
        """
        SELECT * FROM cov_path_sacrament_attendance
        WHERE covPathId = :recordId AND dirty = 1 AND syncing = 0
    """
    )
    /**
     * Leaves out dirty rows whose syncing flag is already set, unlike findAllDirtyForRecord.
     */
    suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathSacramentAttendance>

}
