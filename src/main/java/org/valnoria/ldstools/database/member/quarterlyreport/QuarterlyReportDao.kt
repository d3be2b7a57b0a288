/*
 * Declares the Room queries that read, count, insert and delete quarterly reports and the Position
 * rows tied to them. A report is matched in one of three ways: by its own unitNumber, through
 * QuarterlyReportUnit link rows that can attach one report to several units, or through
 * Unit.parentUnitNumber to reach child units. Methods returning Flow are re-run by Room, which
 * emits again whenever a table they read changes. Range queries treat the min and max year/quarter
 * pairs as inclusive bounds, compared by year first and then by quarter.
 */
package org.valnoria.ldstools.database.member.quarterlyreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSubmission

@Dao
interface QuarterlyReportDao {

    @Query(
        """
        SELECT * FROM QuarterlyReport
            WHERE reportId = :reportId
    """
    )
    suspend fun findReportById(reportId: String): QuarterlyReportEntity?

    @Query(
        """
        SELECT count(*) FROM QuarterlyReport
            JOIN QuarterlyReportUnit ON QuarterlyReportUnit.reportId = QuarterlyReport.reportId
            WHERE QuarterlyReportUnit.unitNumber IN (:unitNumbers)
            AND (QuarterlyReport.year > :minYear OR (QuarterlyReport.year = :minYear AND QuarterlyReport.quarter >= :minQuarter))
            AND (QuarterlyReport.year < :maxYear OR (QuarterlyReport.year = :maxYear AND QuarterlyReport.quarter <= :maxQuarter))
    """
    )
    /**
     * Example: min 2023 Q3 and max 2024 Q2 admit 2023 Q3, 2023 Q4, 2024 Q1 and 2024 Q2. Rows are
     * counted after the join to QuarterlyReportUnit, so a report linked to two of the listed units
     * adds 2.
     */
    suspend fun findNumberOfReportsForUnits(unitNumbers: List<Long>, maxYear: Int, maxQuarter: Int, minYear: Int, minQuarter: Int): Int

    /**
     * Goes through the link rows, so it also finds a report owned by another unit that lists this
     * one. LIMIT 1 returns one match when several exist, and the flow emits null while none does.
     */
    @Query(
        """
        SELECT qR.reportId FROM QuarterlyReport qR
            JOIN QuarterlyReportUnit qRU ON qRU.reportId = qR.reportId
            WHERE qRU.unitNumber = :unitNumber
            AND qR.year = :year
            AND qR.quarter = :quarter
            LIMIT 1
        """
    )
    fun findReportIdForUnitFlow(unitNumber: Long, year: Int, quarter: Int): Flow<String?>

    /**
     * Joins Unit on the report's own unitNumber, so only reports owned by direct children of
     * parentUnitNumber are listed, ordered by the child units' sort and then name.
     */
    @Transaction
    @Query(
        """
        SELECT qR.unitNumber, qR.unitName, qR.lastSaved
        FROM QuarterlyReport qR
            JOIN Unit u ON qR.unitNumber = u.unitNumber
        WHERE u.parentUnitNumber = :parentUnitNumber AND qR.year = :year AND qR.quarter = :quarter
        ORDER BY u.sort, u.name
        """
    )
    fun findReportSubmissionsForParentUnitAndQuarterFlow(parentUnitNumber: Long, year: Int, quarter: Int): Flow<List<QuarterlyReportSubmission>>

    @Query(
        """
        SELECT YearMonth FROM QuarterlyReport
        WHERE unitNumber = :unitNumber
        AND year = :year
        AND quarter = :quarter
        LIMIT 1
        """
    )
    suspend fun findQuarterlyReportSubmissionDate(unitNumber: Long, year: Int, quarter: Int): String?

    @Query(
        """
        SELECT *
        FROM QuarterlyReport
        WHERE unitNumber = :unitNumber AND year = :year AND quarter = :quarter
        LIMIT 1
        """
    )
    /**
     * Matches on the owning unitNumber only and emits null while no row fits.
     */
    fun findReportSubmissionUnitAndQuarterFlow(unitNumber: Long, year: Int, quarter: Int): Flow<QuarterlyReportSubmission?>

    /**
     * Lists positions in child units of parentUnitNumber that match either list, one row per
     * position and per matching link row. submitted is true when any report linked to the
     * position's unit exists for that year and quarter, whoever owns it.
     */
    @Query(
        """
        SELECT rU.reportId, p.uuid, p.preferredName, p.primaryPosition, p.assignment, p.unitNumber, u.name AS unitName,
               EXISTS (
                   SELECT 1
                   FROM QuarterlyReportUnit rUs
                   JOIN QuarterlyReport rs ON rUs.reportId = rs.reportId
                   WHERE rUs.unitNumber = p.unitNumber 
                     AND rs.year = rU.year 
                     AND rs.quarter = rU.quarter
               ) AS submitted
        FROM Position p
            JOIN Unit u ON p.unitNumber = u.unitNumber
            JOIN QuarterlyReportUnit rU ON p.unitNumber = rU.unitNumber
        WHERE u.parentUnitNumber = :parentUnitNumber
            AND (p.primaryPosition IN (:primaryPositions) OR p.uuid IN (:secondaryPositions))
            AND rU.year = :year
            AND rU.quarter = :quarter
        ORDER BY u.sort, u.name, p.sort, p.sortName
        
        """
    )
    fun findQuarterlyReportPersonnelForParentUnitFlow(parentUnitNumber: Long, primaryPositions: List<String>, secondaryPositions: List<String>, year: Int, quarter: Int): Flow<List<QuarterlyReportPersonnel>>

