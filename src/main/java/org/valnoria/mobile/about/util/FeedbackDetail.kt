/*
 * Holds the settings for a feedback form: app information, target address, categories, optional
 * prefilled values and file attachments. It is Serializable so it can be passed as a whole, and
 * construction fails if attachments come without a content-provider authority.
 */
package org.valnoria.mobile.about.util

import android.Manifest
import android.os.Build
import java.io.File
import java.io.Serializable

data class FeedbackDetail(
    val applicationInformation: ApplicationInformation,
    val feedbackEmail: String,
    val categories: Categories,
    val additionalDetails: AdditionalDetails? = null,
    val customAdditionalDetailsHtml: String? = null,
    val attachments: ArrayList<File>? = null,
    val authority: String? = null, // used for content providers (attachments)
    val customSubject: String? = null,
    val initialName: String? = null,
    val initialEmail: String? = null,
    val initialCategory: String? = null,
    val showDevSendEmail: Boolean = false,
    val feedbackContentPermissions: List<PermissionDetails> = buildList {
        /**
         * The default list depends on the running API level. Internet is always included, the
         * notifications group is added from API 33, and exact alarms from API 31.
         */
        add(PermissionDetails(name = "Internet", permission = Manifest.permission.INTERNET))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(PermissionDetails(name = "Notifications", permission = Manifest.permission_group.NOTIFICATIONS))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            add(PermissionDetails(name = "Alarms", permission = Manifest.permission.SCHEDULE_EXACT_ALARM))
        }
    }
): Serializable {
    init {
        // Non-empty attachments with a null, empty or blank authority throw IllegalStateException.
        // Null or empty attachments pass with any authority.
        if (attachments?.isNotEmpty() == true && (authority.isNullOrBlank())) {
            error ("Can't have attachments and not provide an authority.")
        }
    }
}
