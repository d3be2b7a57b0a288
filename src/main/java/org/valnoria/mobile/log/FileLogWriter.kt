/*
 * Writes Kermit log messages to rotating files in a log folder under the app cache, using a
 * java.util.logging FileHandler. The first log call creates the handler, and later calls reuse it.
 * Changing any of the four settings properties closes and drops the handler, so the next call
 * creates a new one. Creating, publishing and resetting all hold one lock kept in the companion
 * object, and every instance shares that lock. Failures go to Android's log and are not thrown to
 * the caller.
 */
package org.valnoria.mobile.log

import android.content.Context
import android.util.Log
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import java.io.File
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FileLogWriter(
    private val context: Context,
    private val filename: String,
    minSeverity: Severity = Severity.Info,
) : LogWriter() {

    private var fileHandler: FileHandler? = null
    /**
     * The delegates fire only when a value is assigned, so the constructor's initial values never
     * trigger a reset.
     */
    var minSeverity: Severity by fileHandlerParam(minSeverity)
    var formatter: Formatter by fileHandlerParam(MobileFormatter())
    /**
     * These are the byte limit per file and the number of rotated files. With the defaults, each
     * file holds about 100 KiB.
     */
    var limit: Int by fileHandlerParam(DEFAULT_LIMIT)
    var count: Int by fileHandlerParam(DEFAULT_COUNT)

    internal fun resetHandler() {
        synchronized(LOCK) {
            try {
                fileHandler?.close()
            } catch (e: Exception) {
                Log.e(TAG, "Failed to close File Handler", e)
            } finally {
                // This runs even when close fails, so the next log call always builds a new
                // handler.
                fileHandler = null
            }
        }
    }

    override fun isLoggable(tag: String, severity: Severity): Boolean {
        return severity >= minSeverity
    }

    override fun log(
        severity: Severity,
        message: String,
        tag: String,
        throwable: Throwable?
    ) {
        try {
            synchronized(LOCK) {
                if (fileHandler == null) {
                    val logDir = File(context.cacheDir.absolutePath, LOG_DIR)
                    if (!logDir.exists()) {
                        logDir.mkdirs()
                    }

                    // FileHandler replaces %g with the generation number, so with count 2 and
                    // filename "app" the files are app0.log and app1.log. The true flag appends to
                    // existing files.
                    fileHandler = FileHandler(
                        "${logDir.absolutePath}/$filename" + "%g.$LOG_EXT",
                        limit,
                        count,
                        true,
                    ).apply { this.formatter = this@FileLogWriter.formatter }
                }
                fileHandler?.also { fileHandler ->
                    fileHandler.publish(
                        LogRecord(
                            severity.toLevel(),
                            message,
                        ).apply {
                            // The Kermit tag becomes the logger name, which MobileFormatter prints
                            // in brackets.
                            loggerName = tag
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Failures from creating the folder, building the handler or publishing stop here.
            Log.e(TAG, "Failed to log to log files", e)
        }
    }

    private fun Severity.toLevel() = when (this) {
        Severity.Verbose -> Level.FINER
        Severity.Debug -> Level.FINE
        Severity.Info -> Level.INFO
        Severity.Warn -> Level.WARNING
        Severity.Error, Severity.Assert -> Level.SEVERE
        else -> Level.FINEST
    }

    companion object {
        private val LOCK = Any()
        private const val TAG = "FileLogWriter"
        private const val LOG_DIR = "log"
        private const val LOG_EXT = "log"
        const val DEFAULT_COUNT = 2
        const val DEFAULT_LIMIT = 1024 * 100
        const val HIGH_LIMIT = 1024 * 1024 * 5

        fun getLogFiles(context: Context): List<File> {
            // Filtering by the .log extension leaves out FileHandler's .lck lock files. A missing
            // folder makes listFiles return null, which gives an empty list.
            return File(context.cacheDir, LOG_DIR).listFiles { file -> file.extension == LOG_EXT }?.toList() ?: emptyList()
        }
    }

    // Any change closes the current handler so the next log call recreates it with the new settings
    private fun <T> fileHandlerParam(
        initialValue: T
    ): ReadWriteProperty<FileLogWriter, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                resetHandler()
            }
        }
    }
}
