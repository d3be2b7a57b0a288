/*
 * Converts the three notification enums to and from their constant names. Writing returns `name`
 * and reading uses `enumValueOf`. Null passes through unchanged in both directions. A string that
 * matches no constant reads back as null instead of throwing. `@JvmStatic` exposes each function
 * as a static method for Java callers.
 */
package org.valnoria.ldstools.model.db.converter

import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.model.data.notification.NotificationAction
import org.valnoria.ldstools.model.data.notification.NotificationAssociatedType
import org.valnoria.ldstools.model.data.notification.NotificationType

object NotificationEnumConverters {

    @JvmStatic
    fun fromNotificationActionToString(value: NotificationAction?): String? {
        return value?.name
    }

    @JvmStatic
    fun fromNotificationTypeToString(value: NotificationType?): String? {
        return value?.name
    }

    @JvmStatic
    fun fromNotificationAssociatedTypeToString(value: NotificationAssociatedType?): String? {
        return value?.name
    }

    @JvmStatic
    fun fromStringToNotificationAction(value: String?): NotificationAction? {
        // `enumValueOf` throws for an unknown or differently-cased name, and the catch turns that
        // into null. For example, "action" with no matching constant yields null.
        return value?.let { try { enumValueOf<NotificationAction>(it) } catch (e: Exception) { null } }
    }

    @JvmStatic
    fun fromStringToNotificationType(value: String?): NotificationType? {
        return value?.let { try { enumValueOf<NotificationType>(it) } catch (e: Exception) { null } }
    }

    @JvmStatic
    fun fromStringToNotificationAssociatedType(value: String?): NotificationAssociatedType? {
        return value?.let { try { enumValueOf<NotificationAssociatedType>(it) } catch (e: Exception) { null } }
    }
}
