package org.valnoria.ldstools.model.repository.report

import java.util.Locale
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportConvert
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportConvertUpdate
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportEntry
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportEntryPerson
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportSection
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportUpdate
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertEntity

/**
 * Returns null when uuid or displayName is missing, so callers drop the convert. An unknown
 * priesthood or sex string maps to null instead of throwing.
 */
fun DtoQuarterlyReportConvert.toQuarterlyReportConvertEntity(reportId: String): QuarterlyReportConvertEntity? {
    val uuid = uuid ?: return null
    val displayName = displayName ?: return null
    // sortName is the display name lowercased with the device default locale, so ordering can
    // differ between locales.
    return QuarterlyReportConvertEntity(
        reportId = reportId,
        uuid = uuid,
        displayName = displayName,
        attendedSacramentMeeting = attendedSacramentMeeting,
        hadCalling = hadCalling,
        birthDate = birthDate,
        priesthoodOffice = priesthood?.let { try { PriesthoodOffice.valueOf(it) } catch (e: Exception) { null } },
        sex = sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } },
        sortName = this.displayName?.lowercase(Locale.getDefault()) ?: return null
    )
}

/**
 * Returns null if type, name or actual is missing. A null help becomes empty and a null editable
 * counts as false.
 */
fun DtoQuarterlyReportEntry.toQuarterlyReportEntryEntity(reportId: String, sectionId: Int, index: Int): QuarterlyReportEntryEntity? {
    return QuarterlyReportEntryEntity(
        reportId = reportId,
        sectionId = sectionId,
        type = type ?: return null,
        bucket = name ?: return null,
        actual = actual ?: return null,
        potential = potential,
        index = index,
        help = help.orEmpty(),
        editable = editable == true
    )
}

/**
 * sortName falls back to displayName when absent, so a person with uuid and displayName always
 * maps.
 */
fun DtoQuarterlyReportEntryPerson.toQuarterlyReportEntryPerson(reportId: String, unitNumber: Long): QuarterlyReportPersonEntity? {
    val uuid = uuid ?: return null
    val displayName = displayName ?: return null
    val sortName = sortName ?: this.displayName ?: return null
    return QuarterlyReportPersonEntity(
        reportId = reportId,
        uuid = uuid,
        unitNumber = unitNumber,
        displayName = displayName,
        sortName = sortName,
    )
}

/**
 * Returns null when the section has no name. A null convert flag is stored as false.
 */
fun DtoQuarterlyReportSection.toQuarterlyReportSectionEntity(reportId: String, sectionId: Int): QuarterlyReportSectionEntity? {
    return QuarterlyReportSectionEntity(
        reportId = reportId,
        sectionId = sectionId,
        name = name ?: return null,
        convert = (convert == true)
    )
}

/**
 * Sends only uuid, sacrament attendance and calling for each convert; the rest of the record is
 * not part of the update.
 */
fun QuarterlyReportEntity.toDtoQuarterlyReportUpdate(converts: List<QuarterlyReportRecordConvertEntity>): DtoQuarterlyReportUpdate =
    DtoQuarterlyReportUpdate(
        unitNumber = unitNumber,
        year = year,
        quarter = quarter,
        convertUpdates = converts.map { it.toDtoQuarterlyReportConvertUpdate() },
    )

private fun QuarterlyReportRecordConvertEntity.toDtoQuarterlyReportConvertUpdate() =
    DtoQuarterlyReportConvertUpdate(
        uuid = uuid,
        attendedSacramentMeeting = attendedSacramentMeeting,
        hadCalling = hadCalling,
    )
