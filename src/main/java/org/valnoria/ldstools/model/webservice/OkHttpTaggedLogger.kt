/*
 * Writes OkHttp log messages to the Android log under a fixed tag and settable priority, or to
 * OkHttp's default logger when not on Android.
 */
package org.valnoria.ldstools.model.webservice

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpTaggedLogger(
    private val tag: String,
    var priority: Int = Log.INFO,
) : HttpLoggingInterceptor.Logger {
    private val defaultLogger = HttpLoggingInterceptor.Logger.DEFAULT
    override fun log(message: String) {
        if (isAndroid()) {
            Log.println(priority, tag, message)
        } else {
            defaultLogger.log(message)
        }
    }

    /**
     * Any other VM name, such as a desktop JVM's, takes the default logger path.
     */
    private fun isAndroid(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
}
