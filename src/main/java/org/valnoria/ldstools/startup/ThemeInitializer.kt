/*
 * Applies the saved theme during androidx.startup, after database validation and logging, by
 * reading SettingsRepository and UiConfig from the Hilt singleton component.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import org.valnoria.ldstools.model.config.UiConfig
import org.valnoria.ldstools.model.repository.tools.SettingsRepository

class ThemeInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DatabaseValidationInitializer::class.java,
            LoggingInitializer::class.java,
        )

    override fun create(context: Context) {
        val injector = EntryPoints.get(
            requireNotNull(context.applicationContext) { "Missing Application Context" },
            Injector::class.java,
        )

        // create returns only after both calls finish, because runBlocking holds the startup
        // thread. Inside the block, applyTheme completes before initTheme starts.
        runBlocking {
            injector.settingsRepository.applyTheme()
            injector.uiConfig.initTheme()
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val settingsRepository: SettingsRepository
        val uiConfig: UiConfig
    }
}
