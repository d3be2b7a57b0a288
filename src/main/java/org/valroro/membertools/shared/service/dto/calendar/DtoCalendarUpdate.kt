/*
 * Serializable calendar update keyed by a required id, with nullable color, displayed and
 * subscribed fields.
 */
package org.valroro.membertools.shared.service.dto.calendar

import kotlinx.serialization.Serializable

@Serializable
data class DtoCalendarUpdate(
    val id: Long,
    val color: String?,
    val displayed: Boolean?,
    val subscribed: Boolean?,
)