    /**
     * Same selection as the query above, but limited to link rows whose quarterlyReportFlag is
     * NULL and to positions where isReportingWard is not true, which lets a NULL through.
     * submitted still comes from existing reports rather than from the flag.
     */
    @Query(
        """ 
        SELECT rU.reportId, p.uuid, p.preferredName, p.primaryPosition, p.assignment, p.unitNumber, u.name AS unitName,
               EXISTS (
                   SELECT 1
                   FROM QuarterlyReportUnit rUs
                   JOIN QuarterlyReport rs ON rUs.reportId = rs.reportId
                   WHERE rUs.unitNumber = p.unitNumber 
                     AND rs.year = rU.year 
                     AND rs.quarter = rU.quarter
               ) AS submitted
        FROM Position p
            JOIN Unit u ON p.unitNumber = u.unitNumber
            JOIN QuarterlyReportUnit rU ON p.unitNumber = rU.unitNumber
        WHERE u.parentUnitNumber = :parentUnitNumber
            AND (p.primaryPosition IN (:primaryPositions) OR p.uuid IN (:secondaryPositions))
            AND rU.year = :year
            AND rU.quarter = :quarter
            AND rU.quarterlyReportFlag IS NULL
            AND p.isReportingWard IS NOT TRUE
        ORDER  BY u.sort, u.name, p.sort, p.sortName
        
        """
    )
    fun findQuarterlyReportPersonnelForParentUnitAndUnsubmittedFlow( parentUnitNumber: Long, primaryPositions: List<String>, secondaryPositions: List<String>, year: Int, quarter: Int): Flow<List<QuarterlyReportPersonnel>>
    
    /**
     * Keeps only link rows whose flag equals 1, so a link row with any other non-NULL flag appears
     * in neither this list nor the unsubmitted one.
     */
    @Query(
        """ 
        SELECT rU.reportId, p.uuid, p.preferredName, p.primaryPosition, p.assignment, p.unitNumber, u.name AS unitName,
               EXISTS (
                   SELECT 1
                   FROM QuarterlyReportUnit rUs
                   JOIN QuarterlyReport rs ON rUs.reportId = rs.reportId
                   WHERE rUs.unitNumber = p.unitNumber 
                     AND rs.year = rU.year 
                     AND rs.quarter = rU.quarter
               ) AS submitted
        FROM Position p
            JOIN Unit u ON p.unitNumber = u.unitNumber
            JOIN QuarterlyReportUnit rU ON p.unitNumber = rU.unitNumber
        WHERE u.parentUnitNumber = :parentUnitNumber
            AND (p.primaryPosition IN (:primaryPositions) OR p.uuid IN (:secondaryPositions))
            AND rU.year = :year
            AND rU.quarter = :quarter
            AND rU.quarterlyReportFlag = 1
            AND p.isReportingWard IS NOT TRUE
        ORDER  BY u.sort, u.name, p.sort, p.sortName
        
        """
    )
    fun findQuarterlyReportPersonnelForParentUnitAndSubmittedFlow( parentUnitNumber: Long, primaryPositions: List<String>, secondaryPositions: List<String>, year: Int, quarter: Int): Flow<List<QuarterlyReportPersonnel>>

    /**
     * unitNumbersString joins the unitNumber of every link row of the report with commas, not just
     * the queried unit. Sort order is year ascending, then quarter descending, then reports owned
     * by unitNumber first, then owner name.
     */
    @Query(
        """
        SELECT r.reportId, r.year, r.quarter, r.unitNumber, r.unitName, r.status, r.lastSaved, r.userReportingUuid, r.sent, r.received,
               (SELECT GROUP_CONCAT(ru.unitNumber) FROM QuarterlyReportUnit ru WHERE ru.reportId = r.reportId) AS unitNumbersString
            FROM QuarterlyReport r
            JOIN QuarterlyReportUnit ru ON r.reportId = ru.reportId
            WHERE ru.unitNumber = :unitNumber
            AND (r.year > :minYear OR (r.year = :minYear AND r.quarter >= :minQuarter))
            AND (r.year < :maxYear OR (r.year = :maxYear AND r.quarter <= :maxQuarter))
            ORDER BY r.year, r.quarter DESC, CASE WHEN r.unitNumber = :unitNumber THEN 0 ELSE 1 END, r.unitName
    """
    )
    fun findAllAvailableReportsForUnitFlow(unitNumber: Long, maxYear: Int, maxQuarter: Int, minYear: Int, minQuarter: Int): Flow<List<QuarterlyReportEntity>>

