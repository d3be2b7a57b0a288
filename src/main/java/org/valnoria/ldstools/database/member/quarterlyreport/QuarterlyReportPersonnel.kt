/*
 * Holds one listed person, their unit, and whether that unit has a report.
 */
package org.valnoria.ldstools.database.member.quarterlyreport

data class QuarterlyReportPersonnel(
    val uuid: String,
    val name: String,
    val position: String,
    val unitNumber: Long,
    val unitName: String,
    val submitted: Boolean,
)
