/*
 * Models notifications as a sealed hierarchy of display-ready values. Each subclass maps its own
 * fields onto the shared uuid, type, title, message, action and timestamp of the base class. Most
 * subclasses pass finished title and message strings. MessageNotification can instead pass string
 * resource ids, which leaves title and message null, so a renderer has to check both forms. Only
 * ThumbnailNotification subclasses set showThumbnail to true. MoveRecordNotification derives its
 * status text, status icon, color and direction icon from its validation result and notification
 * type.
 */
package org.valnoria.ldstools.model.data.notification

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.time.OffsetDateTime
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAction
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeExport
import org.valnoria.ldstools.ui.icons.outlined.HomeImport
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Text comes either as strings (title and message) or as resource ids (titleId and messageId). No
 * subclass shown sets both, so whichever pair is null is the one not in use. showThumbnail stays
 * at its default of false unless a subclass passes it.
 */
sealed class DisplayNotification(
    val uuid: String,
    val type: NotificationType,
    val title: String? = null,
    val message: String? = null,
    val action: NotificationAction?,
    val timestamp: OffsetDateTime,
    val showThumbnail: Boolean = false,
    val titleId: Int? = null,
    val messageId: Int? = null,
) {

    /**
     * Keeps the given title and message as they are and adds the individual, household and unit
     * identifiers next to them.
     */
    class ProfileUpdateNotification(
        uuid: String,
        val individualUuid: String,
        val unitNumber: Long,
        val householdUuid: String,
        type: NotificationType,
        title: String,
        message: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = timestamp,
    )

    /**
     * The organization name becomes the base title. orgType is kept as a raw String, not an enum.
     */
    class OrganizationNotification(
        uuid: String,
        type: NotificationType,
        val organizationUuid: String,
        val orgType: String,
        val unitNumber: Long,
        val name: String,
        message: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = name,
        message = message,
        action = action,
        timestamp = timestamp,
    )

    /**
     * displayName serves as the base title, so the title and the household's display name are
     * always the same text.
     */
    class HouseholdNotification(
        uuid: String,
        type: NotificationType,
        val householdUuid: String,
        val unitNumber: Long,
        val displayName: String,
        message: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = displayName,
        message = message,
        action = action,
        timestamp = timestamp,
    )

    /**
     * Because the class is sealed, only the three nested classes can extend it. thumbnailData is
     * typed Any? and may be null, so a consumer must handle a missing thumbnail and decide for
     * itself how to read the value.
     */
    sealed class ThumbnailNotification(
        uuid: String,
        type: NotificationType,
        title: String,
        message: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
        val thumbnailData: Any?,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = timestamp,
        showThumbnail = true,
    ) {
        // displayName becomes the title. photoEnabled and proxyIndividual are only stored here,
        // and nothing in this class reads them.
        class IndividualNotification(
            uuid: String,
            type: NotificationType,
            val individualUuid: String,
            val householdUuid: String,
            val unitNumber: Long,
            displayName: String,
            message: String,
            action: NotificationAction?,
            timestamp: OffsetDateTime,
            val photoEnabled: Boolean,
            val proxyIndividual: Boolean,
            thumbnailData: Any?,
        ) : ThumbnailNotification(
            uuid = uuid,
            type = type,
            title = displayName,
            message = message,
            action = action,
            timestamp = timestamp,
            thumbnailData = thumbnailData,
        )

        // Identifies the mission era by missionEraUuid instead of by household or unit number.
        class ReturnedMissionaryNotification(
            uuid: String,
            type: NotificationType,
            val individualUuid: String,
            val missionEraUuid: String,
            displayName: String,
            message: String,
            action: NotificationAction?,
            timestamp: OffsetDateTime,
            val photoEnabled: Boolean,
            val proxyIndividual: Boolean,
            thumbnailData: Any?,
        ) : ThumbnailNotification(
            uuid = uuid,
            type = type,
            title = displayName,
            message = message,
            action = action,
            timestamp = timestamp,
            thumbnailData = thumbnailData,
        )

        // Carries three ways to point at the person: the string recordId, the individualUuid and
        // the numeric individualId.
        class CovenantPathNotification(
            uuid: String,
            type: NotificationType,
            val recordId: String,
            val individualUuid: String,
            val unitNumber: Long,
            val individualId: Long,
            displayName: String,
            message: String,
            action: NotificationAction?,
            timestamp: OffsetDateTime,
            val photoEnabled: Boolean,
            val proxyIndividual: Boolean,
            thumbnailData: Any?,
        ) : ThumbnailNotification(
            uuid = uuid,
            type = type,
            title = displayName,
            message = message,
            action = action,
            timestamp = timestamp,
            thumbnailData = thumbnailData,
        )
    }

    /**
     * The parameter roles shift here: title stays the title, but displayName is stored as the base
     * message, not as the title.
     */
    class MoveRecordNotification(
        uuid: String,
        type: NotificationType,
        val moveId: String,
        val validationType: RecordValidationType?,
        title: String,
        displayName: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = displayName,
        action = action,
        timestamp = timestamp,
    ) {
        // Without a validation result the move succeeded; the text depends on its direction
        val statusTextId: Int
            get() {
                // Order matters: a non-null validation result wins over the move direction, so its
                // messageId is used even for a move-out. For example, a null validationType with
                // type MOVE_RECORD_OUT gives move_out_successful. Any other type with a null
                // validationType throws IllegalStateException.
                return when {
                    validationType != null -> validationType.messageId
                    type == NotificationType.MOVE_RECORD_IN -> R.string.move_in_successful
                    type == NotificationType.MOVE_RECORD_OUT -> R.string.move_out_successful
                    else -> error("Invalid Move Type")
                }
            }

        val statusImage: ImageVector
            get() {
                // There are three outcomes. Null means success. A value in the pending set means
                // the move is still waiting. Any other validation value counts as a failure and
                // shows the error icon.
                return when (validationType) {
                    null -> Icons.Filled.Check
                    in RecordValidationType.pending -> Icons.Filled.Info
                    else -> Icons.Filled.Error
                }
            }

        /**
         * Marked Composable because it reads MaterialTheme.colorScheme from the current
         * composition. It splits cases the same way as statusImage, so the icon and its color
         * always agree.
         */
        @Composable
        fun getStatusColor(): Color {
            return when (validationType) {
                null -> AppTheme.colors.success
                in RecordValidationType.pending -> MaterialTheme.colorScheme.onSurfaceVariant
                else -> MaterialTheme.colorScheme.error
            }
        }

        /**
         * Depends only on the type, not on the validation result. Unlike statusTextId, it throws
         * for a non-move type even when validationType is set.
         */
        val icon: ImageVector
            get() {
                return when (type) {
                    NotificationType.MOVE_RECORD_IN -> AppIcons.Outlined.HomeImport
                    NotificationType.MOVE_RECORD_OUT -> AppIcons.Outlined.HomeExport
                    else -> error("Invalid Move Type")
                }
            }
    }

    /**
     * The unit's name is used as the base title.
     */
    class UnitNotification(
        uuid: String,
        type: NotificationType,
        val unitNumber: Long,
        val name: String,
        message: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = name,
        message = message,
        action = action,
        timestamp = timestamp,
    )

    /**
     * Offers two constructors, so a message can come either as literal text or as resource ids.
     */
    class MessageNotification : DisplayNotification {

        /**
         * The literal-text form leaves titleId and messageId null.
         */
        constructor(
            uuid: String,
            type: NotificationType,
            title: String,
            message: String,
            action: NotificationAction?,
            timestamp: OffsetDateTime,
        ) : super(
            uuid = uuid,
            type = type,
            title = title,
            message = message,
            action = action,
            timestamp = timestamp,
        )

        /**
         * The resource form leaves title and message null. messageId may also be null, which
         * leaves the notification with a title and no body at all.
         */
        constructor(
            uuid: String,
            type: NotificationType,
            titleId: Int,
            messageId: Int?,
            action: NotificationAction?,
            timestamp: OffsetDateTime,
        ) : super(
            uuid = uuid,
            type = type,
            action = action,
            timestamp = timestamp,
            titleId = titleId,
            messageId = messageId,
        )
    }

    /**
     * Has the same shape as the literal-text MessageNotification. Only its class differs, which
     * lets a when over the sealed type tell it apart.
     */
    class QuarterlyReportNotification(
        uuid: String,
        type: NotificationType,
        title: String,
        message: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = timestamp,
    )

    /**
     * Also has the same fields as QuarterlyReportNotification. Only the subclass identity
     * separates the two, since both take the same inputs.
     */
    class UpdateRequiredNotification(
        uuid: String,
        type: NotificationType,
        title: String,
        message: String,
        action: NotificationAction?,
        timestamp: OffsetDateTime,
    ) : DisplayNotification(
        uuid = uuid,
        type = type,
        title = title,
        message = message,
        action = action,
        timestamp = timestamp,
    )
}
