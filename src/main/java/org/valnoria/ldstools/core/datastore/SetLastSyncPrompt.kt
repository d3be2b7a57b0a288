/*
 * Stores the time of the last sync prompt as epoch milliseconds.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.datetime.Instant

fun MutablePreferences.setLastSyncPrompt(instant: Instant) {
    set(SyncPreferenceDataSource.Key.LAST_SYNC_PROMPT, instant.toEpochMilliseconds())
}
