/*
 * Subcategory update values, all required except positionGroups. It carries no id, active flag or
 * permissions.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoSubcategoryUpdate(
    val accountId: Long,
    val categoryId: Long,
    val name: String,
    val referenceId: String,
    val positionGroups: List<Long>?,
)
