/*
 * Sets up the global Kermit Logger and Firebase Crashlytics at startup. It has no initializer
 * dependencies, so other initializers can list it and log from their own create methods. The file
 * log writer and app instance id come from a Hilt entry point on the singleton component.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.crashlytics.CrashlyticsLogWriter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.log.FileLogWriter

class LoggingInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

    override fun create(context: Context) {
        val injector = EntryPoints.get(
            requireNotNull(context.applicationContext) { "Missing Application Context" },
            Injector::class.java,
        )

        Logger.setTag("MemberTools")
        FirebaseCrashlytics.getInstance().apply {
            // Crashlytics reports carry the app instance id from AboutPrefs, and collection is
            // switched on explicitly.
            setUserId(injector.aboutPrefs.getAppInstanceId())
            setCrashlyticsCollectionEnabled(true)
        }
        Logger.addLogWriter(injector.fileLogWriter)
        // The minimum severity is global to Logger, so Debug and Verbose messages reach no writer,
        // the file writer included.
        Logger.setMinSeverity(Severity.Info)
        Logger.addLogWriter(CrashlyticsLogWriter())
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val fileLogWriter: FileLogWriter
        val aboutPrefs: AboutPrefs
    }
}
