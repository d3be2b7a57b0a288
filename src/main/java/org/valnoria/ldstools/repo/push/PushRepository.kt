/*
 * Registers, unregisters and updates this device with the mobile push service. Each call runs on
 * the injected IO dispatcher and reports success as a Boolean instead of throwing. Registration
 * first resolves a user UUID, then a messaging token, then calls the service. The returned app
 * instance id is stored in user preferences, and a successful unregister clears it again.
 */
package org.valnoria.ldstools.repo.push

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.push.MobilePushService
import org.valnoria.ldstools.core.common.context.LocaleProvider
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.webservice.core.interceptor.AppInfoInterceptor
import org.valnoria.mobile.log.CrashLogException

class PushRepository(
    private val pushService: MobilePushService,
    private val firebaseMessagingTokenProvider: FirebaseMessagingTokenProvider,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * An explicit uuid takes precedence; otherwise the first value emitted by the stored UUID flow
     * is used.
     */
    suspend fun registerDevice(uuid: IndividualUuid? = null) = withContext(ioDispatcher) {

        val usernameToSend = uuid?.value
            ?: userPreferenceDataSource.getUuidFlow(false).first()

        return@withContext if (usernameToSend == null) {

            Logger.d { "Can not register device - the userIndividualLdsId is empty" }
            false

        } else {

            val registrationId = firebaseMessagingTokenProvider.getFirebaseMessagingToken()
            // A missing token stops registration before any network call and is logged rather than
            // thrown.
            if (registrationId == null) {
                Logger.e(CrashLogException("Unknown Proxy")) { "registration token was null!" }
                false

            } else {

                // Sends the token, user id, app agent string and current locales in a single
                // register call.
                when (val response = pushService.register(registrationId, usernameToSend, AppInfoInterceptor.APP_AGENT, localeProvider.getLocales())) {
                    is ApiResponse.Success -> {
                        // A Success without an appInstanceId still returns false. For example,
                        // data with a null id stores nothing and yields false.
                        val appInstanceId = response.data.appInstanceId
                        appInstanceId?.let { userPreferenceDataSource.setAppInstanceId(it) }
                        appInstanceId != null
                    }

                    is ApiResponse.Failure -> {
                        // Error responses carry only a message, so they are wrapped in an
                        // exception for logging; Exception responses log their own throwable.
                        val throwable = when (response) {
                            is ApiResponse.Failure.Error -> IllegalStateException("Error: ${response.message}")
                            is ApiResponse.Failure.Exception -> response.throwable
                        }
                        Logger.e(throwable) { "Unable to register device!" }
                        false
                    }
                }
            }
        }
    }

    /**
     * A null id returns false without calling the service; the stored id is cleared only after a
     * successful delete.
     */
    suspend fun unregisterDevice(appInstanceId: String?) = withContext(ioDispatcher) {
        if (appInstanceId == null) false
        else (pushService.deleteRegistration(appInstanceId) is ApiResponse.Success)
            .also { if (it) userPreferenceDataSource.clearAppInstanceId(appInstanceId) }
    }

    /**
     * Returns true only for Success; any failure is logged, not thrown, and stored preferences
     * stay unchanged.
     */
    suspend fun updateDeviceRegistration(appInstanceId: String, newToken: String) = withContext(ioDispatcher) {
        (pushService.updateRegistration(appInstanceId, newToken) is ApiResponse.Success).also {
            if (!it) Logger.e(CrashLogException("Device Registration")) { "Unable to update device registration!" }
        }
    }

    companion object {
        const val APP_ID = "ldstools-android"
    }
}
