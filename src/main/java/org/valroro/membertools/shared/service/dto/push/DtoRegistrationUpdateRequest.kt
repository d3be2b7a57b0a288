package org.valroro.membertools.shared.service.dto.push

import kotlinx.serialization.Serializable

/**
 * Represents the request to update device registration.
 *
 * @property deviceRegistrationToken The token used for device registration.
 */
@Serializable
data class DtoRegistrationUpdateRequest(
    val deviceRegistrationToken: String
)
