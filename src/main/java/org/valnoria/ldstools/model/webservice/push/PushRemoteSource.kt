package org.valnoria.ldstools.model.webservice.push

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class PushRemoteSource @Inject constructor(
    private val mobilePushService: MobilePushService,
    private val networkUtil: NetworkUtil,
) {
    /**
     * Runs on the IO dispatcher; a missing connection is reported as an error result without
     * making a request.
     */
    suspend fun registerDevice(deviceToken: String, uuid: String): FetcherResult<DtoRegistrationResponse> = withContext(context = Dispatchers.IO) {
        if (!networkUtil.isConnected()) {
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        // Any exception from building the request or the call is turned into an error result, so
        // callers never see a throw.
        try {
            val mobileRegistrationPayload = DtoRegistrationPayload(
                userId = uuid,
            )

            val registrationRequest = DtoRegistrationRequest(
                deviceRegistrationToken = deviceToken,
                appId = APP_ID,
                payload = mobileRegistrationPayload,
            )

            val response = mobilePushService.register(registration = registrationRequest)
            if (response.isSuccessful) {
                // A successful response with an empty body falls through to the logged error below
                // instead of returning data.
                response.body()?.let { return@withContext FetcherResult.Data<DtoRegistrationResponse>(it) }
            }

            Logger.w { "Unable to register device! | ${response.code()} ${response.message()}" }
            return@withContext FetcherResult.Error.Message("Unable to register device!")
        } catch (e: Exception) {
            Logger.e(e) { "Unable to register device!" }
            return@withContext FetcherResult.Error.Exception(e)
        }
    }

    suspend fun updateRegistration(appInstanceId: String?, deviceToken: String?): Boolean = coroutineScope {
        // A blank id or token is treated as a failed update and no request is sent.
        if (appInstanceId.isNullOrBlank() || deviceToken.isNullOrBlank()) return@coroutineScope false
        if (!networkUtil.isConnected()) return@coroutineScope false
        try {
            val response = mobilePushService.updateRegistration(appInstanceId, DtoRegistrationUpdateRequest(deviceToken))
            if (response.isSuccessful) return@coroutineScope true

            // Non-success codes are logged with a crash log exception so they are reported, not
            // just written to the log.
            Logger.e(CrashLogException("Push Remote Source")) { "Unable to update registration! ${response.code()} : ${response.message()}" }
            return@coroutineScope false
        } catch (e: Exception) {
            Logger.e(e) { "Unable to update registration!" }
            return@coroutineScope false
        }
    }

    /**
     * Returns true when there is nothing to remove or the server accepts the removal; offline,
     * error codes and exceptions return false.
     */
    suspend fun unregisterDevice(appInstanceId: String): Boolean = coroutineScope {
        // Nothing registered, so nothing to remove
        if (appInstanceId.isBlank()) return@coroutineScope true
        if (!networkUtil.isConnected()) return@coroutineScope false
        try {
            val response = mobilePushService.unregister(appInstanceId)
            if (response.isSuccessful) return@coroutineScope true

            Logger.e(CrashLogException("Push Remote Source")) { "Unable to unregister device! ${response.code()} : ${response.message()}" }
            return@coroutineScope false
        } catch (e: Exception) {
            Logger.e(e) { "Unable to unregister device!" }
            return@coroutineScope false
        }
    }

    companion object {
        /**
         * Sent as the app id with every registration request.
         */
        const val APP_ID = "ldstools-android"
    }
}
