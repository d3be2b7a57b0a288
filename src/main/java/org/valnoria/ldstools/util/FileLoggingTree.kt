/*
 * A Timber tree that appends each log call to the app's Timber log file, creating the file if
 * needed. Each entry is one line made of the tag, two spaces and the message.
 */
package org.valnoria.ldstools.util

import android.content.Context
import android.util.Log
import timber.log.Timber
import java.io.FileOutputStream

class FileLoggingTree(private val context: Context) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            val logFile = FileUtil.getTimberLogFile(context)
            if (!logFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                logFile.createNewFile()
            }
            // The stream is opened in append mode on every call, and any failure is reported to
            // logcat instead of being thrown to the caller.
            val buf = FileOutputStream(logFile, true) // true will be same as Context.MODE_APPEND
            buf.write(tag?.toByteArray())
            buf.write("  ".toByteArray())
            buf.write(message.toByteArray())
            buf.write("\n".toByteArray())
            buf.close()
        } catch (e: Exception) {
            Log.e(TAG, "Error while logging into file : $e")
        }
    }

    /**
     * The result is the default tag plus the line number, for example "MainActivity:42".
     */
    override fun createStackElementTag(element: StackTraceElement): String? {
        return super.createStackElementTag(element) + ":" + element.lineNumber
    }

    companion object {
        private val TAG = "FileLoggingTree"
    }
}
