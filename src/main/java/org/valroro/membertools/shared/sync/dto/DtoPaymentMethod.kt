/*
 * Payment method that kotlinx serialization can encode and decode; every field may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoPaymentMethod(
    val id: Long?,
    val name: String?,
    val type: String?,
    val referenceNumberEditable: Boolean?,
    val referenceNumberMaxLength: Int?,
)
