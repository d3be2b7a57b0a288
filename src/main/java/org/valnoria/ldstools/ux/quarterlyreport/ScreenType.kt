/*
 * Lists the layouts: submissions, list alone, details alone, or both together.
 */
package org.valnoria.ldstools.ux.quarterlyreport

internal enum class ScreenType {
    SUBMISSION_REPORT,
    LIST,
    DETAILS,
    LIST_AND_DETAILS
}