    /**
     * Covers reports owned by unitNumber or by any of its child units. The inner join drops a
     * report whose owning unit has no Unit row, even when its unitNumber equals the argument.
     */
    @Query(
        """
        SELECT r.reportId, r.year, r.quarter, r.unitNumber, r.unitName, r.status, r.lastSaved, r.userReportingUuid, r.sent, r.received,
               (SELECT GROUP_CONCAT(ru.unitNumber) FROM QuarterlyReportUnit ru WHERE ru.reportId = r.reportId) AS unitNumbersString
            FROM QuarterlyReport r
            INNER JOIN Unit u ON r.unitNumber = u.unitNumber
            WHERE (u.parentUnitNumber = :unitNumber OR r.unitNumber = :unitNumber)
            AND (r.year > :minYear OR (r.year = :minYear AND r.quarter >= :minQuarter))
            AND (r.year < :maxYear OR (r.year = :maxYear AND r.quarter <= :maxQuarter))
            ORDER BY r.year, r.quarter DESC
    """
    )
    fun findAllAvailableReportsForParentUnitFlow(unitNumber: Long, maxYear: Int, maxQuarter: Int, minYear: Int, minQuarter: Int): Flow<List<QuarterlyReportEntity>>

    /**
     * This method is neither suspend nor Flow, so it runs on the calling thread. A report appears
     * once for each listed unit it is linked to.
     */
    @Query(
        """
        SELECT r.reportId, r.year, r.quarter, r.unitNumber, r.unitName, r.status, r.lastSaved, r.userReportingUuid, r.sent, r.received,
               (SELECT GROUP_CONCAT(ru.unitNumber) FROM QuarterlyReportUnit ru WHERE ru.reportId = r.reportId) AS unitNumbersString
        FROM QuarterlyReportUnit ru
        INNER JOIN QuarterlyReport r ON ru.reportId = r.reportId
        WHERE ru.unitNumber IN (:unitNumbers)
        AND (r.year > :minYear OR (r.year = :minYear AND r.quarter >= :minQuarter))
        AND (r.year < :maxYear OR (r.year = :maxYear AND r.quarter <= :maxQuarter))
        ORDER BY r.unitName, r.year, r.quarter
        """
    )
    fun findAllReportsForUnits(unitNumbers: List<Long>, maxYear: Int, maxQuarter: Int, minYear: Int, minQuarter: Int): List<QuarterlyReportEntity>

    @Query(
        """
        DELETE FROM QuarterlyReport 
            WHERE reportId = :reportId
    """
    )
    suspend fun deleteByReportId(reportId: String): Int

    /**
     * With REPLACE, SQLite deletes any row holding a conflicting key before it inserts, so an
     * existing report is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<QuarterlyReportEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<QuarterlyReportEntity>)

    /**
     * Only each report's own unitNumber is checked. With no matching rows, min gives NULL, which
     * comes back as null.
     */
    @Query(
        """
        SELECT min(lastSaved) FROM QuarterlyReport
            WHERE unitNumber IN (:unitNumbers)
            AND year = :year
            AND quarter = :quarter
    """
    )
    suspend fun findOldestLastSavedDateForQuarter(unitNumbers: List<Long>, year: Int, quarter: Int): LocalDate?

    @Query(
        """
        DELETE FROM Position WHERE unitNumber IN (:unitNumbers) AND fromDemo != 1
    """
    )
    /**
     * Removes Position rows rather than reports. Rows with fromDemo = 1 are kept, and so are rows
     * where fromDemo is NULL, because NULL != 1 is not true.
     */
    suspend fun deletePersonsForUnit(unitNumbers: List<Long>): Int

    @Query(
        """
        DELETE FROM QuarterlyReport 
            WHERE unitNumber IN (:unitNumbers)
    """
    )
    suspend fun deleteQuartersForUnits(unitNumbers: Collection<Long>): Int

    /**
     * A report whose unitNumber is NULL survives, because NOT IN yields NULL for it.
     */
    @Query(
        """
        DELETE FROM QuarterlyReport
            WHERE unitNumber NOT IN (:unitNumbers)
    """
    )
    suspend fun deleteQuartersNotInUnits(unitNumbers: Collection<Long>): Int

    /**
     * Report is a draft saved either locally or remotely, or just finalized.
     */
    @Query(
        """
        SELECT EXISTS(SELECT * FROM QuarterlyReport qR
        LEFT JOIN Unit u on qR.unitNumber = u.unitNumber
        WHERE ((qR.lastSaved > (SELECT lastSyncPushSucceed FROM Settings s WHERE s.id = 0)) OR qR.status = 'Finalized')
            AND qR.sent = 0
            AND qR.received = 0
            AND qR.year = :year AND qR.quarter = :quarter
        )
    """
    )
    /**
     * When the Settings row with id 0 is missing or its lastSyncPushSucceed is NULL, the date
     * comparison is NULL and only Finalized reports qualify. In every case, sent and received must
     * both be 0, and the LEFT JOIN to Unit filters nothing.
     */
    suspend fun hasEditableReportForQuarter(year: Int, quarter: Int): Boolean
}
