/*
 * Sends each OkHttp log message to OkHttp's default logger and also into a FileLoggingTree, at a
 * priority that stays INFO unless reassigned.
 */
package org.valnoria.ldstools.model.webservice

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.mobile.log.FileLoggingTree

class OkHttpFileLogger(
    private val fileLoggingTree: FileLoggingTree,
    var priority: Int = Log.INFO,
) : HttpLoggingInterceptor.Logger {
    private val defaultLogger = HttpLoggingInterceptor.Logger.DEFAULT
    override fun log(message: String) {
        defaultLogger.log(message)
        fileLoggingTree.log(priority, message)
    }
}
