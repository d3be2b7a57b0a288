/*
 * Carries one person's figures for a quarterly report, tied to it through reportId. Household,
 * individual id, office, sex, birth date and both attendance and calling flags are nullable, so
 * unknown values stay null rather than taking a default such as false.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportconvert

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.PriesthoodOffice

data class QuarterlyReportConvertData(
    val reportId: String,
    val uuid: String,
    val householdUuid: String?,
    val displayName: String,
    val unitNumber: Long,
    val individualId: Long?,
    val priesthood: PriesthoodOffice?,
    val sex: Sex?,
    val birthDate: PartialDate?,
    val attendedSacramentMeeting: Boolean?,
    val hadCalling: Boolean?,
)
