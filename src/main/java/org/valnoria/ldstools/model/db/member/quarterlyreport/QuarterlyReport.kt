/*
 * Room entity for one quarterly report of one unit, keyed by reportId plus unitNumber; genReportId
 * joins year and quarter with a hyphen to form reportId.
 */
package org.valnoria.ldstools.model.db.member.quarterlyreport

import androidx.room.Entity

@Entity(primaryKeys = ["reportId", "unitNumber"])
data class QuarterlyReport(
    var reportId: String = "",
    var unitNumber: Long = 0L,
    var year: Int = 0,
    var quarter: Int = 0,
    var version: String = "",
    var available: Boolean = false,
) {

    companion object {
        fun genReportId(year: Int, quarter: Int): String = "$year-$quarter"
    }
}
