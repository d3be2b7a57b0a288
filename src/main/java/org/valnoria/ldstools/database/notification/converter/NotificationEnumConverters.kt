/*
 * Lets Room store the three notification enums as text columns by their constant names and read
 * them back. Writing takes the enum's name. Reading uses valueOf, and a stored string that matches
 * no constant comes back as null instead of throwing, so loading a row does not fail on such a
 * value. Null maps to null in both directions.
 */
package org.valnoria.ldstools.database.notification.converter

import androidx.room.TypeConverter
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAction
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAssociatedType
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType

object NotificationEnumConverters {

    @TypeConverter
    @JvmStatic
    fun fromNotificationActionToString(value: NotificationAction?): String? {
        // The stored text is the exact constant name, so renaming a constant changes what older
        // rows must match to read back.
        return value?.name
    }

    @TypeConverter
    @JvmStatic
    fun fromNotificationTypeToString(value: NotificationType?): String? {
        return value?.name
    }

    @TypeConverter
    @JvmStatic
    fun fromNotificationAssociatedTypeToString(value: NotificationAssociatedType?): String? {
        return value?.name
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToNotificationAction(value: String?): NotificationAction? {
        return if (value == null)
            null
        else {
            try {
                // valueOf is case-sensitive, so "person" yields null here while "PERSON" yields
                // PERSON.
                NotificationAction.valueOf(value)
            } catch (ignored: Exception) {
                null
            }
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToNotificationType(value: String?): NotificationType? {
        return if (value == null)
            null
        else {
            try {
                NotificationType.valueOf(value)
            } catch (ignored: Exception) {
                null
            }
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToNotificationAssociatedType(value: String?): NotificationAssociatedType? {
        return if (value == null)
            null
        else {
            try {
                NotificationAssociatedType.valueOf(value)
            } catch (ignored: Exception) {
                null
            }
        }
    }

}
