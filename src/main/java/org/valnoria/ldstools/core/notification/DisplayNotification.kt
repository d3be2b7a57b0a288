/*
 * Models notifications ready for display as a sealed hierarchy. Each subclass takes its own domain
 * fields, maps its name or display-name parameter onto the shared title or message, and passes the
 * rest to the base constructor. Text comes either as strings or as string resource ids, and both
 * kinds are nullable. The kinds that carry thumbnails share an intermediate sealed class that sets
 * showThumbnail to true and keeps the thumbnail payload private. Because the hierarchy is sealed,
 * a when expression over it without an else must name every subclass, so adding a subclass changes
 * such expressions.
 */
package org.valnoria.ldstools.core.notification

import android.net.Uri
import androidx.annotation.StringRes
import java.time.OffsetDateTime
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

/**
 * Base of every displayable notification. The timestamp is private, so subclasses pass it in
 * through their time parameter but cannot read it back. Either title and message or titleId and
 * messageId may carry the text, and all four default to null.
 */
sealed class DisplayNotification(
    val uuid: String,
    val type: NotificationType,
    val title: String? = null,
    val message: String? = null,
    val action: NotificationAction?,
    private val timestamp: OffsetDateTime,
    val showThumbnail: Boolean = false,
    @StringRes val titleId: Int? = null,
    @StringRes val messageId: Int? = null,
) {
    /**
     * Sets showThumbnail to true for every subclass. thumbnailData accepts any type: the nested
     * subclasses pass either a Uri or an untyped value, and each uses displayName as the title.
     */
    sealed class ThumbnailNotification(
        uuid: String,
        type: NotificationType,
        title: String?,
        message: String?,
        action: NotificationAction?,
        time: OffsetDateTime,
        @Suppress("unused")
        private val thumbnailData: Any?,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = time,
        showThumbnail = true,
    ) {
        /**
         * householdUuid stays private while individualUuid and unitNumber are public, and the
         * nullable uri becomes the thumbnail payload.
         */
        class IndividualNotification(
            uuid: String,
            type: NotificationType,
            val individualUuid: String,
            @Suppress("unused")
            private val householdUuid: String,
            val unitNumber: Long,
            displayName: String,
            message: String,
            action: NotificationAction?,
            time: OffsetDateTime,
            val proxyIndividual: Boolean,
            uri: Uri?,
        ) : ThumbnailNotification(uuid, type, displayName, message, action, time, uri)

        /**
         * Has the same shape as IndividualNotification plus a public recordId, and
         * covenantPathType is kept private.
         */
        class CovenantPathThumbnailNotification(
            uuid: String,
            type: NotificationType,
            val recordId: String,
            val individualUuid: String,
            val unitNumber: Long,
            @Suppress("unused")
            private val covenantPathType: CovenantPathType,
            displayName: String,
            message: String,
            action: NotificationAction?,
            time: OffsetDateTime,
            val proxyIndividual: Boolean,
            uri: Uri?,
        ) : ThumbnailNotification(uuid, type, displayName, message, action, time, uri)

        /**
         * Its thumbnailData is typed Any? instead of Uri? and goes straight to the parent, and
         * missionEraUuid is public.
         */
        class ReturnedMissionaryNotification(
            uuid: String,
            type: NotificationType,
            val individualUuid: String,
            @Suppress("unused")
            val missionEraUuid: String,
            displayName: String,
            message: String,
            action: NotificationAction?,
            time: OffsetDateTime,
            val proxyIndividual: Boolean,
            thumbnailData: Any?,
        ) : ThumbnailNotification(uuid, type, displayName, message, action, time, thumbnailData)
    }

    /**
     * Passes every base field straight through, including showThumbnail and the resource ids.
     * MessageNotification, QuarterlyReportNotification and UpdateRequiredNotification have this
     * exact constructor shape.
     */
    class CovenantPathFallbackNotification(
        uuid: String,
        type: NotificationType,
        title: String? = null,
        message: String? = null,
        action: NotificationAction?,
        time: OffsetDateTime,
        showThumbnail: Boolean = false,
        @StringRes titleId: Int? = null,
        @StringRes messageId: Int? = null,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = time,
        showThumbnail = showThumbnail,
        titleId = titleId,
        messageId = messageId,
    )

    /**
     * displayName becomes the title and is private, so callers read it through title.
     * showThumbnail keeps its false default and the resource ids stay null.
     */
    class HouseholdNotification(
        uuid: String,
        type: NotificationType,
        val householdUuid: String,
        val unitNumber: Long,
        private val displayName: String,
        message: String,
        action: NotificationAction?,
        time: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = displayName,
        message = message,
        action = action,
        timestamp = time,
    )

    /**
     * Passes fields through exactly as CovenantPathFallbackNotification does, so only the subclass
     * type tells them apart in a when branch.
     */
    class MessageNotification(
        uuid: String,
        type: NotificationType,
        title: String? = null,
        message: String? = null,
        action: NotificationAction?,
        time: OffsetDateTime,
        showThumbnail: Boolean = false,
        @StringRes titleId: Int? = null,
        @StringRes messageId: Int? = null,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = time,
        showThumbnail = showThumbnail,
        titleId = titleId,
        messageId = messageId,
    )

    /**
     * Reverses the usual mapping: displayName fills message, while the separate nullable title
     * fills title. moveId and validationType are private and may be null.
     */
    class MoveRecordNotification(
        uuid: String,
        type: NotificationType,
        private val moveId: String?,
        private val validationType: RecordValidationType?,
        title: String?,
        displayName: String,
        action: NotificationAction?,
        time: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = displayName,
        action = action,
        timestamp = time,
    )

    /**
     * Its parameter order differs from the other subclasses, with unitNumber first and type last,
     * so positional calls must follow it. name becomes the title.
     */
    class OrganizationNotification(
        @Suppress("unused")
        private val unitNumber: Long,
        uuid: String,
        val organizationUuid: String,
        val orgType: String,
        private val name: String,
        message: String,
        time: OffsetDateTime,
        action: NotificationAction?,
        type: NotificationType,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = name,
        message = message,
        action = action,
        timestamp = time,
    )

    /**
     * title may be null while message is required, and unitNumber, individualUuid and
     * householdUuid are all public.
     */
    class ProfileUpdateNotification(
        val unitNumber: Long,
        uuid: String,
        val individualUuid: String,
        val householdUuid: String,
        title: String?,
        message: String,
        time: OffsetDateTime,
        action: NotificationAction?,
        type: NotificationType,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = time,
    )

    /**
     * Uses the same pass-through shape as CovenantPathFallbackNotification, so titleId and
     * messageId can supply the text from resources instead.
     */
    class QuarterlyReportNotification(
        uuid: String,
        type: NotificationType,
        title: String? = null,
        message: String? = null,
        action: NotificationAction?,
        time: OffsetDateTime,
        showThumbnail: Boolean = false,
        @StringRes titleId: Int? = null,
        @StringRes messageId: Int? = null,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = time,
        showThumbnail = showThumbnail,
        titleId = titleId,
        messageId = messageId,
    )

    /**
     * name is nullable and becomes the title, so a UnitNotification can reach display with a null
     * title. unitNumber is private.
     */
    class UnitNotification(
        uuid: String,
        type: NotificationType,
        private val unitNumber: Long,
        private val name: String?,
        message: String,
        action: NotificationAction?,
        time: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = name,
        message = message,
        action = action,
        timestamp = time,
    )

    /**
     * Shares the pass-through shape of the fallback, message and quarterly-report kinds, and all
     * its text fields default to null.
     */
    class UpdateRequiredNotification(
        uuid: String,
        type: NotificationType,
        title: String? = null,
        message: String? = null,
        action: NotificationAction?,
        time: OffsetDateTime,
        showThumbnail: Boolean = false,
        @StringRes titleId: Int? = null,
        @StringRes messageId: Int? = null,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = time,
        showThumbnail = showThumbnail,
        titleId = titleId,
        messageId = messageId,
    )
}
