/*
 * Enumerates the two quarterly report submission states, SUBMITTED and EDITING.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport

enum class QuarterlyReportSubmissionState {
    SUBMITTED,
    EDITING,
}
