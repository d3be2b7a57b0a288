/*
 * Serializable holder of a position group's nullable numeric id and nullable name.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoPositionGroup(
    val id: Long?,
    val name: String?,
)
