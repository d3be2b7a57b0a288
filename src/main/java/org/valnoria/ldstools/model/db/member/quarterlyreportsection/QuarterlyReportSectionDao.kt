/*
 * Reads and writes report sections and joins them with their submitted data, either for one unit
 * or for every unit whose orgMember row names a given parent unit. The Flow queries emit again
 * whenever Room sees the queried tables change, so callers collect them rather than polling.
 */
package org.valnoria.ldstools.model.db.member.quarterlyreportsection

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.repository.report.QuarterlyReportSectionData

@Dao
interface QuarterlyReportSectionDao {
    @Insert
    suspend fun insert(vararg entity: QuarterlyReportSection)

    @Insert
    suspend fun insertAll(entities: List<QuarterlyReportSection>)

    @Query(
        """
        SELECT * 
        FROM quarterlyReportSection 
        WHERE reportId = :reportId
          AND unitNumber = :unitNumber
        """
    )
    /**
     * Only sections stored directly under this unit and report; no section data is joined, so
     * sections that have no data rows are still returned.
     */
    fun findAllReportSectionsForReportIdAndUnitFlow(unitNumber: Long, reportId: String): Flow<List<QuarterlyReportSection>>

    /**
     * Sections of the parent's child units, kept only where matching data has a submission date;
     * results are sorted by section name, then newest submission first.
     */
    @Query(
        """
        SELECT DISTINCT sc.reportId AS reportId, sc.sectionId AS sectionId, sc.name AS name, sd.dataValue, sc.unitNumber AS unitNumber, sd.unitName as unitName, sd.dateSubmitted 
        FROM quarterlyReportSection sc 
        INNER JOIN quarterlyReportSectionData sd 
          ON sc.reportId = sd.reportId AND sc.sectionId = sd.sectionId AND sc.unitNumber = sd.unitNumber
        INNER JOIN orgMember o 
          ON sc.unitNumber = o.unitNumber
        WHERE sc.reportId = :reportId
          AND o.parentUnitNumber = :unitNumber
          AND sd.dateSubmitted IS NOT NULL
        ORDER BY sc.name, sd.dateSubmitted DESC
        """
    )
    fun findAllReportSectionsForReportIdAndParentUnitFlow(unitNumber: Long, reportId: String): Flow<List<QuarterlyReportSection>>

    /**
     * Matches on the section and on dataValue equalling the version, across every report id;
     * unsubmitted rows are kept here, unlike in the parent-unit variant.
     */
    @Query(
        """
        SELECT *
        FROM quarterlyReportSection sc 
        INNER JOIN quarterlyReportSectionData sd 
          ON sc.reportId = sd.reportId AND sc.sectionId = sd.sectionId AND sc.unitNumber = sd.unitNumber
        WHERE sc.sectionId = :sectionId
          AND sd.dataValue = :version
          AND sc.unitNumber = :unitNumber
        ORDER BY sd.dateSubmitted DESC
        """
    )
    fun findReportSectionDataForUnitAndSectionAndVersionFlow(
        unitNumber: Long,
        sectionId: Int,
        version: String
    ): Flow<List<QuarterlyReportSectionData>>

    /**
     * Same match as the single-unit query, but over all child units of the parent, keeping only
     * rows that have a submission date, newest first.
     */
    @Query(
        """
        SELECT *
        FROM quarterlyReportSection sc 
        INNER JOIN quarterlyReportSectionData sd 
          ON sc.reportId = sd.reportId AND sc.sectionId = sd.sectionId AND sc.unitNumber = sd.unitNumber
        INNER JOIN orgMember o 
          ON sc.unitNumber = o.unitNumber
        WHERE sc.sectionId = :sectionId
          AND sd.dataValue = :version
          AND o.parentUnitNumber = :unitNumber
          AND sd.dateSubmitted IS NOT NULL
        ORDER BY sd.dateSubmitted DESC
        """
    )
    fun findReportSectionDataForParentUnitAndSectionAndVersionFlow(
        unitNumber: Long,
        sectionId: Int,
        version: String
    ): Flow<List<QuarterlyReportSectionData>>
}
