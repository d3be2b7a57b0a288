/*
 * Carries one ordinance record as an immutable value, joining the recipient's identity and unit,
 * the ordinance type and date, officiator details, record origin, timestamp and an optional
 * validation error.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance

import java.time.Instant
import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordOriginator
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

/**
 * Data-class equality covers every field, so records differing only in timestamp or error are
 * unequal; date here is java.time, not kotlinx.datetime.
 */
data class Ordination(
    val unitNumber: Long,
    val individualUuid: String,
    val type: OrdinanceType,
    val individualId: Long,
    val displayName: String,
    val sortName: String,
    val date: LocalDate,
    val officiatorMrn: String,
    val officiatorOption: OfficiatorOption,
    val officiatorPriesthood: PriesthoodOffice?,
    val officiatorName: String?,
    val officiatorBirthData: PartialDate?,
    val originator: RecordOriginator,
    val source: RecordSource,
    val timestamp: Instant,
    val online: Boolean,
    val workerId: String?,
    val error: RecordValidationType?
)
