/*
 * Serializable record linking a unit number to a temple name, both nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTempleName(
    val unitNumber: Long?,
    val name: String?,
)
