/*
 * Stores the auto-sync time in a preferences edit as epoch milliseconds, removing the key for
 * null.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

internal suspend fun setAutoSyncTimeEdit(preferences: MutablePreferences, canSyncTime: Instant?) {
    // Null clears the entry rather than storing a placeholder value.
    if (canSyncTime == null) {
        preferences.remove(SyncPreferenceDataSource.Key.CAN_AUTO_SYNC_TIME)
    } else {
        preferences.set(
            SyncPreferenceDataSource.Key.CAN_AUTO_SYNC_TIME,
            canSyncTime.toEpochMilliseconds()
        )
    }
}
