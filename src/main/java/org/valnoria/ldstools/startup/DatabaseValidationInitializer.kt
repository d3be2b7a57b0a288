/*
 * Checks the app databases at startup and deletes them all if that check throws. Validation runs
 * on the IO dispatcher but blocks the caller until it finishes, so any initializer that depends on
 * this one starts with databases that either passed the check or were removed.
 */
package org.valnoria.ldstools.startup

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import co.touchlab.kermit.Logger

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.valnoria.ldstools.model.db.DbUtil

@Keep
class DatabaseValidationInitializer : Initializer<Unit> {

    @Keep
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val dbUtil: DbUtil
    }

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalArgumentException("Missing Application Context")
        val injector = EntryPoints.get(appContext, Injector::class.java)

        // Held in a local so the catch block can use it for deletion.
        val dbUtil = injector.dbUtil

        try {
            // Switches the work to the IO dispatcher while the calling thread waits for the
            // result.
            runBlocking(Dispatchers.IO) {
                injector.dbUtil.validateDatabases()
            }
        } catch (ex: Exception) {
            Logger.w(ex) { "Databases Corrupt" }
            // Runs on the calling thread, outside the IO block.
            dbUtil.deleteAllDatabases()
        }
    }

    /**
     * Logging and tools configuration are set up first, so the warning above can be logged.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            LoggingInitializer::class.java,
            ToolsConfigInitializer::class.java
        )
}
