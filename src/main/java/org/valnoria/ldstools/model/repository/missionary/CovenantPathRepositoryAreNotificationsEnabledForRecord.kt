/*
 * Notifications count as enabled for an individual unless the disabled-notification table marks
 * their uuid.
 */
package org.valnoria.ldstools.model.repository.missionary

internal suspend fun CovenantPathRepository.areNotificationsEnabledForRecord(individualUuid: String?): Boolean {
    // A null uuid reports disabled.
    if (individualUuid == null) return false
    return !memberDatabaseWrapper.database.covenantPathNotificationDisabledDao()
        .isNotificationDisabledForUuid(individualUuid)
}
