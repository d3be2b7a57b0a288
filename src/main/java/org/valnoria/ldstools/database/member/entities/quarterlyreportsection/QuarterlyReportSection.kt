/*
 * Read-only contract for a report section, keyed by report ID plus section number.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportsection

interface QuarterlyReportSection {
    val reportId: String
    val sectionId: Int
    val name: String
    val convert: Boolean
}
