/*
 * Exposes flows of the unread actions-and-messages count and of notifications to show, and marks
 * notifications as shown, by id or without one, returning a Job.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.notification.DisplayNotification

interface DrawerNotificationRepository {
    val actionsAndMessagesUnreadCountFlow: Flow<Int>
    val notificationToShowFlow: Flow<List<DisplayNotification>>
    fun markNotificationAsShownAsync(notificationId: String): Job
    fun markNotificationsAsShownAsync(): Job
}
