/*
 * Identifies a unit's named report by report ID, with a nullable submit date and an editable flag.
 */
package org.valnoria.ldstools.repo.member.quarterlyreport

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class QuarterlyReportSubmission(
    val reportId: String,
    val unitNumber: Long,
    val name: String,
    val submitDate: PartialDate?,
    val editable: Boolean,
)
