/*
 * Collects popup notifications from the flow while the lifecycle owner is at least in the given
 * state. Collection restarts each time that state is re-entered, with a fresh collector bound to
 * this activity.
 */
package org.valnoria.ldstools.ux.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.ux.drawer.DrawerViewModel.PopupNotification
import org.valnoria.mobile.ext.LifecycleGroup

internal suspend fun MainActivity.collectNotifications(
    lifecycleGroup: LifecycleGroup,
    state: Lifecycle.State,
    flow: Flow<PopupNotification?>,
) {
    lifecycleGroup.lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect(NotificationCollector(activity = this@collectNotifications))
    }
}
