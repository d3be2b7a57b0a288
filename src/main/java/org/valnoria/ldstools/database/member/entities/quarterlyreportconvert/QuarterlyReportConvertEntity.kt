/*
 * Holds one person's data tied to a report ID, with display and sort names. The attendance,
 * calling, birth date, priesthood and sex fields are nullable, so any of them may be missing.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportconvert

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.PriesthoodOffice

data class QuarterlyReportConvertEntity(
    val reportId: String,
    val uuid: String,
    val displayName: String,
    val attendedSacramentMeeting: Boolean?,
    val hadCalling: Boolean?,
    val birthDate: PartialDate?,
    val priesthood: PriesthoodOffice?,
    val sex: Sex?,
    val sortName: String
)
