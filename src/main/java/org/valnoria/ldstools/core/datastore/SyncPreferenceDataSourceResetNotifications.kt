/*
 * Drops the notifications last-sync timestamp and sync status from the preferences being edited,
 * so both read back as absent afterwards.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_NOTIFICATIONS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.NOTIFICATIONS_SYNC_STATUS

internal fun MutablePreferences.resetNotifications() {
    remove(LAST_NOTIFICATIONS_SYNC)
    remove(NOTIFICATIONS_SYNC_STATUS)
}
