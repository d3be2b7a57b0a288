/*
 * Declares Room access for report sections: two replacing inserts and several read queries that
 * return Flows. Some reads return raw section rows for a report. Others return section data joined
 * with the report, and in some cases the unit, which adds version, year and quarter. The unit and
 * parent-unit variants differ only in whether unitNumber or parentUnitNumber is matched.
 */
package org.valnoria.ldstools.database.member.quarterlyreportsection

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSectionData

@Dao
interface QuarterlyReportSectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: QuarterlyReportSectionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<QuarterlyReportSectionEntity>)

    /**
     * Filters on reportId only and returns every section row of that report.
     */
    @Query("SELECT * FROM quarterlyReportSection qRS WHERE qRS.reportId = :reportId")
    fun findAllReportSectionsForReportIdAndUnitFlow(reportId: String): Flow<List<QuarterlyReportSectionEntity>>

    /**
     * GROUP BY without aggregates gives one row per section of the report, as SQLite allows. The
     * other columns come from one row of that group.
     */
    @Query(
        """
            SELECT *
            FROM quarterlyReportSection
            WHERE reportId = :reportId
            GROUP BY reportId, sectionId
        """
    )
    fun findAllReportSectionsForReportIdAndParentUnitFlow(reportId: String): Flow<List<QuarterlyReportSectionEntity>>

    /**
     * Returns one row per year and quarter among the unit's reports that have this version and
     * contain the section. If a quarter has several such reports, reportId and name come from one
     * of them. Rows are ordered oldest first.
     */
    @Query(
        """
            SELECT u.unitNumber,
                   qR.reportId,
                   qRS.sectionId,
                   qR.version,
                   qRS.name,
                   qR.year,
                   qR.quarter
            FROM quarterlyReportSection qRS
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
                     JOIN unit u on qR.unitNumber = u.unitNumber
            WHERE u.unitNumber = :unitNumber
              AND qRS.sectionId = :sectionId
              AND qR.version = :version
            GROUP BY qR.year, qR.quarter
            ORDER BY qR.year, qR.quarter
        """
    )
    fun findReportSectionDataForUnitAndSectionAndVersionFlow(
        unitNumber: Long,
        sectionId: Int,
        version: String
    ): Flow<List<QuarterlyReportSectionData>>

    /**
     * Same as the unit query, but across the child units of unitNumber. Reports from several
     * children in one quarter collapse into a single row whose unitNumber is one of those
     * children.
     */
    @Query(
        """
            SELECT u.unitNumber,
                   qR.reportId,
                   qRS.sectionId,
                   qR.version,
                   qRS.name,
                   qR.year,
                   qR.quarter
            FROM quarterlyReportSection qRS
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
                     JOIN unit u on qR.unitNumber = u.unitNumber
            WHERE u.parentUnitNumber = :unitNumber
              AND qRS.sectionId = :sectionId
              AND qR.version = :version
            GROUP BY qR.year, qR.quarter
            ORDER BY qR.year, qR.quarter
        """
    )
    fun findReportSectionDataForParentUnitAndSectionAndVersionFlow(
        unitNumber: Long,
        sectionId: Int,
        version: String
    ): Flow<List<QuarterlyReportSectionData>>

    /**
     * Returns section data for one report, ordered by sectionId. A null reportId matches nothing,
     * because = NULL is never true.
     */
    @Query(
        """
            SELECT qR.unitNumber,
                   qR.reportId,
                   qRS.sectionId,
                   qR.version,
                   qRS.name,
                   qR.year,
                   qR.quarter
            FROM quarterlyReportSection qRS
                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId
            WHERE qR.reportId = :reportId
            ORDER BY qRS.sectionId
        """
    )
    fun findAllReportSectionsForReportIdFlow(reportId: String?): Flow<List<QuarterlyReportSectionData>>


    /**
     * Returns raw section rows for one report in sectionId order. A null reportId gives an empty
     * list.
     */
    @Query(
        """
            SELECT *
            FROM quarterlyReportSection qRS
            WHERE qRS.reportId = :reportId
            ORDER BY qRS.sectionId
        """
    )
    fun findAllForReportIdFlow(reportId: String?): Flow<List<QuarterlyReportSectionEntity>>

}
