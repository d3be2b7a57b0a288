/*
 * Calls ToolsConfig.initialize once during androidx.startup, with the config obtained from a Hilt
 * entry point on the singleton component.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldstools.core.common.config.ToolsConfig

class ToolsConfigInitializer : Initializer<Unit> {
    /**
     * Listing ProcessLifecycleInitializer makes androidx.startup set up ProcessLifecycleOwner
     * before this runs. LoggingInitializer makes sure Logger is configured first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            LoggingInitializer::class.java,
            ProcessLifecycleInitializer::class.java,
        )

    override fun create(context: Context) {
        val injector = EntryPoints.get(
            requireNotNull(context.applicationContext) { "Missing Application Context" },
            Injector::class.java,
        )

        injector.toolsConfig.initialize()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val toolsConfig: ToolsConfig
    }
}
