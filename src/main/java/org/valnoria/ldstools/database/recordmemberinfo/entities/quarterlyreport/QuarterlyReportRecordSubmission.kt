/*
 * Read-only contract for a report's submission state; lastUpdated, workerId and error are
 * nullable.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport

import java.time.LocalDate

interface QuarterlyReportRecordSubmission {
    val reportId: String
    val state: QuarterlyReportSubmissionState
    val lastUpdated: LocalDate?
    val workerId: String?
    val error: String?
}
