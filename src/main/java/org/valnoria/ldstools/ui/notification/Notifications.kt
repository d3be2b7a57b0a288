/*
 * Posts simple notifications on the general channel, built with the application context and handed
 * to the injected NotificationManager. Each Type supplies the notification id, so a later
 * notification of the same type replaces one that is still showing.
 */
package org.valnoria.ldstools.ui.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.R

@Singleton
class Notifications
@Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager
) {

    // For example, two CALLER_ID notifications both use id 1, and the second overwrites the first.
    enum class Type(var id: Int) {
        CALLER_ID(1),
        BIRTHDAY(2),
        CREDENTIALS_INVALID(110)
    }

    fun showBasicNotification(
        type: Type,
        title: String,
        text: String,
        pendingIntent: PendingIntent,
    ) {
        val notification = NotificationCompat.Builder(context, NotificationChannels.GENERAL.channelId)
            .setTicker(title)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_chapel_24dp_white)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(type.id, notification)
    }
}
