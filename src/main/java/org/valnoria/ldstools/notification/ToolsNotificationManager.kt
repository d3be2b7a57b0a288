/*
 * Builds the notification shown while a sync runs: each read of syncNotification creates a
 * minimum-priority notification on the sync channel with an indeterminate progress bar and an
 * updating title.
 */
package org.valnoria.ldstools.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.notification.NotificationChannels

@Reusable
class ToolsNotificationManager @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * A custom getter with no backing field, so every access builds a new Notification rather than
     * returning a cached one.
     */
    val syncNotification: Notification
        get() {
            return NotificationCompat.Builder(context, NotificationChannels.SYNC.channelId)
                .setSmallIcon(R.drawable.ic_chapel_24dp_white)
                .setContentTitle(context.getString(R.string.updating))
                .setProgress(0, 0, true)
                // Set the priority to min
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build()
        }

    companion object {
        const val SYNC_NOTIFICATION_ID = 1111
    }
}
