/*
 * Routes OkHttp logging lines to Android's log under a fixed tag and priority on a device, and to
 * OkHttp's default logger elsewhere.
 */
package org.valnoria.ldstools.webservice.core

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

    private fun isAndroid(): Boolean {
        // Android's runtime reports "Dalvik" here, so on any other VM, such as a desktop JVM,
        // messages go to the default logger.
        return "Dalvik" == System.getProperty("java.vm.name")
    }
}
