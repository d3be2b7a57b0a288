/*
 * Registers, unregisters and updates this device for push messages with a remote source, and keeps
 * the returned app instance id in user preferences. registerDevice waits for the FCM token, sends
 * it with the user id and stores the returned id. unregisterDevice clears that id only when the
 * remote source reports success.
 */
package org.valnoria.ldstools.model.repository.push

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.push.PushRemoteSource
import org.valnoria.mobile.log.CrashLogException

@Singleton
class PushRepository @Inject constructor(
    private val pushRemoteSource: PushRemoteSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {

    suspend fun registerDevice(uuid: String? = null): Boolean = coroutineScope {
        // An explicit uuid wins; otherwise the first stored uuid is used, and a null from either
        // becomes an empty string, which the blank check below rejects.
        val useLdsIndividualId = uuid ?: userPreferenceDataSource.getUuidFlow().first() ?: ""
        if (useLdsIndividualId.isBlank()) {
            Logger.d { "Can not register device - the userIndividualLdsId is empty" }
            return@coroutineScope false
        }

        //get the FCM registration token
        val task = FirebaseMessaging.getInstance().token
        // Polls the token task every 100 ms for at most 60,000 ms; a null result means the timeout
        // fired before the task completed, so registration returns false.
        val result = withTimeoutOrNull(TimeUnit.MINUTES.toMillis(1)) {
            while (!task.isComplete) {
                delay(100L)
            }
            true
        }
        if (result == null) {
            Logger.e(CrashLogException("Unknown Proxy")) { "Task failed to complete in time" }
            return@coroutineScope false
        }

        // A completed task can still have failed, so success is checked before its result is read.
        if (!task.isSuccessful) {
            Logger.e(task.exception) { "Unable to generate token for device!" }
            return@coroutineScope false
        }
        val token = task.result ?: run {
            Logger.e(CrashLogException("Unknown Proxy")) { "registration token was null!" }
            return@coroutineScope false
        }

        // An error response returns false and leaves the stored app instance id unchanged.
        val appInstanceId = when (val response = pushRemoteSource.registerDevice(token, useLdsIndividualId)) {
            is FetcherResult.Error -> return@coroutineScope false
            is FetcherResult.Data -> response.value.appInstanceId
        }
        userPreferenceDataSource.setAppInstanceId(appInstanceId)
        Logger.d { "Device AppInstanceId: $appInstanceId" }
        true
    }

    suspend fun unregisterDevice(appInstanceId: String?) {
        coroutineScope {
            // Only null is rejected here; an empty id is still sent to the remote source.
            if (appInstanceId == null) {
                Logger.d { "AppInstanceId is empty - unable to unregister device." }
                return@coroutineScope
            }

            val isSuccessful = pushRemoteSource.unregisterDevice(appInstanceId)
            if (isSuccessful) {
                userPreferenceDataSource.clearAppInstanceId()
            }
        }
    }

    suspend fun updateDeviceRegistration(
        appInstanceId: String?,
        newToken: String?
    ): Boolean = coroutineScope {
        // Both arguments are passed on as given, nulls included; nothing is stored here, and only
        // the boolean outcome is returned.
        val isSuccessful = pushRemoteSource.updateRegistration(appInstanceId, newToken)
        if (!isSuccessful) {
            Logger.e(CrashLogException("Device Registration")) { "Unable to update device registration!" }
            return@coroutineScope false
        }
        Logger.d { "Device registration updated for appInstanceId: $appInstanceId" }
        return@coroutineScope true
    }
}
