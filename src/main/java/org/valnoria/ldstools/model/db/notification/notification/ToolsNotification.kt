/*
 * Defines one stored notification row in the Notification table, keyed by uuid. Each row carries a
 * type, a message, an action, an optional associated item, a priority, a timestamp, and silent and
 * shown flags that the DAO uses to filter and order rows.
 */
package org.valnoria.ldstools.model.db.notification.notification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.notification.NotificationAction
import org.valnoria.ldstools.model.data.notification.NotificationAssociatedType
import org.valnoria.ldstools.model.data.notification.NotificationType
import org.valnoria.ldstools.util.DateUtil

/**
 * An unset priority defaults to Int.MAX_VALUE, so it sorts first under the DAO's priority DESC
 * ordering. An unset timestamp defaults to DateUtil.OFFSET_DAWN_OF_TIME.
 */
@Entity(tableName = ToolsNotification.TABLE_NAME)
data class ToolsNotification(

    @PrimaryKey
    @ColumnInfo(index = true)
    var uuid: String = "",

    var type: NotificationType = NotificationType.UNKNOWN,
    var message: String = "",
    var action: NotificationAction = NotificationAction.UNKNOWN,
    var associatedId: String? = null,
    var associatedType: NotificationAssociatedType = NotificationAssociatedType.UNKNOWN,
    var priority: Int = Int.MAX_VALUE,
    var silent: Boolean = false,
    var timestamp: OffsetDateTime = DateUtil.OFFSET_DAWN_OF_TIME,
    var shown: Boolean = false,

    ) {
    companion object {
        /**
         * The same table name is written literally in ToolsNotificationDao's query strings, so
         * changing it here alone breaks those queries.
         */
        const val TABLE_NAME = "Notification"
    }
}
