package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Updates the notification menu toggle on each emitted value.
suspend fun ProgressRecordDetailsFragment.observeNotificationMenu2(flow: Flow<Boolean>) {
    // collectLatest cancels a pending update when a newer value arrives, so only the most recent
    // toggle state is applied to the menu.
    flow.collectLatest { notificationsEnabled ->
        updateNotificationMenu(notificationsEnabled)
    }
}
