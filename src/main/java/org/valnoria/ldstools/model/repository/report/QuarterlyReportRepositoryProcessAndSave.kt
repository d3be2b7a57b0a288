/*
 * Turns one synced quarterly report DTO into rows for the report, its sections, its entries and
 * its converts, then writes them all. A missing DTO, unit number, year, quarter or version ends
 * the call before anything is written. Sections and entries take their list positions as sort
 * order, and each entry points to its section by that same position. Every row is built in memory
 * first, and the inserts only begin afterwards.
 */
package org.valnoria.ldstools.model.repository.report

import java.time.LocalDate
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity

suspend fun processAndSaveQuarterlyReport(
    quarterlyReportDto: DtoQuarterlyReport?,
    db: MemberDatabase,
) {
    val quarterlyReportDto = quarterlyReportDto ?: return
    val unitNumber: Long = quarterlyReportDto.unitNumber ?: return
    val year = quarterlyReportDto.year ?: return
    val quarter = quarterlyReportDto.quarter ?: return
    val reportId = QuarterlyReportEntity.generateReportId(
        unitNumber = unitNumber,
        year = year,
        quarter = quarter,
    )
    val version = quarterlyReportDto.version ?: return
    val submitDate = quarterlyReportDto.submitDate
    // A null editable flag counts as not editable.
    val isEditable = quarterlyReportDto.editable == true
    // lastSaved is the local date of this save and is not taken from the DTO.
    val lastUpdated = LocalDate.now()
    val reportEntity = QuarterlyReportEntity(
        reportId = reportId,
        unitNumber = unitNumber,
        year = year,
        quarter = quarter,
        version = version,
        submitDate = submitDate,
        available = true,
        editable = isEditable,
        lastSaved = lastUpdated,
    )

    val sectionEntities = ArrayList<QuarterlyReportSectionEntity>()
    val entryEntities = ArrayList<QuarterlyReportEntryEntity>()
    // If a section fails to convert, it is skipped with all its entries. The following section
    // still keeps its own index, so sort orders can have gaps; for example, with sections 0, 1 and
    // 2 where 1 fails, the saved orders are 0 and 2.
    quarterlyReportDto.sections?.forEachIndexed { sortOrderIndex, sectionDto ->
        sectionDto.toQuarterlyReportSectionEntity(reportId, sortOrderIndex)
            ?.also { sectionEntity ->
                sectionEntities += sectionEntity
                sectionDto.entries?.forEachIndexed { entrySortOrderIndex, entryDto ->
                    entryDto.toQuarterlyReportEntryEntity(
                        reportId = reportId,
                        sectionId = sortOrderIndex,
                        index = entrySortOrderIndex,
                    )?.also {
                        entryEntities += it
                    }
                }
            }
    }
    // A null converts list becomes an empty list, and converts that map to null are dropped.
    val convertEntities =
        quarterlyReportDto.converts?.mapNotNull { it.toQuarterlyReportConvertEntity(reportId) }
            .orEmpty()

    // The report row goes in before its sections, entries and converts, which all carry its
    // reportId.
    db.quarterlyReportDao().insert(arrayOf(reportEntity))
    db.quarterlyReportSectionDao().insertAll(sectionEntities)
    db.quarterlyReportEntryDao().insertAll(entryEntities)
    db.quarterlyReportConvertDao().insertAll(convertEntities)
}
