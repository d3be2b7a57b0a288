/*
 * Converts an incoming notification DTO and saves it to the notification database.
 */
package org.valnoria.ldstools.model.repository.notification

import org.valroro.membertools.shared.sync.dto.DtoNotification

private suspend fun NotificationRepository.saveNotificationWork(
    dtoNotification: DtoNotification?,
    proxy: Boolean,
) {
    if (dtoNotification == null) return
    val database = notificationDatabaseWrapper.database
    // The proxy flag goes into the conversion; a null result skips saving, and so does a null DTO.
    val notification = dtoNotification.toToolsNotification(proxy) ?: return
    saveNotification(notification, database)
}
