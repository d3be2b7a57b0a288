/*
 * Serializable subcategory record for sync. Every field is nullable, so explicit nulls in a
 * payload decode without error.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoSubcategory(
    val id: Long?,
    val name: String?,
    val referenceId: String?,
    val accountId: Long?,
    val categoryId: Long?,
    val active: Boolean?,
    val positionGroups: List<Long>?,
    val permissions: List<String>?,
)
