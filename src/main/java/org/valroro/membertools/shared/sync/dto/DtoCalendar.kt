/*
 * Calendar record for sync that kotlinx serialization can encode and decode; every property is
 * nullable, so null values decode without error.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoCalendar(
    val id: Long?,
    val unitNumber: Long?,
    val type: String?,
    val name: String?,
    val timeZone: String?,
    val color: String?,
    val displayed: Boolean?,
    val subscribed: Boolean?,
    val subscribable: Boolean?,
    val colorName: String?,
)
