/*
 * Serializable contact record for a unit leader, in which every field, even the unit and the phone
 * list, may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoUnitLeader(
    val unit: DtoUnit?,
    val displayName: String?,
    val position: String?,
    val phones: List<DtoPhone>?,
    val email: String?,
)
