// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging, FirebaseMessagingService,
// RemoteMessage), which the Maven registry does not serve. No push service here: the token is one
// made on this device and kept for the process; messages reach the service only when delivered to it, as
// the manifest's MESSAGING_EVENT intent (onStartCommand) or by a call.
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

    /**
     * Nothing in this stub calls this, whereas Firebase Messaging calls it whenever a new token is
     * issued.
     */
    open fun onNewToken(token: String) {}

    /**
     * A MESSAGING_EVENT intent, as the push service hands it to the app's service: its extras are the
     * message's data (the "google." ones aside, which carry its id), handled off the main thread.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras ?: return START_NOT_STICKY
        val data = extras.keySet().filterNot { it.startsWith("google.") }.associateWith { extras.get(it).toString() }
        // Each message gets a thread of its own, so several may be handled at once, unlike
        // Firebase Messaging, which handles them one after another.
        Thread {
            onMessageReceived(RemoteMessage(extras.getString("google.message_id"), data))
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
