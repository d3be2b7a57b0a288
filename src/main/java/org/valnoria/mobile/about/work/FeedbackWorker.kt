/*
 * Turns the key-value input written by createInputData into one JSON POST, then maps the HTTP
 * outcome to a WorkManager result. doWork checks the two required keys, reads the attachment
 * contents through the content resolver, then sends the request on the IO dispatcher. The
 * attachment list travels as a JSON string of names and uris, so the files are read only when the
 * work runs and must still be readable then.
 */
package org.valnoria.mobile.about.work

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.valnoria.mobile.about.util.Attachment
import timber.log.Timber
import java.io.IOException

/**
 * Sends a feedback email through the feedback web service: the request (FeedbackRequestDto) is
 * posted as JSON to baseUrl with basic authentication. Attachments are read from their uris and
 * sent base64 encoded, keyed by name. A failed connection is retried; a refused request fails.
 */
class FeedbackWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Both the blocking call and the stream reads run on Dispatchers.IO, off the worker's default
     * dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val baseUrl = inputData.getString(KEY_BASE_URL)
        val recipientEmail = inputData.getString(KEY_RECIPIENT_EMAIL)
        // Without a url or a recipient nothing can be sent, so the work fails at once instead of
        // retrying.
        if (baseUrl.isNullOrBlank() || recipientEmail.isNullOrBlank()) {
            return@withContext Result.failure()
        }
        // The sender address fills both replyTo and senderAddress, and every optional key falls
        // back to an empty string.
        val senderEmail = inputData.getString(KEY_SENDER_EMAIL).orEmpty()
        val request = FeedbackRequestDto(
            email = recipientEmail,
            fromAddress = inputData.getString(KEY_NO_REPLY_EMAIL).orEmpty(),
            bounceBack = inputData.getString(KEY_BOUNCE_EMAIL).orEmpty(),
            replyTo = senderEmail,
            subject = inputData.getString(KEY_SUBJECT).orEmpty(),
            html = inputData.getString(KEY_HTML_BODY).orEmpty(),
            text = inputData.getString(KEY_PLAIN_BODY).orEmpty(),
            fromPersonal = inputData.getString(KEY_APP_NAME).orEmpty(),
            attachments = readAttachments(inputData.getString(KEY_ATTACHMENTS)),
            senderAddress = senderEmail,
            senderPersonal = inputData.getString(KEY_SENDER_NAME).orEmpty(),
        )
        // Credentials.basic builds the Basic authorization header from the username and password.
        // The body is the DTO encoded as UTF-8 JSON.
        val httpRequest = Request.Builder()
            .url(baseUrl)
            .header("Authorization", Credentials.basic(inputData.getString(KEY_USERNAME).orEmpty(), inputData.getString(KEY_PASSWORD).orEmpty()))
            .post(json.encodeToString(request).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        try {
            // A fresh client is made for each run; use closes the response before the result is
            // returned.
            OkHttpClient().newCall(httpRequest).execute().use { response ->
                if (response.isSuccessful) {
                    // Any 2xx answer counts as success.
                    Result.success()
                } else {
                    Timber.w("Feedback was refused: %d", response.code)
                    // Any non-2xx answer ends the work without a retry.
                    Result.failure()
                }
            }
        } catch (e: IOException) {
            Timber.w(e, "Feedback could not be sent")
            // Only I/O failures, such as no connection or a timeout, retry under WorkManager's
            // backoff.
            Result.retry()
        }
    }

    /**
     * Attachments whose content can't be read are left out, so the feedback still goes.
     */
    private fun readAttachments(attachmentsJson: String?): Map<String, String> {
        // Null or blank input means there are no attachments.
        if (attachmentsJson.isNullOrBlank()) return emptyMap()
        val attachments = json.decodeFromString<List<Attachment>>(attachmentsJson)
        // A null stream from the resolver also drops the attachment, through mapNotNull. toMap
        // keeps the last of any duplicate names: two entries named "a.png" leave only the second
        // one's content.
        return attachments.mapNotNull { attachment ->
            try {
                // NO_WRAP keeps the base64 text on one line, with no line breaks.
                applicationContext.contentResolver.openInputStream(Uri.parse(attachment.uri))?.use { input ->
                    attachment.name to Base64.encodeToString(input.readBytes(), Base64.NO_WRAP)
                }
            } catch (e: Exception) {
                Timber.w(e, "Attachment %s could not be read", attachment.name)
                null
            }
        }.toMap()
    }

    /**
     * These key names are shared by createInputData and doWork; renaming one breaks work that was
     * enqueued before the rename.
     */
    companion object {
        private const val KEY_USERNAME = "username"
        private const val KEY_PASSWORD = "password"
        private const val KEY_BASE_URL = "baseUrl"
        private const val KEY_RECIPIENT_EMAIL = "recipientEmail"
        private const val KEY_NO_REPLY_EMAIL = "noReplyEmail"
        private const val KEY_BOUNCE_EMAIL = "bounceEmail"
        private const val KEY_SUBJECT = "subject"
        private const val KEY_HTML_BODY = "feedbackHtmlBody"
        private const val KEY_PLAIN_BODY = "feedbackPlainBody"
        private const val KEY_APP_NAME = "appName"
        private const val KEY_ATTACHMENTS = "attachments"
        private const val KEY_SENDER_EMAIL = "senderEmail"
        private const val KEY_SENDER_NAME = "senderName"

        /**
         * The same parser encodes in createInputData and decodes in readAttachments, so both sides
         * use the same format.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Builds the worker's input. Attachments go in as a JSON string, since Data holds only
         * primitives and strings. WorkManager caps Data at 10 KB, and the bodies plus the
         * attachment list must fit within that.
         */
        fun createInputData(
            username: String,
            password: String,
            baseUrl: String,
            recipientEmail: String,
            noReplyEmail: String,
            bounceEmail: String,
            subject: String,
            feedbackHtmlBody: String,
            feedbackPlainBody: String,
            appName: String,
            attachments: List<Attachment>,
            senderEmail: String,
            senderName: String,
        ): Data = workDataOf(
            KEY_USERNAME to username,
            KEY_PASSWORD to password,
            KEY_BASE_URL to baseUrl,
            KEY_RECIPIENT_EMAIL to recipientEmail,
            KEY_NO_REPLY_EMAIL to noReplyEmail,
            KEY_BOUNCE_EMAIL to bounceEmail,
            KEY_SUBJECT to subject,
            KEY_HTML_BODY to feedbackHtmlBody,
            KEY_PLAIN_BODY to feedbackPlainBody,
            KEY_APP_NAME to appName,
            KEY_ATTACHMENTS to json.encodeToString(attachments),
            KEY_SENDER_EMAIL to senderEmail,
            KEY_SENDER_NAME to senderName,
        )
    }
}
