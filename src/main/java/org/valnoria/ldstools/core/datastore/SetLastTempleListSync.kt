/*
 * Stores the temple list sync time as epoch milliseconds taken from the given instant.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.datetime.Instant

fun MutablePreferences.setLastTempleListSync(now: Instant) {
    set(SyncPreferenceDataSource.Key.LAST_TEMPLE_LIST_SYNC, now.toEpochMilliseconds())
}
