/*
 * Charge update with a required amount; category, subcategory and recipient remain nullable.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoCategoryChargeUpdate(
    val amount:Long,
    val categoryId:Long?,
    val subcategory:DtoSubcategoryUpdate?,
    val subcategoryId:Long?,
    val recipient:DtoParticipantUpdate?
)
