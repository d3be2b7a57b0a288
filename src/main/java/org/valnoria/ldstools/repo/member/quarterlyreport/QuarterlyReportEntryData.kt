/*
 * Holds one entry's actual count and nullable potential count, with its unit's number and name.
 */
package org.valnoria.ldstools.repo.member.quarterlyreport

data class QuarterlyReportEntryData(
    val unitNumber: Long,
    val unitName: String,
    val entryType: String,
    val name: String,
    val actual: Int,
    val potential: Int?,
)
