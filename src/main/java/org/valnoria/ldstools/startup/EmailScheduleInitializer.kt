/*
 * Runs EmailRepository.verifyEmailsAreScheduledAsync once during androidx.startup, with the
 * repository taken from the Hilt singleton component. The dependency list makes startup run
 * logging, tools config, WorkManager and database validation before this create method.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldstools.model.repository.email.EmailRepository

class EmailScheduleInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            LoggingInitializer::class.java,
            ToolsConfigInitializer::class.java,
            WorkManagerInitializer::class.java,
            DatabaseValidationInitializer::class.java,
        )

    override fun create(context: Context) {
        val injector = EntryPoints.get(
            context.applicationContext ?: error("Missing Application Context"),
            Injector::class.java,
        )

        injector.emailRepository.verifyEmailsAreScheduledAsync()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val emailRepository: EmailRepository
    }
}
