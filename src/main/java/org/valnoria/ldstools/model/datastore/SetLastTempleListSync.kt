/*
 * Stores the temple list sync moment as a Long of epoch milliseconds.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

fun MutablePreferences.setLastTempleListSync(now: Instant) {
    this[SyncPreferenceDataSource.Key.LAST_TEMPLE_LIST_SYNC] = now.toEpochMilliseconds()
}
