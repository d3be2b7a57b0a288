/*
 * One row for each unit and report the unit can open; the composite key stops duplicate pairs.
 */
package org.valnoria.ldstools.model.db.member.report

import androidx.room.Entity
import org.valnoria.ldstools.model.data.report.Report

@Entity(tableName = "reportAccess", primaryKeys = ["unitNumber", "report"])
data class ReportAccess(
    var unitNumber: Long = 0,
    var report: Report = Report.UNKNOWN,
)
