/*
 * Holds one entry's actual and nullable potential counts, located by unit number, report ID and
 * section ID.
 */
package org.valnoria.ldstools.repo.member.quarterlyreport

data class QuarterlyReportEntryData2(
    val unitNumber: Long,
    val reportId: String,
    val sectionId: Int,
    val entryType: String,
    val name: String,
    val actual: Int,
    val potential: Int?,
)
