/*
 * Serializable report section holding a name, an entry list and a convert flag, each nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoQuarterlyReportSection(
    val name: String?,
    val entries: List<DtoQuarterlyReportEntry>?,
    val convert: Boolean?
)
