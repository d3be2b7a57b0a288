package org.valroro.membertools.shared.service.dto.push

import kotlinx.serialization.Serializable

/**
 * Represents the response for device registration.
 *
 * @property appInstanceId The application instance ID.
 * @property deviceRegistrationToken The token used for device registration.
 */
@Serializable
data class DtoRegistrationResponse(
    val appInstanceId: String?,
    val deviceRegistrationToken: String?
)
