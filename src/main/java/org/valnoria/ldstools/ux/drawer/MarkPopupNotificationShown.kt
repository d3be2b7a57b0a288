/*
 * After the configured notification display time, marks the popup's notification as shown by its
 * uuid, or marks the grouped notifications as shown.
 */
package org.valnoria.ldstools.ux.drawer

import kotlinx.coroutines.delay
import org.valnoria.ldstools.core.common.config.ToolsConfig

internal suspend fun DrawerViewModel.markPopupNotificationShown(popupNotification: DrawerViewModel.PopupNotification) {
    // Delay is cancellable, so cancelling the coroutine before the duration ends skips the marking
    // entirely.
    delay(ToolsConfig.NOTIFICATION_DURATION)
    if (popupNotification is DrawerViewModel.PopupNotification.SingleNotification) {
        notificationRepository.markNotificationAsShownAsync(popupNotification.notification.uuid)
    } else if (popupNotification == DrawerViewModel.PopupNotification.MultipleNotifications) {
        notificationRepository.markNotificationsAsShownAsync()
    }
}
