/*
 * Holds one quarterly report entry, with actual and potential counts and its persons, as a
 * serializable record.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so each accepts null.
 */
@Serializable
data class DtoQuarterlyReportEntry(
    val type: String?,
    val name: String?,
    val actual: Int?,
    val potential: Int?,
    val persons: List<DtoQuarterlyReportEntryPerson>?,
    val editable: Boolean?,
    val help: String?
)
