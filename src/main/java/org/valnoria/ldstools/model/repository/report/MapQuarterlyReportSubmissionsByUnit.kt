/*
 * Indexes submissions by unit number, and a repeated unit keeps its last submission.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSubmission

internal fun List<QuarterlyReportSubmission>.mapQuarterlyReportSubmissionsByUnit() =
    associateBy { it.unitNumber }
