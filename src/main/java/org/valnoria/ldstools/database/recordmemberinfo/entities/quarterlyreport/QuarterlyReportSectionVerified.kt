/*
 * Says whether one numbered section of a report is verified.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport

interface QuarterlyReportSectionVerified {
    val reportId: String
    val sectionId: Int
    val verified: Boolean
}
