/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. A message with a type of
 * PURGE wipes local data and reopens startup, but only when its userId matches the device's stored
 * uuid. Any other type schedules a sync that carries the optional trace value. New tokens are
 * handed to the work scheduler on the application-wide scope.
 */
package org.valnoria.ldstools.push

import com.google.firebase.messaging.FirebaseMessagingService
import co.touchlab.kermit.Logger
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.log.CrashLogException

@AndroidEntryPoint(FirebaseMessagingService::class)
class MessagingService : Hilt_MessagingService() {

    @Inject
    lateinit var analytics: Analytics

    @ApplicationScope
    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var ldsToolsServices: LDSToolsServices

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var workScheduler: WorkScheduler

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.i { "Message: ${message.messageId}, data: ${message.data}" }
        val data = message.data

        // Messages without a type key are only logged: no sync, no purge and no analytics event.
        data[KEY_TYPE]?.let { type ->
            if (type == TYPE_PURGE) {
                purge(data)
            } else {
                val trace: String? = data[KEY_TRACE]
                workScheduler.scheduleSync(trace)
            }
            // Logged for both purge and sync messages, after purge has returned.
            analytics.logDevEvent("Push Received")
        }
    }

    private fun purge(data: Map<String, String>) {
        // reset the local data and return to startup, only if the notification targets this device's user

        Logger.e(CrashLogException("Blacklist")) { "Blacklist Notification Received $data" }
        // runBlocking holds the messaging callback until the id check, reset and startup launch
        // have finished.
        runBlocking {
            val idFromNotification: String? = data[KEY_USER_ID]
            // A missing userId is reported and ends the purge, so a malformed message never erases
            // data.
            if (idFromNotification == null) {
                Logger.e(CrashLogException("Blacklist Error")) { "Blacklist Notification Missing UserId" }
                return@runBlocking
            }
            val idFromDevice: String = userRepository.getUuid()
            // For example, a notification userId "a" against a device uuid "b" logs the mismatch
            // and leaves local data untouched.
            if (idFromNotification != idFromDevice) {
                Logger.e(CrashLogException("BlacklistMismatch")) { "Blacklist notification id does not not match device id.  device:$idFromDevice, notification:$idFromNotification" }
                return@runBlocking
            }

            ldsToolsServices.resetData()
            internalIntents.showStartupActivity(this@MessagingService, true)
        }
    }

    override fun onNewToken(token: String) {
        Logger.d { "new token: $token" }

        // Launched on the application scope so the registration update is not bound to this
        // service callback.
        appScope.launch {
            workScheduler.updateDeviceRegistration(token)
        }
    }

    companion object {
        private const val KEY_TRACE = "trace"
        private const val KEY_TYPE = "type"
        private const val KEY_USER_ID = "userId"
        private const val TYPE_PURGE = "PURGE"
    }
}
