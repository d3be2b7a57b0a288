/*
 * Persists the last sync result as its name string under LAST_SYNC_STATUS.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import org.valroro.membertools.shared.sync.SyncResult

fun MutablePreferences.setLastSyncStatus(syncStatus: SyncResult) {
    set(SyncPreferenceDataSource.Key.LAST_SYNC_STATUS, syncStatus.name)
}
