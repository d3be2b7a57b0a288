/*
 * Holds one entry's counts with its description, section name, and the quarter and year it falls
 * in.
 */
package org.valnoria.ldstools.repo.member.quarterlyreport

data class QuarterlyReportEntryDataWithQuarter(
    val name: String,
    val actual: Int,
    val potential: Int?,
    val description: String,
    val quarter: Int,
    val year: Int,
    val sectionName: String,
)
