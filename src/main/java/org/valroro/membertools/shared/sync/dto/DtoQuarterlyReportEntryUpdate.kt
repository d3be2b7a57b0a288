/*
 * Non-serializable pair of a required type string and an integer actual value.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoQuarterlyReportEntryUpdate(
    val type: String,
    val actual: Int
)
