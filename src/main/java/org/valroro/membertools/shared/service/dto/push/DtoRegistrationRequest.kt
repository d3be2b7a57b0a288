/*
 * Serializable request that nests a DtoRegistrationPayload; no field has a default, so decoding
 * fails if any is missing.
 */
package org.valroro.membertools.shared.service.dto.push

import kotlinx.serialization.Serializable

@Serializable
data class DtoRegistrationRequest(
    val deviceRegistrationToken: String,
    val appId: String,
    val payload: DtoRegistrationPayload
)
