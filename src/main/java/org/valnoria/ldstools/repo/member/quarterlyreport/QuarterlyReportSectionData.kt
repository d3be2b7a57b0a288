/*
 * Describes one section of a unit's report by report ID and section ID, with version, name, year
 * and quarter.
 */
package org.valnoria.ldstools.repo.member.quarterlyreport

data class QuarterlyReportSectionData(
    val unitNumber: Long,
    val reportId: String,
    val sectionId: Int,
    val version: String,
    val name: String,
    val year: Int,
    val quarter: Int,
)
