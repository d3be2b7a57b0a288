/*
 * Deletes stored notifications by uuid through the notification DAO and logs the count.
 */
package org.valnoria.ldstools.model.repository.notification

import co.touchlab.kermit.Logger

private suspend fun NotificationRepository.deleteNotificationsWork(uuids: List<String>) {
    // On an empty list nothing is logged and the DAO is never called.
    if (uuids.isEmpty()) return

    Logger.i { "DELETING ${uuids.size} NOTIFICATIONS" }
    notificationDatabaseWrapper.database.notificationDao().deleteNotificationForUuids(uuids)
}
