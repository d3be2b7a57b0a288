/*
 * Reacts to each popup notification the flow emits: null dismisses the current popup, and any
 * other value is populated, shown and timed.
 */
package org.valnoria.ldstools.ux.main

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.ux.drawer.DrawerViewModel

class NotificationCollector(
private val activity: MainActivity,
) : FlowCollector<DrawerViewModel.PopupNotification?> {

    override suspend fun emit(value: DrawerViewModel.PopupNotification?) {
        if (value == null) {
            activity.notificationAnimator.dismissNotification()
        } else {
            // A different notification must be dismissed first, because showNotification ignores
            // calls while one is shown; if the same one is showing, only its content and timer are
            // refreshed.
            if (activity.notificationAnimator.isShowingDifferentNotification(value)) {
                activity.notificationAnimator.dismissNotification()
            }
            activity.populateNotification(value)
            activity.notificationAnimator.showNotification(value)
            activity.drawerViewModel.startNotificationTimer(value)
        }
    }
}
