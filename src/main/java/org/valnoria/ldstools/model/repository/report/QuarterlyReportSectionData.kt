/*
 * Identifies one quarterly report section of a unit by report, section, version, year and quarter.
 */
package org.valnoria.ldstools.model.repository.report

data class QuarterlyReportSectionData(
    val unitNumber: Long,
    val reportId: String,
    val sectionId: Int,
    val version: String,
    val name: String,
    val year: Int,
    val quarter: Int
)
