/*
 * Flips a person's covenant path notification setting by inserting or deleting a
 * disabled-notification row keyed by the person id.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled

suspend fun CovenantPathRepository.toggleNotificationsForPerson(personId: String) {
    val covenantPathNotificationDisabledDao = memberDatabaseWrapper.database.covenantPathNotificationDisabledDao()
    val covenantPathNotificationDisabled = CovenantPathNotificationDisabled(personId)
    // When the DAO reports notifications disabled, deleting the row re-enables them; otherwise
    // inserting it disables them.
    if (covenantPathNotificationDisabledDao.isNotificationDisabled(personId)) {
        covenantPathNotificationDisabledDao.delete(covenantPathNotificationDisabled)
    } else {
        covenantPathNotificationDisabledDao.insert(covenantPathNotificationDisabled)
    }
}
