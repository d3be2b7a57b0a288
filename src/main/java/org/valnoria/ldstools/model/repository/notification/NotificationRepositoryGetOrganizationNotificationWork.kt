/*
 * Builds an organization display notification by joining a stored notification with the
 * organization that its associatedId names.
 */
package org.valnoria.ldstools.model.repository.notification

import org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification
import org.valnoria.ldstools.model.data.notification.DisplayNotification

private suspend fun NotificationRepository.getOrganizationNotificationWork(
    notification: ToolsNotification,
): DisplayNotification.OrganizationNotification? {
    // Returns null when associatedId is null or no organization matches that uuid.
    val orgUuid = notification.associatedId ?: return null
    val org = organizationRepository.getOrgByUuid(orgUuid) ?: return null
    // The uuid, type, unit number and name come from the org record; the message, action and
    // timestamp come from the notification.
    return DisplayNotification.OrganizationNotification(
        uuid = notification.uuid,
        type = notification.type,
        organizationUuid = org.uuid,
        orgType = org.type,
        unitNumber = org.unitNumber,
        name = org.name,
        message = notification.message,
        action = notification.action,
        timestamp = notification.timestamp,
    )
}
