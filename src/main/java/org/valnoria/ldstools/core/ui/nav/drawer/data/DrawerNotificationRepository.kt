package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface DrawerNotificationRepository {
    val actionsAndMessagesUnreadCountFlow: Flow<Int>
    val notificationToShowFlow: Flow<NotificationEntity?>
    /**
     * Returns the launched Job so callers can wait for the write to finish.
     */
    fun markNotificationAsShownAsync(notificationId: String): Job
    fun markNotificationsAsShownAsync(): Job
}
