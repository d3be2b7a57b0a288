/*
 * Records the last sync prompt time as epoch milliseconds in a preferences edit.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

internal suspend fun setLastSyncPromptEdit(preferences: MutablePreferences, instant: Instant) {
    preferences.set(SyncPreferenceDataSource.Key.LAST_SYNC_PROMPT, instant.toEpochMilliseconds())
}
