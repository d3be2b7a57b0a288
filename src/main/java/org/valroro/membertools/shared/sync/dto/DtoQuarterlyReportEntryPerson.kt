/*
 * Serializable person record for a quarterly report entry; every field may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoQuarterlyReportEntryPerson(
    val uuid: String?,
    val displayName: String?,
    val actual: Boolean?,
    val sortName: String?
)
