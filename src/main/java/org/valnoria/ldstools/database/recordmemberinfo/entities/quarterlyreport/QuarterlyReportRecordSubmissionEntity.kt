/*
 * Implements QuarterlyReportRecordSubmission as a value type; nullable fields have no defaults, so
 * callers pass null explicitly.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport

import java.time.LocalDate

data class QuarterlyReportRecordSubmissionEntity constructor(
    override val reportId: String,
    override val state: QuarterlyReportSubmissionState,
    override val lastUpdated: LocalDate?,
    override val workerId: String?,
    override val error: String?,
) : QuarterlyReportRecordSubmission
