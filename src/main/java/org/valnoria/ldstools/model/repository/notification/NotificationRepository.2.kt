package org.valnoria.ldstools.model.repository.notification

import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import org.valroro.membertools.shared.sync.dto.DtoNotification
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAction
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAssociatedType
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification
import org.valnoria.ldstools.util.DateUtil

/**
 * Returns null when uuid, message or type is missing, or type names no NotificationType constant.
 * Unknown action or associatedType names become null instead of dropping the notification. Missing
 * priority sorts as Int.MAX_VALUE and missing or unparseable timestamps fall back to
 * DateUtil.OFFSET_DAWN_OF_TIME.
 */
fun DtoNotification.toToolsNotification(proxy: Boolean): ToolsNotification? = ToolsNotification(
    uuid = uuid ?: return null,
    type = type?.let { runCatching { NotificationType.valueOf(it) }.getOrNull() } ?: return null,
    message = message ?: return null,
    action = action?.let { runCatching { NotificationAction.valueOf(it) }.getOrNull() },
    associatedId = associatedId,
    associatedType = associatedType?.let { runCatching { NotificationAssociatedType.valueOf(it) }.getOrNull() },
    null, // seventh constructor parameter is always passed empty here
    priority = priority ?: Int.MAX_VALUE,
    isSilent = silent == true,
    dateTime = timestamp?.toOffsetDateTime() ?: DateUtil.OFFSET_DAWN_OF_TIME,
    isProxy = proxy,
)


/**
 * Accepts only ISO offset form, such as "2024-01-02T03:04:05+01:00". Text without an offset fails,
 * is logged, and yields null.
 */
private fun String.toOffsetDateTime(): OffsetDateTime? =
    try {
        OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    } catch (e: DateTimeParseException) {
        Logger.i(e) { "Failed to parse datetime" }
        null
    }
