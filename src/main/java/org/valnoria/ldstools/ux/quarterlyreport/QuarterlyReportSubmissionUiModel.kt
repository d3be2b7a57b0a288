/*
 * One unit's submission row: whether it has submitted, and when a reminder was sent, or null.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import java.time.LocalDate

data class QuarterlyReportSubmissionUiModel(
    val reportId: String,
    val unitNumber: Long,
    val unitName: String,
    val submitted: Boolean,
    val reminderSentDate: LocalDate?,
)
