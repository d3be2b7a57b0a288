/*
 * Saves the instant under the auto-sync time key as epoch milliseconds, or deletes that key when
 * given null.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.CAN_AUTO_SYNC_TIME

import kotlinx.datetime.Instant

internal fun MutablePreferences.setAutoSyncTime(canSyncTime: Instant?) {
    // For example, an instant 1.5 seconds after the epoch is stored as 1500.
    if (canSyncTime == null) {
        remove(CAN_AUTO_SYNC_TIME)
    } else {
        set(CAN_AUTO_SYNC_TIME, canSyncTime.toEpochMilliseconds())
    }
}
