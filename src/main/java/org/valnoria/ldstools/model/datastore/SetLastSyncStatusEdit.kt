/*
 * Stores the last sync result as its name string; reading it back depends on matching that name.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valroro.membertools.shared.sync.SyncResult

internal suspend fun setLastSyncStatusEdit(preferences: MutablePreferences, syncStatus: SyncResult) {
    preferences.set(
        SyncPreferenceDataSource.Key.LAST_SYNC_STATUS,
        syncStatus.name
    )
}
