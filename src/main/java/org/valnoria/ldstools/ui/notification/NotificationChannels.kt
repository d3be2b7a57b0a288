/*
 * Declares each notification channel's id, name resource and importance, and registers all of them
 * with the system in one call.
 */
package org.valnoria.ldstools.ui.notification

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import org.valnoria.ldstools.R

/**
 * The app's notification channels; a notification names its channel by channelId.
 */
enum class NotificationChannels(val channelId: String, @StringRes val nameId: Int, val importance: Int) {
    /**
     * The channelId is the key the system stores a channel under, so changing "general" would add
     * a second channel rather than rename this one.
     */
    GENERAL("general", R.string.notification_channel_general, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    // The sync progress notification is posted at minimum priority, so its channel is low too.
    SYNC("sync", R.string.sync, NotificationManagerCompat.IMPORTANCE_LOW);

    companion object {
        /** Creates (or renames) every channel; creating an existing channel again is harmless. */
        fun registerAllChannels(context: Context) {
            val manager = NotificationManagerCompat.from(context)
            // The names come from context.getString at the time of this call, so they follow the
            // locale in effect when the channels are registered.
            entries.forEach { channel ->
                manager.createNotificationChannel(
                    NotificationChannelCompat.Builder(channel.channelId, channel.importance)
                        .setName(context.getString(channel.nameId))
                        .build()
                )
            }
        }
    }
}
