/*
 * Declares suspending calls that register a device token, update it, and delete the registration,
 * each returning an ApiResponse.
 */
package org.valroro.membertools.shared.service.push

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.push.DtoRegistrationResponse

interface MobilePushService {
    suspend fun register(
        deviceRegistrationToken: String,
        userUuid: String,
        appAgent: String,
        locale: String,
    ): ApiResponse<DtoRegistrationResponse, Nothing>

    suspend fun updateRegistration(
        appInstanceId: String,
        deviceRegistrationToken: String,
    ): ApiResponse<Unit, Nothing>

    suspend fun deleteRegistration(appInstanceId: String): ApiResponse<Unit, Nothing>

    /**
     * The empty companion lets extension functions be declared on MobilePushService.Companion.
     */
    companion object
}
