/*
 * Reads and writes the entry rows of quarterly reports in Room. The two Flow queries join each
 * entry to its QuarterlyReport row on reportId and unitNumber, keep one report and one section,
 * and merge rows sharing a name into one QuarterlyReportEntryData row ordered by displayOrder. One
 * query covers a unit plus its direct child units, the other a single unit. Inserts replace any
 * row with the same full key.
 */
package org.valnoria.ldstools.model.db.member.quarterlyreportentry

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.repository.report.QuarterlyReportEntryData

@Dao
interface QuarterlyReportEntryDao {

    /**
     * actual counts only rows whose version equals the MAX(version) for that name; potential sums
     * over all versions, and SUM gives null when every potential is null.
     */
    @Query(
        """
            SELECT name, MAX(version) actual_version,
              SUM(CASE WHEN version = mv.mv_version THEN actual ELSE 0 END) actual,
              SUM(potential) potential,
              MAX(displayOrder) displayOrder
            FROM QuarterlyReport r
            INNER JOIN QuarterlyReportEntry e ON e.reportId = r.reportId AND e.unitNumber = r.unitNumber
            INNER JOIN (SELECT name mv_name, MAX(version) mv_version
              FROM QuarterlyReport r2
              INNER JOIN QuarterlyReportEntry e2 ON e2.reportId = r2.reportId AND e2.unitNumber = r2.unitNumber
              WHERE r2.unitNumber IN (SELECT unitNumber FROM Unit WHERE parentUnitNumber = :unitNumber OR unitNumber = :unitNumber)
                AND r2.reportId = :reportId
                AND e2.sectionId = :sectionId
              GROUP BY name) mv ON mv.mv_name = name
            WHERE r.unitNumber IN (SELECT unitNumber FROM Unit WHERE parentUnitNumber = :unitNumber OR unitNumber = :unitNumber)
              AND r.reportId = :reportId
              AND e.sectionId = :sectionId
            GROUP BY name
            ORDER BY displayOrder
        """
    )
    /**
     * Worked case: for one name, a child unit on version "2" has actual 5, another on "2" has
     * actual 4, and one on "1" has actual 3, giving actual 9 and actual_version "2". Potentials 7,
     * null and 2 give 9. Because version is a String column, MAX compares text. Only units whose
     * parentUnitNumber is the given unit, plus the unit itself, are included, so grandchildren are
     * left out.
     */
    fun findAllEntriesForParentUnitAndReportAndSectionFlow(
        unitNumber: Long,
        reportId: String,
        sectionId: Int,
    ): Flow<List<QuarterlyReportEntryData>>


    /**
     * Covers one unit only, so the (reportId, unitNumber) key allows a single report row and a
     * single version. Every matching entry then meets the max-version test, and actual is the
     * plain sum over entries that share a name.
     */
    @Query(
        """
            SELECT name, MAX(version) actual_version,
              SUM(CASE WHEN version = mv.mv_version THEN actual ELSE 0 END) actual,
              SUM(potential) potential,
              MAX(displayOrder) displayOrder
            FROM QuarterlyReport r
            INNER JOIN QuarterlyReportEntry e ON e.reportId = r.reportId AND e.unitNumber = r.unitNumber
            INNER JOIN (SELECT name mv_name, MAX(version) mv_version
              FROM QuarterlyReport r2
              INNER JOIN QuarterlyReportEntry e2 ON e2.reportId = r2.reportId AND e2.unitNumber = r2.unitNumber
              WHERE r2.unitNumber = :unitNumber
                AND r2.reportId = :reportId
                AND e2.sectionId = :sectionId
              GROUP BY name) mv ON mv.mv_name = name
            WHERE r.unitNumber = :unitNumber
              AND r.reportId = :reportId
              AND e.sectionId = :sectionId
            GROUP BY name
            ORDER BY displayOrder
        """
    )
    fun findAllEntriesForUnitAndReportAndSectionFlow(
        unitNumber: Long,
        reportId: String,
        sectionId: Int,
    ): Flow<List<QuarterlyReportEntryData>>

    /**
     * A row whose reportId, unitNumber, sectionId and entryId all match an existing row overwrites
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<QuarterlyReportEntry>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: QuarterlyReportEntry)
}
