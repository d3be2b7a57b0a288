/*
 * Deletes proxy notifications in one Room transaction and returns the row count the DAO reports.
 */
package org.valnoria.ldstools.model.db.sync

import androidx.room.withTransaction
import org.valnoria.ldstools.database.notification.NotificationDatabase

suspend fun cleanUpProxyNotificationDb(
    notificationDatabase: NotificationDatabase,
): Int {
    var removed = 0
    notificationDatabase.withTransaction {
        removed += notificationDatabase.notificationDao().deleteProxyNotifications()
    }
    return removed
}
