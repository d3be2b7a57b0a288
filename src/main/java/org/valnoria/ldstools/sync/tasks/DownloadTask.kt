/*
 * Downloads the stream from a DownloadRequest into a file, optionally checks that the file parses
 * as JSON, and then hands off to a follow-up task. createTask must run before runTask, because it
 * sets the lateinit request and the follow-up task, whose name also forms this task's name.
 * runTask makes either one attempt or up to three attempts five seconds apart. An exception that
 * escapes it marks the task failed, and getNextTasks then returns nothing.
 */
package org.valnoria.ldstools.sync.tasks

import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.valnoria.ldstools.webservice.ServiceError
import org.valnoria.ldstools.webservice.SkipUnitSyncRuntimeException
import timber.log.Timber

class DownloadTask(val gson: Gson) : SyncServiceTask() {
    private var taskName: String? = null
    private lateinit var request: DownloadRequest
    private var nextTask: SyncServiceTask? = null
    private var validateJson: Boolean = false
    /**
     * Set only in onTaskFailed; once it is true, nextTask is never returned from getNextTasks.
     */
    private var taskFailed = false

    @JvmOverloads
    fun createTask(
        syncServiceTaskManager: SyncServiceTaskManager,
        request: DownloadRequest,
        nextTask: SyncServiceTask,
        validateJson: Boolean = true,
    ): DownloadTask {
        super.createTask(syncServiceTaskManager)
        // For example, a follow-up task named "members" gives "members-download".
        taskName = nextTask.taskName + "-download"
        this.request = request
        this.nextTask = nextTask
        this.validateJson = validateJson
        return this
    }

    /**
     * Only an exception thrown out of either path reaches onTaskFailed; a false result from
     * executeRequest does not.
     */
    override fun runTask() {
        try {
            if (request.retry()) {
                executeRetryableDownloadRequest()
            } else {
                executeRequest()
            }
        } catch (e: Exception) {
            onTaskFailed(e)
        }
    }

    override fun onTaskFailed(e: ServiceError?, throwable: Exception?) {
        taskFailed = true
        super.onTaskFailed(e, throwable)
    }

    private fun executeRetryableDownloadRequest() {
        // download the data, retry as necessary...
        var retry = 0
        var success = false
        // Attempts run as retry 1, 2 and 3, with a sleep only before attempts 2 and 3, so at most
        // 10 seconds are spent sleeping.
        while (!success && retry < 3) {
            retry++
            if (retry > 1) {
                Timber.e("Failed to download data for [$taskName]... Retrying... (attempt: $retry)")
                Timber.e("Sleeping, then retrying...")
                // wait a few seconds before the next attempt
                SystemClock.sleep(5000)
            }
            success = executeRequest()
        }
    }

    private fun executeRequest(): Boolean {
        var result = false
        val outputFile = request.getOutputFile()
        // Returning false here lets the retry loop try again, because the file may be supplied on
        // a later call.
        if (outputFile == null) {
            Timber.e("null output file")
            return false
        }
        var inStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inStream = request.executeRequest()
            outputStream = FileOutputStream(outputFile)
            // If the request returned no stream, the copy is skipped and the file stays empty, as
            // FileOutputStream created it.
            inStream?.copyTo(outputStream)
            if (outputFile.exists() && isValidJSON(outputFile)) {
                result = true
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to download data for [$taskName] error: ${e.message}")
            // A partial file is removed so that a later read never sees truncated data.
            if (outputFile.exists()) {
                outputFile.delete()
            }
            // This exception counts as success, which stops the retry loop even though the file
            // has just been deleted.
            if (e is SkipUnitSyncRuntimeException) {
                result = true
            }
        } finally {
            // cleanup the streams
            cleanupStreams(inStream, outputStream)
        }
        return result
    }

    private fun isValidJSON(file: File): Boolean {
        // With validation off, any existing file passes, including an empty one.
        if (!validateJson) {
            return true
        }
        // just read the entire file to verify correct JSON
        val startTime = System.currentTimeMillis()
        try {
            syncLog.logTime("JSON Validation", startTime)
            val reader = FileReader(file)
            val jsonReader = JsonReader(reader)
            var hasNextToken = true
            // Each structural token is consumed and each value skipped until the reader reports a
            // token not listed, such as END_DOCUMENT. Malformed input throws from the reader and
            // lands in the catch, which returns false.
            while (hasNextToken) {
                val jsonToken = jsonReader.peek()
                when (jsonToken) {
                    JsonToken.BEGIN_ARRAY -> jsonReader.beginArray()
                    JsonToken.END_ARRAY -> jsonReader.endArray()
                    JsonToken.BEGIN_OBJECT -> jsonReader.beginObject()
                    JsonToken.END_OBJECT -> jsonReader.endObject()
                    JsonToken.NAME -> jsonReader.nextName()
                    JsonToken.STRING,
                    JsonToken.NUMBER,
                    JsonToken.BOOLEAN,
                    JsonToken.NULL,
                    -> jsonReader.skipValue()
                    else -> hasNextToken = false
                }
            }
            Timber.d("Validation time for [" + file.name + "]: " + (System.currentTimeMillis() - startTime) + "ms")
            return true
        } catch (e: Exception) {
            Timber.e(e, "Validation FAILED for [" + file.name + "] ERROR: [" + e.message + "]")
            return false
        }
    }

    private fun cleanupStreams(iStream: InputStream?, oStream: OutputStream?) {
        try {
            // The output stream is closed before the input stream.
            oStream?.close()
            iStream?.close()
        } catch (e: IOException) {
            Timber.e(e, "Close stream error")
        }
    }

    override fun getTaskName(): String? {
        return taskName
    }

    override fun getTaskSyncExecutor(): SyncExecutor {
        return SyncExecutor.WEB_SERVICE
    }

    override fun getNextTasks(): List<SyncServiceTask> {
        if (taskFailed) {
            return emptyList()
        }
        // nextTask is null only when createTask has not been called.
        return nextTask?.let { listOf(it) } ?: emptyList()
    }

    /**
     * An implementation supplies the destination file, whether failed downloads are retried, and
     * the response stream to copy.
     */
    interface DownloadRequest {
        fun getOutputFile(): File?
        fun retry(): Boolean
        fun executeRequest(): InputStream?
    }
}
