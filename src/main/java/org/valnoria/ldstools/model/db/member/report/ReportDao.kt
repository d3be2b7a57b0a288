/*
 * Stores and queries which reports each unit may open, and answers access checks over the
 * reportAccess table, scoped either to one unit or to every unit at once.
 */
package org.valnoria.ldstools.model.db.member.report

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.report.Report

@Dao
interface ReportDao {

    /**
     * Both inserts use Room's default abort strategy, so inserting an existing unit-and-report
     * pair fails; they are not suspend functions and must run off the main thread.
     */
    @Insert
    fun insert(vararg reportAccess: ReportAccess)

    @Insert
    fun insertAll(reportAccess: List<ReportAccess>)

    @Query(
        """
        SELECT report
        FROM reportAccess
        WHERE unitNumber = :unitNumber
        ORDER BY report
        """
    )
    fun findAllReportsByUnitNumberFlow(unitNumber: Long): Flow<List<Report>>

    @Query(
        """
        SELECT report
        FROM reportAccess
        WHERE unitNumber = :unitNumber
        ORDER BY report
        """
    )
    /**
     * Same query as the Flow version, exposed as LiveData for observers tied to a lifecycle.
     */
    fun findAllReportsByUnitNumberLiveData(unitNumber: Long): LiveData<List<Report>>

    @Query(
        """
        SELECT unitNumber
        FROM reportAccess
        WHERE unitNumber IN (:units)
        """
    )
    /**
     * Returns which of the given units have report rows; a unit is listed once for each report it
     * holds, so the same number can appear more than once.
     */
    suspend fun findAllNonStakeUnitsWithReportsForUnits(units: List<Long>): List<Long>

    @Query(
        """
        SELECT r.unitNumber
        FROM reportAccess r
        INNER JOIN orgMember m
          ON r.unitNumber = m.unitNumber
        WHERE m.parentUnitNumber IN (:parentUnits)
        """
    )
    /**
     * Child units of any listed parent that hold reports, again repeated once per report row.
     */
    suspend fun findAllNonStakeUnitsWithReportsForParentUnits(parentUnits: List<Long>): List<Long>

    @Query(
        """
        SELECT unitNumber
        FROM reportAccess
        WHERE report = :report
          AND unitNumber != :unitNumber
        """
    )
    /**
     * Every other unit that holds this report; the given unit is left out.
     */
    suspend fun findAllNonStakeUnitsWithByReportUnitNumber(report: Report, unitNumber: Long): List<Long>

    @Query("DELETE FROM reportAccess WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteReportsForUnits(unitNumbers: List<Long>): Int

    /**
     * Deletes every row outside the list and returns the count; with an empty list SQLite treats
     * NOT IN () as true, so every row is removed.
     */
    @Query("DELETE FROM reportAccess WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteReportsNotInUnits(unitNumbers: List<Long>): Int

    /**
     * Determines if the unit has the given basic report (UNIT_STATISTICS by default)
     */
    @Query(
        """
        SELECT EXISTS (
            SELECT *
            FROM reportAccess
            WHERE unitNumber = :unitNumber
              AND report = :report
            LIMIT 1
        )
        """
    )
    fun hasBasicReportsForUnit(unitNumber: Long, report: Report = Report.UNIT_STATISTICS): Boolean

    /**
     * Determines if a user has one of the leader reports
     * example:
     *   TEMPLE RECOMMEND STATUS
     */
    @Query(
        """
        SELECT EXISTS (
            SELECT *
            FROM reportAccess
            WHERE report IN (:reports)
            LIMIT 1
        )
        """
    )
    /**
     * The check spans all units in the table, not one unit; it is true if any row holds any listed
     * report.
     */
    suspend fun hasLeaderAccess(reports: List<Report> = listOf(Report.TEMPLE_RECOMMEND_STATUS)): Boolean

    /**
     * Determines if a user has one of the expanded reports
     * example:
     *   ACTION_INTERVIEW
     */
    @Query(
        """
        SELECT EXISTS (
            SELECT *
            FROM reportAccess
            WHERE report IN (:reports)
            LIMIT 1
        )
        """
    )
    suspend fun hasExpandedAccess(reports: List<Report> = listOf(Report.ACTION_INTERVIEW)): Boolean

    @Query(
        """
        SELECT *
        FROM reportAccess
        WHERE report IN (:reports)
        """
    )
    suspend fun getReportAccessForReports(vararg reports: Report): List<ReportAccess>

    @Query(
        """
        SELECT EXISTS (
            SELECT 1
            FROM reportAccess
        )
        """
    )
    /**
     * Emits true once the table holds any row at all, whatever the unit or report.
     */
    fun hasReportsFlow(): Flow<Boolean>

    @Query(
        """
        SELECT EXISTS (
            SELECT 1
            FROM reportAccess
        )
        """
    )
    suspend fun hasReports(): Boolean
}
