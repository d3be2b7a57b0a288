/*
 * Defines the Room row for one notification, keyed by uuid. The enum fields are stored through
 * NotificationEnumConverters, and the DAO filters and sorts on priority, shown, proxy and
 * timestamp.
 */
package org.valnoria.ldstools.database.notification.entities.notification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * priority defaults to Int.MAX_VALUE, which sorts last and is above the DAO's cutoff of 1000, so a
 * notification built without a priority never appears in findNotificationsToShowFlow. timestamp
 * defaults to the epoch at UTC. shown and proxy default to false in Kotlin and also get a SQL
 * default of 0.
 */
@Entity(tableName = ToolsNotification.TABLE_NAME)
class ToolsNotification(
    @PrimaryKey
    val uuid: String,
    val type: NotificationType,
    val message: String,
    val action: NotificationAction? = null,
    @ColumnInfo(index = true)
    val associatedId: String? = null,
    @ColumnInfo(index = true)
    val associatedType: NotificationAssociatedType? = null,
    @ColumnInfo(index = true)
    val associatedData: String? = null,
    val priority: Int = Int.MAX_VALUE,
    val silent: Boolean = false,
    @ColumnInfo(index = true)
    val timestamp: OffsetDateTime = OffsetDateTime.of(
        LocalDate.of(1970, 1, 1),
        LocalTime.MIDNIGHT,
        ZoneOffset.UTC
    ),
    @ColumnInfo(index = true, defaultValue = "0")
    val shown: Boolean = false,
    @ColumnInfo(index = true, defaultValue = "0")
    val proxy: Boolean = false,
) {
    companion object {
        /**
         * The DAO's queries interpolate this constant, so renaming the table here changes every
         * query with it.
         */
        const val TABLE_NAME = "Notification"
    }
}
