/*
 * Serializable category record with nested subcategories, position group ids and permission
 * strings; every property is nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires each key, though its value may be null.
 */
@Serializable
data class DtoCategory(
    val id: Long?,
    val name: String?,
    val tax: Boolean?,
    val taxable: Boolean?,
    val type: String?,
    val subcategories: List<DtoSubcategory>?,
    val positionGroups: List<Long>?,
    val editablePositionGroups: Boolean?,
    val permissions: List<String>?
)
