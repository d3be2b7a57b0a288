/*
 * Sends each line from OkHttp's logging interceptor to OkHttp's default logger and also to a file
 * log writer, tagged "OkHttp".
 */
package org.valnoria.ldstools.webservice.core

import co.touchlab.kermit.Severity
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.mobile.log.FileLogWriter

class OkHttpFileLogger(
    private val fileLogWriter: FileLogWriter,
    var severity: Severity = Severity.Info,
) : HttpLoggingInterceptor.Logger {

    private val defaultLogger = HttpLoggingInterceptor.Logger.DEFAULT

    override fun log(message: String) {
        defaultLogger.log(message)
        fileLogWriter.log(severity, message, "OkHttp")
    }
}
