/*
 * Serializable category charge with optional subcategory and recipient; every field, amount
 * included, may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoCategoryCharge(
    val categoryId:Long?,
    val subcategoryId:Long?,
    val subcategory:DtoSubcategory?,
    val recipient:DtoParticipant?,
    val amount:Long?
)
