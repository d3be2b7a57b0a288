/*
 * Bundles one unit's update for a year and quarter; converts are required, while entries default
 * to null when omitted.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoQuarterlyReportUpdate(
    val unitNumber: Long,
    val year: Int,
    val quarter: Int,
    val converts: List<DtoQuarterlyReportConvertUpdate>,
    val entries: List<DtoQuarterlyReportEntryUpdate>? = null,
)
