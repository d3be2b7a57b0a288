/*
 * Sets the dev-mode setting during androidx.startup, after ToolsConfigInitializer has run, by
 * taking SettingsRepository from the Hilt singleton component and waiting until updateDevMode
 * finishes.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import org.valnoria.ldstools.model.repository.tools.SettingsRepository

class DevModeInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            ToolsConfigInitializer::class.java,
        )

    override fun create(context: Context) {
        val injector = EntryPoints.get(
            requireNotNull(context.applicationContext) { "Missing Application Context" },
            Injector::class.java,
        )

        val settingsRepository = injector.settingsRepository
        // runBlocking holds the startup thread until updateDevMode returns, so later initializers
        // and app code see the updated value.
        runBlocking {
            settingsRepository.updateDevMode(context)
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val settingsRepository: SettingsRepository
    }
}
