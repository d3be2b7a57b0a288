/*
 * Chooses the screen for a unit; the view model picks SUBMISSION_REPORT for stake units.
 */
package org.valnoria.ldstools.ux.quarterlyreport

enum class QuarterlyReportUnitDisplayType {
    SUBMISSION_REPORT,
    QUARTERLY_REPORT,
}
