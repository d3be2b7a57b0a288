/*
 * Builds a unit display notification by parsing the notification's associatedId as a unit number
 * and looking up that unit.
 */
package org.valnoria.ldstools.model.repository.notification

import org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification
import org.valnoria.ldstools.model.data.notification.DisplayNotification

private suspend fun NotificationRepository.getUnitNotificationWork(
    notification: ToolsNotification,
): DisplayNotification.UnitNotification? {
    val unitString = notification.associatedId ?: return null
    // Non-numeric text such as "abc" gives null and ends the call, while "1234" is looked up as
    // unit 1234L.
    val unitNumber = unitString.toLongOrNull() ?: return null
    val unit = unitRepository.getUnitByUnitNumber(unitNumber) ?: return null
    // The unit number and display name come from the unit record; the other fields are copied from
    // the notification.
    return DisplayNotification.UnitNotification(
        uuid = notification.uuid,
        type = notification.type,
        unitNumber = unit.unitNumber,
        name = unit.unitDisplayName,
        message = notification.message,
        action = notification.action,
        timestamp = notification.timestamp,
    )
}
