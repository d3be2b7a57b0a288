/*
 * Calendar change keyed by a required id; the other settings are nullable.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoCalendarUpdate(
    val id: Long,
    val color: String?,
    val displayed: Boolean?,
    val subscribed: Boolean?
)
