/*
 * Registers the app's notification channels during androidx.startup, after ToolsConfigInitializer,
 * passing on the startup context directly with no Hilt lookup.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import org.valnoria.ldstools.ui.notification.NotificationChannels

class NotificationInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ToolsConfigInitializer::class.java,
    )

    override fun create(context: Context) {
        NotificationChannels.registerAllChannels(context = context)
    }
}
