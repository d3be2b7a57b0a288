/*
 * Serializable registration details whose three string fields are all required and non-null.
 */
package org.valroro.membertools.shared.service.dto.push

import kotlinx.serialization.Serializable

@Serializable
data class DtoRegistrationPayload(
    val userId: String,
    val appAgent: String,
    val locale: String,
)
