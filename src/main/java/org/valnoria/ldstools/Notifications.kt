/*
 * Posts an auto-cancelling notification on the general channel, using the type's id as the
 * notification id, so a new notification of a type replaces the one of that type still showing.
 */
package org.valnoria.ldstools

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.ui.notification.NotificationChannels

@Singleton
class Notifications @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager
) {

    /**
     * Tapping the notification fires pendingIntent, and auto-cancel then dismisses it.
     */
    fun showBasicNotification(type: Type, title: String, text: String, pendingIntent: PendingIntent) {
        val notification = NotificationCompat
            .Builder(context, NotificationChannels.GENERAL.channelId)
            .setTicker(title)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_chapel_24dp_white)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        notificationManager.notify(type.id, notification)
    }

    /**
     * These ids are passed to notify, so each type needs a distinct id, or one type would replace
     * another's notification.
     */
    enum class Type(var id: Int) {
        CALLER_ID(1),
        BIRTHDAY(2),
        CREDENTIALS_INVALID(110)
    }
}
