/*
 * Carries one quarterly report entry's actual count and optional potential for a unit.
 */
package org.valnoria.ldstools.model.repository.report

data class QuarterlyReportEntryData(
    val unitNumber: Long,
    val unitName: String,
    val entryId: Int,
    val name: String,
    val actual: Int,
    val potential: Int?
)
