/*
 * Runs the app-upgrade routine during startup and holds the calling thread until it completes.
 * Logging, database validation and WorkManager setup run first, so the upgrade can log, rely on
 * the databases having been checked and work with WorkManager.
 */
package org.valnoria.ldstools.startup

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.runBlocking

import org.valnoria.ldstools.util.AppUpgradeUtil

@Keep
class AppUpgradeInitializer : Initializer<Unit> {
    @Keep
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val appUpgradeUtil: AppUpgradeUtil
    }

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalArgumentException("Missing Application Context")
        val injector = EntryPoints.get(appContext, Injector::class.java)

        // runBlocking makes create wait for the suspend upgrade, so later initializers and app
        // code see the upgraded state; a slow upgrade delays startup by the same amount.
        runBlocking {
            injector.appUpgradeUtil.upgradeApp()
        }
    }

    /**
     * The startup library runs these initializers before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            LoggingInitializer::class.java,
            DatabaseValidationInitializer::class.java,
            WorkManagerInitializer::class.java
        )
}
