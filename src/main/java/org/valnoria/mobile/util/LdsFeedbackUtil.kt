/*
 * Gathers device, app and storage details into a plain-text report and opens a chooser with a
 * message/rfc822 send intent. submitFeedback builds the text through buildMessage. When no
 * attachments list is given, the text goes inline. When a list is given, even an empty one, the
 * text is written to a temp file and sent with the other files as stream URIs that the receiver is
 * allowed to read. createIntent picks single or multiple send, and the format helpers render the
 * time and storage lines.
 */
package org.valnoria.mobile.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import android.text.format.DateUtils
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Locale

class LdsFeedbackUtil(private val application: Application,
                      private val ldsStorageUtil: LdsStorageUtil,
                      private val ldsDeviceUtil: LdsDeviceUtil) {

    /**
     * One extra line printed after the built-in details as key: value.
     */
    class Detail(val key: String, val value: String)

    /**
     * preScript and postScript have private setters and can only be assigned from inside this
     * class.
     */
    class FeedbackInfo {
        var emailAddresses: Array<String>? = null
            private set
        var subject: String? = null
        var preScript: String? = null
            private set
        var postScript: String? = null
            private set

        /**
         * Replaces the whole recipient array, since emailAddresses has no public setter.
         */
        fun setEmailAddress(emailAddresses: Array<String>) {
            this.emailAddresses = emailAddresses
        }
    }

    class AppInfo {
        /**
         * JvmName lets Java callers use getPackage and setPackage, because package is a reserved
         * word in Java.
         */
        @get:JvmName("getPackage")
        @set:JvmName("setPackage")
        var package_: String? = null
        var fileProviderAuthority: String? = null
        var versionName: String? = null
        var versionCode: Long = 0
        /**
         * Epoch milliseconds, rendered by formatTime.
         */
        var buildTime: Long = 0
    }

    /**
     * A null attachments list keeps the message inline. A non-null list, even an empty one, moves
     * the message into a file.
     */
    fun submitFeedback(activity: Activity,
                       feedbackInfo: FeedbackInfo,
                       appInfo: AppInfo,
                       extraDetails: List<Detail>?,
                       attachments: List<File>?) {

        val message = buildMessage(activity, feedbackInfo, appInfo, extraDetails)

        val intent: Intent

        if (attachments != null) {
            val files = ArrayList<File>()
            // If the write fails, the message is lost and only the given attachments are sent.
            // With no attachments either, createIntent falls back to a plain send with null text.
            val messageFile = createTempTextFile(message)
            if (messageFile != null) {
                files.add(messageFile)
            }
            if (!attachments.isEmpty()) {
                files.addAll(attachments)
            }
            // A null message sends createIntent into the multiple-send branch whenever files is
            // non-empty.
            intent = createIntent(activity, appInfo, feedbackInfo, null, files)
        } else {
            intent = createIntent(activity, appInfo, feedbackInfo, message, null)
        }

        activity.startActivity(intent)
    }

    /**
     * DETAIL_LINE_START (CRLF plus a tab) starts each detail on its own indented line. The
     * prescript sits above the heading, separated by a blank line.
     */
    private fun buildMessage(activity: Activity, feedbackInfo: FeedbackInfo, appInfo: AppInfo, extraDetails: List<Detail>?): String {
        val builder = StringBuilder()

        val prescript = feedbackInfo.preScript
        if (prescript != null && prescript.isNotEmpty()) {
            builder.append(prescript).append("\r\n\r\n")
        }

        builder.append("Device/User Information:")

        builder.append(DETAIL_LINE_START).append("Android Version: ").append(Build.VERSION.RELEASE)
        builder.append(DETAIL_LINE_START).append("Kernel: ").append(System.getProperty("os.version"))
        builder.append(DETAIL_LINE_START).append("Device Board: ").append(Build.BOARD)
        builder.append(DETAIL_LINE_START).append("Device Brand: ").append(Build.BRAND)
        builder.append(DETAIL_LINE_START).append("Device Name: ").append(Build.DEVICE)
        builder.append(DETAIL_LINE_START).append("Device Model: ").append(Build.MODEL)
        builder.append(DETAIL_LINE_START).append("Device Display: ").append(ldsDeviceUtil.getDisplaySizeText(activity))
        builder.append(DETAIL_LINE_START).append("Device Screen Density: ").append(activity.resources.displayMetrics.density)
        builder.append(DETAIL_LINE_START).append("Device Network: ").append(ldsDeviceUtil.getNetworkInfoText())
        builder.append(DETAIL_LINE_START).append("Application Version: ").append(appInfo.versionName)
        builder.append(DETAIL_LINE_START).append("Application Version Code: ").append(appInfo.versionCode)
        builder.append(DETAIL_LINE_START).append("Application Build Time: ").append(formatTime(activity, appInfo.buildTime))
        builder.append(DETAIL_LINE_START).append("Application Package: ").append(appInfo.package_)
        builder.append(DETAIL_LINE_START).append("Application Install Source: ").append(ldsDeviceUtil.getInstallSource())
        // For example, 2147483648 total and 536870912 available bytes give 2048.00M (512.00M free)
        // in a locale that uses a dot for decimals.
        builder.append(DETAIL_LINE_START).append("Internal Storage: ").append(formatStorage(ldsStorageUtil.getTotalInternalStorageSize(), ldsStorageUtil.getAvailableInternalStorageSize()))
        builder.append(DETAIL_LINE_START).append("External Storage: ").append(formatStorage(ldsStorageUtil.getTotalExternalStorageSize(), ldsStorageUtil.getAvailableExternalStorageSize()))
        builder.append(DETAIL_LINE_START).append("Locale Language: ").append(Locale.getDefault().displayLanguage)

        // Extra details follow the built-in ones in list order, and duplicate keys are all
        // printed.
        extraDetails?.forEach { builder.append(DETAIL_LINE_START).append(it.key).append(": ").append(it.value) }

        val postscript = feedbackInfo.postScript
        if (postscript != null && postscript.isNotEmpty()) {
            builder.append("\r\n\r\n").append(postscript)
        }

        return builder.toString()
    }

    fun formatTime(context: Context, millis: Long): String {
        return DateUtils.formatDateTime(context, millis, DATE_FORMAT_FLAGS)
    }

    fun formatStorage(total: Long, available: Long): String {
        return String.format(FORMAT_STORAGE_TOTAL_AVAILABLE, formatMemorySize(total), formatMemorySize(available))
    }

    @SuppressLint("DefaultLocale")
    fun formatMemorySize(size: Long): String {
        // Divides by 1048576 as a float, so 1572864 bytes gives 1.50M. The decimal separator
        // follows the default locale.
        return String.format(FORMAT_MB, size.toFloat() / (1024 * 1024))
    }

    private fun createIntent(context: Context, appInfo: AppInfo, feedbackInfo: FeedbackInfo, message: String?, files: List<File>?): Intent {
        val intent: Intent

        // && binds tighter than ||, so a non-empty message, a null files list or an empty one
        // selects ACTION_SEND. Only a null or empty message with files selects
        // ACTION_SEND_MULTIPLE.
        if (message != null && !message.isEmpty() || files == null || files.isEmpty()) {
            intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, message)
        } else {
            intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // With a null authority, attachFiles adds nothing and no stream is attached.
            attachFiles(context, appInfo.fileProviderAuthority, intent, files)
        }

        intent.type = FEEDBACK_MIME_TYPE
        intent.putExtra(Intent.EXTRA_EMAIL, feedbackInfo.emailAddresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackInfo.subject)

        return Intent.createChooser(intent, null)
    }

    private fun attachFiles(context: Context, fileProviderAuthority: String?, intent: Intent, files: List<File>?) {
        if (files != null && !files.isEmpty() && fileProviderAuthority != null) {

            val attachmentUris = ArrayList<Uri>()
            for (attachment in files) {
                attachmentUris.add(getAccessibleUri(context, fileProviderAuthority, attachment))
            }

            // The read grant lets the receiving app open the content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachmentUris)
        }
    }

    private fun getAccessibleUri(context: Context, fileProviderAuthority: String, attachment: File): Uri {
        // FileProvider.getUriForFile throws IllegalArgumentException for files outside the
        // provider's configured paths.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            FileProvider.getUriForFile(context, fileProviderAuthority, attachment)
        } else {
            Uri.fromFile(attachment)
        }
    }

    private fun createTempTextFile(message: String): File? {
        try {
            // If externalCacheDir is null, createTempFile uses the default temp directory instead.
            val file = File.createTempFile("info", ".txt", application.externalCacheDir)
            file.writeText(message)
            return file
        } catch (e: IOException) {
            Timber.e(e, "Failed to write Feedback message to temp file")
            return null
        }
    }

    companion object {
        private const val DATE_FORMAT_FLAGS = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR
        /**
         * message/rfc822 steers the chooser toward email apps.
         */
        private const val FEEDBACK_MIME_TYPE = "message/rfc822"
        private const val DETAIL_LINE_START = "\r\n\t"
        private const val FORMAT_MB = "%.2fM"
        private const val FORMAT_STORAGE_TOTAL_AVAILABLE = "%1\$s (%2\$s free)"
    }

}
