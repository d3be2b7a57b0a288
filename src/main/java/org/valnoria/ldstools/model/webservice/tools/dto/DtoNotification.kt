package org.valnoria.ldstools.model.webservice.tools.dto

import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.notification.NotificationAction
import org.valnoria.ldstools.model.data.notification.NotificationAssociatedType
import org.valnoria.ldstools.model.data.notification.NotificationType
import org.valnoria.ldstools.util.DateUtil

/**
 * A notification
 */
data class DtoNotification(
    var uuid: String? = null,
    var action: NotificationAction? = null,
    var associatedId: String? = null,
    var associatedType: NotificationAssociatedType? = null,
    val message: String? = null,
    val priority: Int = Int.MAX_VALUE,
    val silent: Boolean = false,
    val timestamp: OffsetDateTime = DateUtil.OFFSET_DAWN_OF_TIME,
    val type: NotificationType? = null
)
