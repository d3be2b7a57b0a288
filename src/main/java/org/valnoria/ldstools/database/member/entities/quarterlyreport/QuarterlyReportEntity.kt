/*
 * Describes one quarterly report for a unit, year and quarter, with its submission, availability
 * and edit flags.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreport

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.date.PartialDate

data class QuarterlyReportEntity(
    val reportId: String,
    val unitNumber: Long,
    val year: Int,
    val quarter: Int,
    val version: String,
    val submitDate: PartialDate?,
    val available: Boolean,
    val editable: Boolean,
    val lastSaved: LocalDate,
) {
    companion object {
        /**
         * Joins the three values with hyphens and no padding, so (7, 1, 2) gives "7-1-2".
         */
        fun generateReportId(unitNumber: Long, year: Int, quarter: Int) = "$unitNumber-$year-$quarter"
    }
}
