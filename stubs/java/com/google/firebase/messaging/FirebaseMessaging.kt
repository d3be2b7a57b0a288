// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging, FirebaseMessagingService,
// RemoteMessage), which the Maven registry does not serve. No push service here: the token is one
// made on this device and kept for the process; messages reach the service only when delivered to it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val currentToken: String = UUID.randomUUID().toString()

    /** The registration token of this install. */
    val token: Task<String> get() = Tasks.forResult(currentToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}

class RemoteMessage(
    val messageId: String?,
    val data: Map<String, String>,
)

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
