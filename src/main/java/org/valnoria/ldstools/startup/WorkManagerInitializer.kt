/*
 * Initializes WorkManager through App Startup with a worker factory supplied by Hilt, then starts
 * the app's scheduled work. An Initializer is not injected, so its Hilt dependencies come through
 * the Injector entry point. LoggingInitializer runs first.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldstools.work.WorkScheduler

/**
 * Sets up WorkManager with Hilt's worker factory, so the @HiltWorker workers get their
 * dependencies. The schedule initializers list it, as they queue work. (WorkManager's own
 * initializer is removed from the manifest.)
 */
class WorkManagerInitializer : Initializer<WorkManager> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(LoggingInitializer::class.java)

    override fun create(context: Context): WorkManager {
        // EntryPoints.get needs the application context, which holds the singleton component. If
        // it is null, the call fails at once with the given message.
        val injector = EntryPoints.get(
            requireNotNull(context.applicationContext) { "Missing Application Context" },
            Injector::class.java,
        )

        // WorkManager can be initialized only once. This call must come before the scheduling
        // calls and getInstance below, which rely on it.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setWorkerFactory(injector.workerFactory)
                .build(),
        )
        // The daily and feature-config schedules start with the app (KEEP / UPDATE leave a running period as it is)
        injector.workScheduler.startPeriodicWorkSchedules()
        injector.workScheduler.scheduleFeatureConfigUpdate()
        // Returns the instance that was just configured; App Startup keeps it as this
        // initializer's result.
        return WorkManager.getInstance(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val workerFactory: HiltWorkerFactory
        val workScheduler: WorkScheduler
    }
}
