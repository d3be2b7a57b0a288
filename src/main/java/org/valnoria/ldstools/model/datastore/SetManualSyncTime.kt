/*
 * Stores when manual sync becomes possible, as epoch milliseconds.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

fun MutablePreferences.setManualSyncTime(canSyncTime: Instant?) {
    // Null removes the key, so no time is stored.
    if (canSyncTime == null) {
        remove(SyncPreferenceDataSource.Key.CAN_MANUAL_SYNC_TIME)
    } else {
        this[SyncPreferenceDataSource.Key.CAN_MANUAL_SYNC_TIME] =
            canSyncTime.toEpochMilliseconds()
    }
}
