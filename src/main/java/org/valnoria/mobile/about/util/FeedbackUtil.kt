/*
 * Assembles a feedback report about the device, the app and the user's description, then sends it
 * either as a background upload job or as an email intent. sendFeedback is the only entry point
 * that builds a report. It calls createFeedback twice, once for HTML and once for plain text.
 * createFeedback appends sections to one shared StringBuilder in a fixed order through the add*
 * helpers. Those helpers share the header, bold and newline helpers, so a single htmlFormat flag
 * switches every section's markup at once.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.webkit.WebViewCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Locale
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.AboutEmailUtil
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.work.FeedbackWorker
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsDeviceUtil
import org.valnoria.mobile.util.LdsStorageUtil

/**
 * Holds one instance each of its device, storage, remote-config and encryption helpers, built from
 * the given Application and reused for every report it builds.
 */
class FeedbackUtil(private val application: Application) {

    private val deviceUtil = LdsDeviceUtil(application)
    private val ldsStorageUtil = LdsStorageUtil()
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)
    private val encryptUtil = EncryptUtil()

    fun getFeedbackSuccessMessage(appName: String): String {
        return application.getString(R.string.feedback_submit_success, appName)
    }

    fun getAttachmentFailedMessage(): String {
        return application.getString(R.string.feedback_form_attachment_failed)
    }

    /**
     * Returns a display name for a picked image by querying the content resolver. It returns an
     * empty string when the query returns null or finds no rows.
     */
    fun getImageName(selectedImageUri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
        application.contentResolver.query(selectedImageUri, projection, null, null, null)?.use { cursor ->

            var uri = selectedImageUri
            // The rewritten uri is used only for the scheme test below; the cursor was already
            // queried with the original uri.
            if (selectedImageUri.toString().startsWith("content://com.android.gallery3d.provider")) {
                uri = Uri.parse(selectedImageUri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"))
            }

            // An empty cursor has no row to read, so it yields an empty name.
            if (!cursor.moveToFirst()) return ""
            var columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (uri.toString().startsWith("content://"))
                columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)

            return cursor.getString(columnIndex)
        }
        return ""
    }

    /**
     * Returns true whenever it finishes, whichever branch runs; it does not report whether the
     * queued work or the email later succeeds. A blank or null overrideRecipientEmail selects the
     * background upload, and any other value selects the email intent.
     */
    fun sendFeedback(
        feedbackDetail: FeedbackDetail,
        senderName: String,
        senderEmail: String,
        category: String,
        description: String,
        attachments: List<AttachmentItem>? = null,
        appAttachments: List<AttachmentItem>? = null,
        overrideRecipientEmail: String? = null,
        sendEmailIntent: (Intent) -> Unit = {},
    ): Boolean {
        // Picked attachments come first and app attachments after them; each is kept as its name
        // plus its uri string so it can be passed to the worker's input data.
        val attachmentList = mutableListOf<Attachment>()
        attachments?.forEach {
            attachmentList += Attachment(it.name, it.uri.toString())
        }
        appAttachments?.forEach {
            attachmentList += Attachment(it.name, it.uri.toString())
        }

        // Both bodies come from the same inputs and differ only in markup: the worker gets both,
        // while the email intent gets only the HTML one.
        val htmlFeedbackText = createFeedback(application, description, feedbackDetail, true, senderName)
        val plainFeedbackText = createFeedback(application, description, feedbackDetail, false, senderName)

        val appName = feedbackDetail.applicationInformation.name
        // A custom subject wins; otherwise, for appName "Notes", versionName "2.1" and category
        // "Bug", the subject is "Notes: Android: 2.1: Bug".
        val subject = feedbackDetail.customSubject ?: "$appName: Android: ${feedbackDetail.applicationInformation.versionName}: $category"

        // isNullOrBlank treats whitespace-only overrides like null, so they fall back to the
        // configured feedback address.
        val recipientEmail = if (overrideRecipientEmail.isNullOrBlank()) feedbackDetail.feedbackEmail else overrideRecipientEmail
        val emailDomain = AboutEmailUtil.getDomain(recipientEmail)
        val noReplyEmail = "noReply@$emailDomain"
        // Spaces are stripped from the app name, so "My Notes" gives "MyNotes@bounce." followed by
        // the recipient's domain.
        val bounceEmail = "${appName.replace(" ", "")}@bounce.$emailDomain"

        if (overrideRecipientEmail.isNullOrBlank()) {
            // The request carries a CONNECTED network constraint, so WorkManager holds it until a
            // network is available. Credentials are decrypted here and become empty strings when
            // decryption yields null.
            val compressWork = OneTimeWorkRequestBuilder<FeedbackWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    FeedbackWorker.createInputData(
                        username = encryptUtil.decrypt(aboutRemoteConfigPrefs.feedbackUsername).orEmpty(),
                        password = encryptUtil.decrypt(aboutRemoteConfigPrefs.feedbackPassword).orEmpty(),
                        baseUrl = aboutRemoteConfigPrefs.feedbackBaseUrl,
                        recipientEmail = recipientEmail,
                        noReplyEmail = noReplyEmail,
                        bounceEmail = bounceEmail,
                        subject = subject,
                        feedbackHtmlBody = htmlFeedbackText,
                        feedbackPlainBody = plainFeedbackText,
                        appName = appName,
                        attachments = attachmentList,
                        senderEmail = senderEmail,
                        senderName = senderName,
                    )
                )
                .build()

            WorkManager.getInstance(application).enqueue(compressWork)
        } else {
            // The email intent attaches the original uris of both lists in the same order as
            // attachmentList, and the caller decides how to launch it.
            sendEmailIntent(
                AboutEmailUtil.getSendEmailIntent(
                    emailAddress = overrideRecipientEmail,
                    subject = subject,
                    body = htmlFeedbackText,
                    isHTML = true,
                    attachments = (attachments.orEmpty() + appAttachments.orEmpty()).map { it.uri },
                )
            )
        }

        return true
    }

    /**
     * Sections are appended in a fixed order: description, user info, system info, app info,
     * additional details, then the custom HTML. In HTML mode the whole text is wrapped in html and
     * body tags.
     */
    private fun createFeedback(
        context: Context,
        description: String?,
        feedbackDetail: FeedbackDetail,
        htmlFormat: Boolean,
        senderName: String,
    ): String {
        val feedbackText = StringBuilder()
        if (htmlFormat) {
            feedbackText.append("<html><body>")
        }
        // A null description omits the Description section entirely, while an empty one still
        // writes its header.
        if (description != null) {
            getDescription(feedbackText, description, htmlFormat)
        }

        // User Info
        addUserInfo(feedbackText, senderName, htmlFormat)

        // System Info
        addSystemInfo(context, feedbackText, htmlFormat, feedbackDetail.feedbackContentPermissions)

        // Application Info
        addAppInfo(
            feedbackText,
            feedbackDetail.applicationInformation.versionName,
            feedbackDetail.applicationInformation.versionCode,
            feedbackDetail.applicationInformation.buildTime,
            feedbackDetail.applicationInformation.packageName,
            htmlFormat
        )

        addAdditionalDetails(feedbackText, feedbackDetail, htmlFormat)

        if (htmlFormat) {
            feedbackText.append(feedbackDetail.customAdditionalDetailsHtml)
        } else {
            // In plain mode the custom HTML is parsed with HtmlCompat and converted to text with
            // toString before it is appended.
            feedbackText.append(feedbackDetail.customAdditionalDetailsHtml?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) }.toString())
        }

        if (htmlFormat) {
            feedbackText.append("<br/>")
            feedbackText.append("</body>")
            feedbackText.append("<br/>")
            feedbackText.append("</html>")
        }

        return feedbackText.toString()
    }

    /**
     * In HTML mode each "\n" in the description becomes a line break, followed by four breaks
     * before the next section. Plain text keeps the description as typed, followed by two
     * newlines.
     */
    private fun getDescription(feedbackText: java.lang.StringBuilder, description: String, htmlFormat: Boolean) {
        val newlineChar = getNewlineChar(htmlFormat)

        if (htmlFormat) {
            val formattedDescription = description.replace("\n", "<br/>")
            feedbackText.append("<b>Description</b>")
            feedbackText.append("<br/>")
            feedbackText.append(formattedDescription + "<br/>" + "<br/>")
            feedbackText.append("<br/>" + "<br/>")

        } else {
            feedbackText.append(formatHeader("Description", htmlFormat))
            feedbackText.append(newlineChar)
            feedbackText.append(description)
            feedbackText.append(newlineChar)
            feedbackText.append(newlineChar)
        }
    }

    /**
     * Writes the sender name as given; a null name would print as "null".
     */
    private fun addUserInfo(feedbackText: StringBuilder, feedbackName: String?, htmlFormat: Boolean) {
        val newlineChar = getNewlineChar(htmlFormat)
        feedbackText.append(formatHeader("User Info", htmlFormat))
        feedbackText.append(newlineChar)
        feedbackText.append("Feedback Name: $feedbackName")
        feedbackText.append(newlineChar)
        feedbackText.append(newlineChar)
    }

    /**
     * Device details come from Build, the default Locale, the resources' display metrics and the
     * system property os.version, plus the device, storage and network helpers. Permissions are
     * listed only when the list is non-empty, one per line with true, false or Unset.
     */
    private fun addSystemInfo(context: Context, feedbackText: StringBuilder, htmlFormat: Boolean, feedbackContentPermissions: List<PermissionDetails> = listOf()) {
        val newlineChar = getNewlineChar(htmlFormat)

        feedbackText.append(formatHeader("System Info", htmlFormat))
        feedbackText.append(newlineChar)
        feedbackText.append("Device locale: ").append(Locale.getDefault().displayLanguage)
        feedbackText.append(newlineChar)
        feedbackText.append("Android version: ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})")
        feedbackText.append(newlineChar)
        feedbackText.append("Device manufacturer: ${Build.MANUFACTURER}")
        feedbackText.append(newlineChar)
        feedbackText.append("Device brand: ${Build.BRAND}")
        feedbackText.append(newlineChar)
        feedbackText.append("Device model: ${Build.MODEL}")
        feedbackText.append(newlineChar)
        feedbackText.append("Device device: ${Build.DEVICE}")
        feedbackText.append(newlineChar)
        feedbackText.append("Device display: ").append(deviceUtil.getDisplaySizeText(context))
        feedbackText.append(newlineChar)
        feedbackText.append("Screen density: ${context.resources.displayMetrics.density}")
        feedbackText.append(newlineChar)
        feedbackText.append("OS Theme: ").append(getDarkThemeText(context))
        feedbackText.append(newlineChar)
        feedbackText.append("Kernel: ${System.getProperty("os.version")}")
        feedbackText.append(newlineChar)
        feedbackText.append("WebView implementation: ${getCurrentWebViewInfo(application, deviceUtil)}")
        feedbackText.append(newlineChar)
        feedbackText.append("Internal Storage: ${formatStorage(ldsStorageUtil.totalInternalStorageSize, ldsStorageUtil.availableInternalStorageSize)}")
        feedbackText.append(newlineChar)
        feedbackText.append("External Storage: ${formatStorage(ldsStorageUtil.totalExternalStorageSize, ldsStorageUtil.availableExternalStorageSize)}")
        feedbackText.append(newlineChar)
        feedbackText.append("Network: ").append(deviceUtil.getNetworkInfoText())
        // A new NetworkUtil is built from the system ConnectivityManager on every call to read the
        // active network details.
        val connectivityManager = (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val networkUtil = NetworkUtil(connectivityManager)
        feedbackText.append(newlineChar)
        feedbackText.append("Network details: ").append(networkUtil.activeNetworkInfo)
        feedbackText.append(newlineChar)
        feedbackText.append(newlineChar)

        if (feedbackContentPermissions.isNotEmpty()) {
            feedbackText.append(formatHeader("Permissions", htmlFormat))
            feedbackContentPermissions.forEach { permissionDetails ->
                feedbackText.append(newlineChar)
                feedbackText.append(permissionDetails.name)
                // checkSelfPermission reports the current grant state for this app, which
                // permissionText then maps to text.
                feedbackText.append(": ").append(permissionText(ContextCompat.checkSelfPermission(context, permissionDetails.permission)))
            }
            feedbackText.append(newlineChar)
            feedbackText.append(newlineChar)
        }
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK so only the night-mode bits decide the label. Null
     * resources or configuration fall through to "UNKNOWN".
     */
    private fun getDarkThemeText(context: Context): String {
        val resources = context.resources
        val configuration = resources?.configuration
        val currentNightMode = configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> "DARK"
            Configuration.UI_MODE_NIGHT_NO -> "LIGHT"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> "No Mode set"
            else -> "UNKNOWN"
        }
    }

    /**
     * Writes version, version code, build time, package and install source, each on its own line
     * under one header.
     */
    private fun addAppInfo(
        feedbackText: java.lang.StringBuilder,
        versionName: String,
        versionCode: Int,
        buildTime: String,
        packageName: String,
        htmlFormat: Boolean
    ) {
        val newlineChar = getNewlineChar(htmlFormat)

        feedbackText.append(formatHeader("Application Information", htmlFormat))
        feedbackText.append(newlineChar)
        feedbackText.append("Version: ").append(versionName)
        feedbackText.append(newlineChar)
        feedbackText.append("Version Code: ").append(versionCode)
        feedbackText.append(newlineChar)
        feedbackText.append("Build Time: ").append(buildTime)
        feedbackText.append(newlineChar)
        feedbackText.append("Package: ").append(packageName)
        feedbackText.append(newlineChar)
        feedbackText.append("Install Source: ").append(deviceUtil.getInstallSource())
        feedbackText.append("<br/><br/>")
    }

    /**
     * Returns without writing anything when additionalDetails is null or empty, so no empty header
     * appears.
     */
    private fun addAdditionalDetails(feedbackText: StringBuilder, feedbackDetail: FeedbackDetail, htmlFormat: Boolean) {
        val newlineChar = getNewlineChar(htmlFormat)

        val additionalDetails = feedbackDetail.additionalDetails
        if (additionalDetails.isNullOrEmpty()) return

        feedbackText.append(formatHeader("Additional Details", htmlFormat))
        // Each pair is written as a break tag followed by "label: value".
        additionalDetails.forEach { (label: String?, value: String?) ->
            feedbackText.append(DETAIL_LINE_START).append(label).append(": ").append(value)
        }
        feedbackText.append(newlineChar)
        feedbackText.append(newlineChar)
    }

    /**
     * Wraps the header in bold tags in HTML mode; in plain mode it returns the header text
     * unchanged.
     */
    private fun formatHeader(header: String, htmlFormat: Boolean): String {
        return getBoldStartChar(htmlFormat) + header + getBoldEndChar(htmlFormat)
    }

    private fun getBoldEndChar(htmlFormat: Boolean): String {
        return if (htmlFormat) "</b>" else ""
    }

    private fun getBoldStartChar(htmlFormat: Boolean): String {
        return if (htmlFormat) "<b>" else ""
    }

    private fun getNewlineChar(htmlFormat: Boolean): String {
        return if (htmlFormat) "<br/>" else "\n"
    }

    /**
     * Maps checkSelfPermission results to "true" or "false"; any other code gives "Unset".
     */
    private fun permissionText(permissionResult: Int): String {
        return when (permissionResult) {
            PackageManager.PERMISSION_DENIED -> "false"
            PackageManager.PERMISSION_GRANTED -> "true"
            else -> "Unset"
        }
    }

    companion object {

        private const val DETAIL_LINE_START = "<br/>"
        /**
         * Positional format: argument 1 is the total size and argument 2 the free size.
         */
        private const val FORMAT_STORAGE_TOTAL_AVAILABLE = "%1\$s (%2\$s free)"
        private const val FORMAT_MB = "%.2fM"
        private const val ONE_MB = 1024 * 1024L

        /**
         * Both sizes are shown in megabytes: total 2147483648 and available 536870912 give
         * "2048.00M (512.00M free)". The decimal separator follows the default locale, because
         * String.format is called without an explicit locale.
         */
        fun formatStorage(totalByteSize: Long, availableByteSize: Long): String {
            return String.format(
                FORMAT_STORAGE_TOTAL_AVAILABLE,
                formatMemorySize(totalByteSize),
                formatMemorySize(availableByteSize),
            )
        }

        /**
         * Divides by 1024 * 1024 as floats and rounds to two decimals, so 1572864 bytes gives
         * "1.50M".
         */
        fun formatMemorySize(byteSize: Long): String {
            return String.format(FORMAT_MB, byteSize.toFloat() / ONE_MB)
        }

        /**
         * Reports the package and version of the current WebView provider. When WebViewCompat
         * returns null, it labels the result as bundled and looks up a version name through
         * deviceUtil instead.
         */
        fun getCurrentWebViewInfo(context: Context, deviceUtil: LdsDeviceUtil): String {
            val webviewPackage = WebViewCompat.getCurrentWebViewPackage(context)
            return if (webviewPackage != null)
                "Package: [" + webviewPackage.packageName + "]  Version: [" + webviewPackage.versionName + "]"
            else {
                "Package: [Bundled Webview] Version: [" + deviceUtil.getPackageVersionName("com.google.android.webview") + "]"
            }
        }
    }
}
