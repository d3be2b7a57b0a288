package org.valroro.membertools.shared.service.push

interface MobilePushService {
    suspend fun register(
        appInstanceId: String,
        deviceToken: String,
        platform: String,
        language: String,
    )

    /**
     * Changes only the device token of an existing registration.
     */
    suspend fun updateRegistration(
        appInstanceId: String,
        deviceToken: String,
    )

    suspend fun deleteRegistration(appInstanceId: String)

    /**
     * The empty companion lets extension functions be declared on MobilePushService itself.
     */
    companion object
}
